/*
 * Adds nothing to RecalculateWatcher; any edit to its field reruns calculate(null).
 */
package com.lorvebex.jadu.gpfcalculator11;

class RecoveryJunWatcher extends RecalculateWatcher {

    RecoveryJunWatcher(MainActivity activity) {
        super(activity);
    }
}
