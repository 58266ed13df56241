/*
 * Button handler with an empty click body; the AlertDialog still closes itself after the press, so
 * pressing just closes the dialog.
 */
package com.lorvebex.jadu.gpfcalculator11;

import android.content.DialogInterface;

class SplashCancelListener implements DialogInterface.OnClickListener
{
        // Fields
        final Splash splash;
        
        // Constructor
        SplashCancelListener(Splash splash) {this.splash = splash;}
		@Override
        public void onClick(DialogInterface dialog, int which) {}
}
