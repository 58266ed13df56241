package com.lorvebex.jadu.gpfcalculator11;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Recomputes the sheet whenever the watched field changes, so month totals and running balances
 * follow the typing. The opening balance, deduction and recovery watchers extend it.
 */
class RecalculateWatcher implements TextWatcher {

    final MainActivity activity;

    RecalculateWatcher(MainActivity activity) {
        this.activity = activity;
    }

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Passes null as the view. Since this fires on every change, text set by code recalculates
        // too.
        activity.calculate(null);
    }
}
