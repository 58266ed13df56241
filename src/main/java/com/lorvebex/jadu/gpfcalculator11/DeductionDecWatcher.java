/*
 * Adds nothing to RecalculateWatcher; any edit to its field reruns calculate(null).
 */
package com.lorvebex.jadu.gpfcalculator11;

class DeductionDecWatcher extends RecalculateWatcher {

    DeductionDecWatcher(MainActivity activity) {
        super(activity);
    }
}
