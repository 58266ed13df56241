/*
 * Adds nothing to RecalculateWatcher; any edit to its field reruns calculate(null).
 */
package com.lorvebex.jadu.gpfcalculator11;

class RecoveryJanWatcher extends RecalculateWatcher {

    RecoveryJanWatcher(MainActivity activity) {
        super(activity);
    }
}
