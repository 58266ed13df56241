/*
 * Adds nothing to RecalculateWatcher; any edit to its field reruns calculate(null).
 */
package com.lorvebex.jadu.gpfcalculator11;

class RecoverySepWatcher extends RecalculateWatcher {

    RecoverySepWatcher(MainActivity activity) {
        super(activity);
    }
}
