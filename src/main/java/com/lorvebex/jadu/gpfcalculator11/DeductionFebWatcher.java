/*
 * Adds nothing to RecalculateWatcher; any edit to its field reruns calculate(null).
 */
package com.lorvebex.jadu.gpfcalculator11;

class DeductionFebWatcher extends RecalculateWatcher {

    DeductionFebWatcher(MainActivity activity) {
        super(activity);
    }
}
