/*
 * Dialog button handler whose click only dismisses the dialog it belongs to, leaving the activity
 * beneath it unchanged.
 */
package com.lorvebex.jadu.gpfcalculator11;

import android.content.DialogInterface;

class MainCancelListener implements DialogInterface.OnClickListener
{
	// Fields
        final MainActivity activity;

	// Constructor
        MainCancelListener(MainActivity activity) {this.activity = activity;}
	@Override
        public void onClick(DialogInterface dialog, int which) {dialog.dismiss();}
}
