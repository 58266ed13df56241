/*
 * Adds nothing to RecalculateWatcher; any edit to its field reruns calculate(null).
 */
package com.lorvebex.jadu.gpfcalculator11;

class DeductionAprWatcher extends RecalculateWatcher {

    DeductionAprWatcher(MainActivity activity) {
        super(activity);
    }
}
