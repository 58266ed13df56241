package com.lorvebex.jadu.gpfcalculator11;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import java.util.ArrayList;

class ListItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final ViewListContents contents;
    final ArrayList values;

    ListItemClickListener(ViewListContents viewlistcontents, ArrayList arraylist) {
        contents = viewlistcontents;
        values = arraylist;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        // Each entry has the form "accountNumber : field2 : year", so part 0 is the account and
        // part 2 is the year. An entry without two " : " separators throws here.
        String s = (String)values.get(i);
        String s1 = s.split(" : ")[0];
        s = s.split(" : ")[2];
        contents.startActivity((new Intent(contents, MainActivity.class)).putExtra("year", s).putExtra("accountNumber", s1));
        Toast toast = Toast.makeText(contents, (new StringBuilder()).append("").append(adapterview.getItemAtPosition(i)).toString(), 1);
        toast.setGravity(48, 0, 150);
        toast.show();
    }
}
