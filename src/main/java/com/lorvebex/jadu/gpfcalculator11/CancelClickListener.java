/*
 * Closes the dialog by cancelling it, so any cancel listener on the dialog runs before the dialog
 * is dismissed.
 */
package com.lorvebex.jadu.gpfcalculator11;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    CancelClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

}
