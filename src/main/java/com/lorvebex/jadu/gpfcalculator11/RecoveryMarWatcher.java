/*
 * Adds nothing to RecalculateWatcher; any edit to its field reruns calculate(null).
 */
package com.lorvebex.jadu.gpfcalculator11;

class RecoveryMarWatcher extends RecalculateWatcher {

    RecoveryMarWatcher(MainActivity activity) {
        super(activity);
    }
}
