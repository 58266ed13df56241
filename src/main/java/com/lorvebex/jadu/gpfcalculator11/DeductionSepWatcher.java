/*
 * Adds nothing to RecalculateWatcher; any edit to its field reruns calculate(null).
 */
package com.lorvebex.jadu.gpfcalculator11;

class DeductionSepWatcher extends RecalculateWatcher {

    DeductionSepWatcher(MainActivity activity) {
        super(activity);
    }
}
