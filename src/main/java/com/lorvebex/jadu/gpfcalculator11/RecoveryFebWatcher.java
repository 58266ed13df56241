/*
 * Adds nothing to RecalculateWatcher; any edit to its field reruns calculate(null).
 */
package com.lorvebex.jadu.gpfcalculator11;

class RecoveryFebWatcher extends RecalculateWatcher {

    RecoveryFebWatcher(MainActivity activity) {
        super(activity);
    }
}
