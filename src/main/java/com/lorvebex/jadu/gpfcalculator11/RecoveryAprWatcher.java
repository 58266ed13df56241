/*
 * Adds nothing to RecalculateWatcher; any edit to its field reruns calculate(null).
 */
package com.lorvebex.jadu.gpfcalculator11;

class RecoveryAprWatcher extends RecalculateWatcher {

    RecoveryAprWatcher(MainActivity activity) {
        super(activity);
    }
}
