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
		// This exit intent is built but never started; only returnMainIntent below is launched.
		Intent toExit = new Intent(splash.getBaseContext(), MainActivity.class);
		toExit.putExtra("EXIT_APP", true);

		Intent returnMainIntent = new Intent(splash.getBaseContext(),
				MainActivity.class);
		splash.startActivity(returnMainIntent);
	}
}
