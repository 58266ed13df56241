/*
 * Adds nothing to RecalculateWatcher; any edit to its field reruns calculate(null).
 */
package com.lorvebex.jadu.gpfcalculator11;

class DeductionMayWatcher extends RecalculateWatcher {

    DeductionMayWatcher(MainActivity activity) {
        super(activity);
    }
}
