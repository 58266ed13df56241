/*
 * Reacts to each edit of the main screen's year field. It shows the year range and applies that
 * year's rate. For a known account it loads the stored record, and refreshes it from the previous
 * year when the stored balance disagrees.
 */
package com.lorvebex.jadu.gpfcalculator11;

import android.text.Editable;
import android.text.TextWatcher;

class YearTextWatcher implements TextWatcher {

    final MainActivity activity;

    YearTextWatcher(MainActivity activity) {
        this.activity = activity;
    }

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            // Reads the field rather than s. Empty or non-numeric text throws, and the empty catch
            // leaves the screen unchanged.
            Integer enteredYear = Integer.parseInt(activity.year.getText().toString());
            if (enteredYear > 1963) {
                // For example, 2015 shows " - 2016". A year of 1963 or below clears the range end,
                // the rate and the interest.
                activity.yearRange.setText(" - " + (enteredYear + 1));
            } else {
                activity.yearRange.setText(" - ");
                activity.interestRateField.setText("");
                activity.interestAmountDisplay.setText("");
            }
            // Only four or more digits trigger loading, so typing 2, 20 or 201 does nothing here.
            if (enteredYear.toString().length() > 3) {
                activity.applyRateForYear(enteredYear);
                if (!activity.accountNumber.getText().toString().equals("")) {
                    if (activity.database.recordExists(activity.accountNumber.getText().toString(), activity.year.getText().toString())) {
                        activity.showDataAuto(null);
                        if (activity.yearRecordExists() && !activity.balanceMatchesRecord()) {
                            activity.setObFromPrYear(null);
                            activity.calculate(null);
                            activity.update(null);
                        }
                    } else {
                        activity.handleMissingRecord(null);
                    }
                }
            }
        } catch (Exception exception) {
        }
    }
}
