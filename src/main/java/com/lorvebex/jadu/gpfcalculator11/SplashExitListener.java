/*
 * On confirmation, starts MainActivity with the "EXIT_APP" extra as root of a new, cleared task,
 * which removes the splash and the task's other activities, then finishes the splash.
 */
package com.lorvebex.jadu.gpfcalculator11;

import android.content.DialogInterface;
import android.content.Intent;

class SplashExitListener implements DialogInterface.OnClickListener {
	final Splash splash;
	
	SplashExitListener(Splash splash) {
		this.splash = splash;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent returnHome = new Intent(splash.getBaseContext(),
				MainActivity.class);
		returnHome.putExtra("EXIT_APP", true);
		returnHome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TASK);
		splash.startActivity(returnHome);
		splash.finish();
	}
}
