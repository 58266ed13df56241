/*
 * Handles the confirm button of a delete dialog. It reads the main screen's account and year
 * fields, deletes the matching stored record when one exists, and then zeroes the form. Each
 * outcome is reported in a short toast near the top of the screen.
 */
package com.lorvebex.jadu.gpfcalculator11;

import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.Toast;

class DeleteAccountClickListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    DeleteAccountClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {

        // Looks up the account field again on every click and stores it back on the activity
        // before it is read.
        activity.accountNumber = (EditText) activity.findViewById(R.id.etAcNo);

        // If either field is empty there is nothing to delete, so the dialog closes and no data is
        // touched.
        if (activity.accountNumber.getText().toString().equals("") | activity.year.getText().toString().equals("")) {
            dialog.cancel();
            Toast toast = Toast.makeText(activity.getApplicationContext(), "No Account Selected to Delete ", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP, 0, 150);
            toast.show();
        } else {
            String acnt = activity.accountNumber.getText().toString();
            String yrst = activity.year.getText().toString();
            try {
                // Non-numeric year text, such as a list entry whose name holds " : ", lands in the
                // catch below before anything is deleted.
                int yr = Integer.parseInt(yrst);
                if (activity.database.recordExists(activity.accountNumber.getText().toString(), activity.year.getText().toString())) {
                    activity.database.deleteRecord(activity.year.getText().toString(), activity.accountNumber.getText().toString());
                    // Clears the form only after a successful delete, so the screen no longer
                    // shows the removed record.
                    activity.setFieldsToZero(null);
                    Toast toast = Toast.makeText(activity.getApplicationContext(), "Ac No :  " + acnt + "  :  " + yr + "  D E L E T D   SUCCESSFULLY ", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP, 0, 150);
                    toast.show();
                } else {
                    Toast toast = Toast.makeText(activity.getApplicationContext(), "Data D O E S   N O T   E X I S T  Nothing To Do", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP, 0, 150);
                    toast.show();
                }
            } catch (Exception exception) {
                // A non-numeric year, or any other exception, is only logged here, and the user
                // sees no toast.
                exception.printStackTrace();
            }
        }

    }
}
