package com.lorvebex.jadu.gpfcalculator11;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Help screen: a short text on the sheet's fields and buttons.
 */
public class GpfHelp extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A static layout only. This screen keeps no state and reads no extras.
        setContentView(R.layout.gpf_help);
    }
}
