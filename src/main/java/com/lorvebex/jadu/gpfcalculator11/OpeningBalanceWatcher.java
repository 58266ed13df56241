/*
 * Adds nothing to RecalculateWatcher; any edit to its field reruns calculate(null).
 */
package com.lorvebex.jadu.gpfcalculator11;

class OpeningBalanceWatcher extends RecalculateWatcher {

    OpeningBalanceWatcher(MainActivity activity) {
        super(activity);
    }
}
