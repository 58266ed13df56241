/*
 * Adds nothing to RecalculateWatcher; any edit to its field reruns calculate(null).
 */
package com.lorvebex.jadu.gpfcalculator11;

class DeductionOctWatcher extends RecalculateWatcher {

    DeductionOctWatcher(MainActivity activity) {
        super(activity);
    }
}
