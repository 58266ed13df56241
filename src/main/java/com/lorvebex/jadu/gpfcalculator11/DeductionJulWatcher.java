/*
 * Adds nothing to RecalculateWatcher; any edit to its field reruns calculate(null).
 */
package com.lorvebex.jadu.gpfcalculator11;

class DeductionJulWatcher extends RecalculateWatcher {

    DeductionJulWatcher(MainActivity activity) {
        super(activity);
    }
}
