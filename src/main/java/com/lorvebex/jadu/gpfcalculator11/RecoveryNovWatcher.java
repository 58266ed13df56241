/*
 * Adds nothing to RecalculateWatcher; any edit to its field reruns calculate(null).
 */
package com.lorvebex.jadu.gpfcalculator11;

class RecoveryNovWatcher extends RecalculateWatcher {

    RecoveryNovWatcher(MainActivity activity) {
        super(activity);
    }
}
