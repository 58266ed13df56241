/*
 * Starts MainActivity on top of the splash without finishing it, so the splash stays in the back
 * stack behind it.
 */
package com.lorvebex.jadu.gpfcalculator11;

import android.content.DialogInterface;
import android.content.Intent;

class SplashMainListener implements DialogInterface.OnClickListener {
	// Fields
	final Splash splash;

	// Constructor
	SplashMainListener(Splash splash) {
		this.splash = splash;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent returnMainIntent = new Intent(splash.getBaseContext(),
				MainActivity.class);
		splash.startActivity(returnMainIntent);
	}
}
