/*
 * Opens the system app-details settings page for the package named in the fixed URI, where the
 * app's permissions can be managed, then dismisses the dialog.
 */
package com.lorvebex.jadu.gpfcalculator11;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class SplashSettingsListener implements DialogInterface.OnClickListener {
	// Fields
	final Splash splash;

	// Constructor
	SplashSettingsListener(Splash splash) {
		this.splash = splash;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent settingsIntent = new Intent(
				android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
				Uri.parse("package:com.lorvebex.jadu.gpfcalculator11"));
		splash.startActivity(settingsIntent);
		dialog.dismiss();
	}
}
