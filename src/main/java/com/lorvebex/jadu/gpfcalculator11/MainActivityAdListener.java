/*
 * When the ad closes, moves the main activity to its pending target, which must be set before the
 * ad is shown.
 */
package com.lorvebex.jadu.gpfcalculator11;

import com.google.android.gms.ads.AdListener;

class MainActivityAdListener extends AdListener {

    final MainActivity activity;
    MainActivityAdListener(MainActivity mainactivity) {
        super();
        activity = mainactivity;
    }
    @Override
    public void onAdClosed(){
        activity.navigateTo(activity.pendingTarget);
    }
}
