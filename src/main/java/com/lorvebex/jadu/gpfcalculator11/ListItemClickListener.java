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

    ListItemClickListener(ViewListContents viewlistcontents, ArrayList<String> arraylist) {
        contents = viewlistcontents;
        values = arraylist;
    }

    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        // Each entry has the form "accountNumber : field2 : year", so part 0 is the account and
        // part 2 is the year. An entry without two " : " separators throws here.
        String s = values.get(i);
        String s1 = s.split(" : ")[0];
        s = s.split(" : ")[2];
        contents.startActivity((new Intent(contents, MainActivity.class)).putExtra("year", s).putExtra("accountNumber", s1));
        Toast toast = Toast.makeText(contents, String.valueOf(adapterview.getItemAtPosition(i)), Toast.LENGTH_LONG);
        toast.setGravity(Gravity.TOP, 0, 150);
        toast.show();
    }
}
