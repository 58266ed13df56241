/*
 * Adds nothing to RecalculateWatcher; any edit to its field reruns calculate(null).
 */
package com.lorvebex.jadu.gpfcalculator11;

class DeductionAugWatcher extends RecalculateWatcher {

    DeductionAugWatcher(MainActivity activity) {
        super(activity);
    }
}
