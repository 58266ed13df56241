/*
 * Shows every stored record as one text row, made of three of its columns joined by " : " and
 * sorted without regard to case. Tapping a row passes it to ListItemClickListener, which opens the
 * main screen for it. With no records, a toast reports the empty database and the list gets no
 * adapter.
 */
package com.lorvebex.jadu.gpfcalculator11;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;

public class ViewListContents extends AppCompatActivity {

    AccountDatabase database;
    /**
     * Returns to the splash screen and finishes this one, so pressing back does not return to the
     * list.
     */
    public void back(View view)
    {
        Intent startIntent = new Intent(ViewListContents.this, Splash.class);
        ViewListContents.this.startActivity(startIntent);
        ViewListContents.this.finish();


    }
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.viewcontents_layout);


        //get the list
        ListView lv = (ListView) findViewById(R.id.ListView);
        //Sqlite database
        database = new AccountDatabase(this);
        //array to hold values from sqlite
        ArrayList<String> values = new ArrayList<String>();
        Cursor pointer = database.getAllRecords();
        //if database is empty
        if (pointer.getCount() == 0) {
            Toast.makeText(ViewListContents.this, "DATA BASE IS EMPTY", Toast.LENGTH_SHORT).show();
        } else {
            while (pointer.moveToNext()) {
                values.add(pointer.getString(5) + " : " + pointer.getString(2) + " : " + pointer.getString(3));
            }
            // The list is sorted before the adapter and the click listener share it, so a tapped
            // position indexes the row that is shown.
            Collections.sort(values, String.CASE_INSENSITIVE_ORDER);
            //adapter to show the values in the list
            ArrayAdapter<String> myAdapter = new ArrayAdapter<String>(ViewListContents.this,
                    android.R.layout.simple_list_item_1, values);
            lv.setAdapter(myAdapter);
        }
        pointer.close();
        lv.setOnItemClickListener(new ListItemClickListener(this, values));
    }
}
