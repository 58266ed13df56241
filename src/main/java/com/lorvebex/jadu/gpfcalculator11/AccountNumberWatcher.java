package com.lorvebex.jadu.gpfcalculator11;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Clears the sheet when no sheet is saved for the typed account and the year on screen. It loads
 * nothing: showDataAuto writes the account field again, and loading is the year watcher's.
 */
class AccountNumberWatcher implements TextWatcher {

    final MainActivity activity;

    AccountNumberWatcher(MainActivity activity) {
        this.activity = activity;
    }

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Runs on every keystroke. Typing "GPF-7" checks "G", "GP" and each later prefix, and clears
     * the sheet whenever a prefix has no saved sheet.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String yearText = activity.year.getText().toString();
        try {
            Integer.parseInt(yearText);
        } catch (NumberFormatException e) {
            // no year on screen: nothing to look up
            return;
        }
        if (!activity.database.recordExists(s.toString(), yearText)) {
            activity.handleMissingRecord(null);
        }
    }
}
