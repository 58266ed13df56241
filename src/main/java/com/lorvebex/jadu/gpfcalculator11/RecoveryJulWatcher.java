/*
 * Adds nothing to RecalculateWatcher; any edit to its field reruns calculate(null).
 */
package com.lorvebex.jadu.gpfcalculator11;

class RecoveryJulWatcher extends RecalculateWatcher {

    RecoveryJulWatcher(MainActivity activity) {
        super(activity);
    }
}
