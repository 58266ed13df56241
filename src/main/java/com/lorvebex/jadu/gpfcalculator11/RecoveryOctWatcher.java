/*
 * Adds nothing to RecalculateWatcher; any edit to its field reruns calculate(null).
 */
package com.lorvebex.jadu.gpfcalculator11;

class RecoveryOctWatcher extends RecalculateWatcher {

    RecoveryOctWatcher(MainActivity activity) {
        super(activity);
    }
}
