/*
 * Adds nothing to RecalculateWatcher; any edit to its field reruns calculate(null).
 */
package com.lorvebex.jadu.gpfcalculator11;

class DeductionMarWatcher extends RecalculateWatcher {

    DeductionMarWatcher(MainActivity activity) {
        super(activity);
    }
}
