/*
 * Opens the main screen for a tapped row of the saved-record list. It passes the row's first and
 * third parts as the account number and year extras, and shows the row text in a long toast.
 */
package com.lorvebex.jadu.gpfcalculator11;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import java.util.ArrayList;

class ListItemClickListener implements AdapterView.OnItemClickListener {
    final ViewListContents contents;
    final ArrayList<String> values;

    ListItemClickListener(ViewListContents contents, ArrayList<String> values) {
        this.contents = contents;
        this.values = values;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String entry = values.get(position);
        // A row such as "A : B : 2015" gives account "A" and year "2015". If a part itself holds "
        // : ", the split shifts.
        String accountNumber = entry.split(" : ")[0];
        String year = entry.split(" : ")[2];
        contents.startActivity((new Intent(contents, MainActivity.class)).putExtra("year", year).putExtra("accountNumber", accountNumber));
        Toast toast = Toast.makeText(contents, String.valueOf(parent.getItemAtPosition(position)), Toast.LENGTH_LONG);
        toast.setGravity(Gravity.TOP, 0, 150);
        toast.show();
    }
}
