/*
 * On click, restarts MainActivity with the "EXIT_APP" extra as the root of a new task, then
 * finishes the given activity. The clear-task flag removes every other activity already in that
 * task.
 */
package com.lorvebex.jadu.gpfcalculator11;

import android.content.DialogInterface;
import android.content.Intent;

class MainExitListener implements DialogInterface.OnClickListener
{
	// Fields
        final MainActivity activity;
        

	// Constructor
        MainExitListener(MainActivity activity) {this.activity = activity;}

        @Override
        public void onClick(DialogInterface dialog, int which) 
        {
        Intent returnHome = new Intent(activity, MainActivity.class);
        returnHome.putExtra("EXIT_APP", true);
        returnHome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(returnHome);

        activity.finish();

        }
        
}
