/*
 * Adds nothing to RecalculateWatcher; any edit to its field reruns calculate(null).
 */
package com.lorvebex.jadu.gpfcalculator11;

class DeductionJunWatcher extends RecalculateWatcher {

    DeductionJunWatcher(MainActivity activity) {
        super(activity);
    }
}
