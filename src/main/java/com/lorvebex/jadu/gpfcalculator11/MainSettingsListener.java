/*
 * Opens the system app-details settings page and then dismisses the dialog that held the button.
 */
package com.lorvebex.jadu.gpfcalculator11;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class MainSettingsListener implements DialogInterface.OnClickListener
{
	// Fields
        final MainActivity activity;
        

	// Constructor
        MainSettingsListener(MainActivity activity) {this.activity = activity;}
	
	@Override
        public void onClick(DialogInterface dialog, int which) 
        {
        // The package in the URI is a fixed literal, so it must match the app's package name for
        // the right page to open.
        Intent settingsIntent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        Uri.parse("package:com.lorvebex.jadu.gpfcalculator11"));
        activity.startActivity(settingsIntent);
        dialog.dismiss();
        }
}
