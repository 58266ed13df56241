/*
 * Dialog button handler that closes its dialog when clicked and does nothing else, so the holding
 * activity stays on screen.
 */
package com.lorvebex.jadu.gpfcalculator11;

import android.content.DialogInterface;

class MainDismissListener implements DialogInterface.OnClickListener
{
    // Fields
    final MainActivity activity;

    // Constructor
    MainDismissListener(MainActivity activity) {this.activity = activity;}
    @Override
    public void onClick(DialogInterface dialog, int which) {dialog.dismiss();}

}
