/*
 * When the interstitial closes, opens the screen whose name onClick last stored in the splash's
 * targetScreen.
 */
package com.lorvebex.jadu.gpfcalculator11;

import com.google.android.gms.ads.AdListener;

class SplashAdListener extends AdListener {
	final Splash splash;

	SplashAdListener(Splash splash) {
		this.splash = splash;
	}

	@Override
	public void onAdClosed() {
		splash.openScreen(splash.targetScreen);
	}
}
