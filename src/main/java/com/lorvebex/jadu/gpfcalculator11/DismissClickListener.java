/*
 * A dialog button listener whose click does nothing itself, so any closing is left to the dialog's
 * default button behaviour.
 */
package com.lorvebex.jadu.gpfcalculator11;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    DismissClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
