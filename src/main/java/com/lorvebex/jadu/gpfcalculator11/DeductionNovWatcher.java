/*
 * Adds nothing to RecalculateWatcher; any edit to its field reruns calculate(null).
 */
package com.lorvebex.jadu.gpfcalculator11;

class DeductionNovWatcher extends RecalculateWatcher {

    DeductionNovWatcher(MainActivity activity) {
        super(activity);
    }
}
