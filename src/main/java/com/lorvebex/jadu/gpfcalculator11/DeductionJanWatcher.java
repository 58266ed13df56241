/*
 * Adds nothing to RecalculateWatcher; any edit to its field reruns calculate(null).
 */
package com.lorvebex.jadu.gpfcalculator11;

class DeductionJanWatcher extends RecalculateWatcher {

    DeductionJanWatcher(MainActivity activity) {
        super(activity);
    }
}
