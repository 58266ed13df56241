/*
 * Button handler with an empty click body; pressing it only lets the AlertDialog close itself as
 * it does after any button.
 */
package com.lorvebex.jadu.gpfcalculator11;

import android.content.DialogInterface;

class SplashDismissListener implements DialogInterface.OnClickListener
{
        // Fields
        final Splash splash;
        
        // Constructor
        SplashDismissListener(Splash splash) {this.splash = splash;}
	@Override
        public void onClick(DialogInterface dialog, int which) {}
}
