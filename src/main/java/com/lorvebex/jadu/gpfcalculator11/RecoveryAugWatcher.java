/*
 * Adds nothing to RecalculateWatcher; any edit to its field reruns calculate(null).
 */
package com.lorvebex.jadu.gpfcalculator11;

class RecoveryAugWatcher extends RecalculateWatcher {

    RecoveryAugWatcher(MainActivity activity) {
        super(activity);
    }
}
