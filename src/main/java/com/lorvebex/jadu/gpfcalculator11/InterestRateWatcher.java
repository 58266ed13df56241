package com.lorvebex.jadu.gpfcalculator11;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Re-prices the year when a numeric rate is typed, from the running balances on screen, as the
 * last lines of calculate do. It must not call calculate, which writes this field itself.
 */
class InterestRateWatcher implements TextWatcher {

    final MainActivity activity;

    InterestRateWatcher(MainActivity activity) {
        this.activity = activity;
    }

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            double rate = Double.parseDouble(s.toString());
            double balances = 0.0;
            // All twelve running balances must parse. One empty month abandons the whole update.
            for (EditText balance : new EditText[] {activity.prevTotApr, activity.prevTotMay,
                    activity.prevTotJun, activity.prevTotJul, activity.prevTotAug, activity.prevTotSep,
                    activity.prevTotOct, activity.prevTotNov, activity.prevTotDec, activity.prevTotJan,
                    activity.prevTotFeb, activity.prevTotMar}) {
                balances += Double.parseDouble(balance.getText().toString());
            }
            // This is a yearly percent over the monthly balances, rounded to whole units. Balances
            // summing to 1200000 at rate 8 give 1200000 * 8 / 1200 = 8000.
            double interestAmount = Math.round(balances * rate / 1200);
            // Gross total plus opening balance plus interest, for example 50000 + 20000 + 8000 =
            // 78000.
            double balance = Double.parseDouble(activity.grossTotal.getText().toString())
                    + Double.parseDouble(activity.prevBalanceInput.getText().toString()) + interestAmount;
            double netBalance = balance - Double.parseDouble(activity.totalAdvance.getText().toString());

            // The three displays are written only after every parse succeeds, so they never show a
            // partly updated set.
            activity.interestAmountDisplay.setText(activity.formatter.format(interestAmount));
            activity.balanceDisplay.setText(activity.formatter.format(balance));
            activity.netBalanceDisplay.setText(activity.formatter.format(netBalance));
        } catch (NumberFormatException e) {
            // Text that is not a number, here or in the figures, changes nothing.
        }
    }
}
