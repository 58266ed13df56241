/*
 * Adds nothing to RecalculateWatcher; any edit to its field reruns calculate(null).
 */
package com.lorvebex.jadu.gpfcalculator11;

class RecoveryMayWatcher extends RecalculateWatcher {

    RecoveryMayWatcher(MainActivity activity) {
        super(activity);
    }
}
