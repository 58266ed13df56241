/*
 * Adds nothing to RecalculateWatcher; any edit to its field reruns calculate(null).
 */
package com.lorvebex.jadu.gpfcalculator11;

class RecoveryDecWatcher extends RecalculateWatcher {

    RecoveryDecWatcher(MainActivity activity) {
        super(activity);
    }
}
