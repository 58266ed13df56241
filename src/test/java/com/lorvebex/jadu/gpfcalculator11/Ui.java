/*
 * Acts on activities the way a user would: typing into fields, pressing views and floating-menu
 * buttons, reading text and dialogs, and saving a picture of a view. Every action idles the main
 * looper afterwards, so work it posted has run before the caller asserts. typeExample builds on
 * type to fill the sheet with one fixed example.
 */
package com.lorvebex.jadu.gpfcalculator11;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** What a user does on the screens: type, press, read, and a picture of a screen. */
final class Ui {

    /**
     * Static helpers only; no instances.
     */
    private Ui() {
    }

    static MainActivity sheet() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Types the text after what the field holds, one key at a time. */
    static void type(Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        for (char key : text.toCharArray()) {
            // Appending one character at a time fires the field's text listeners once per key, as
            // real typing would, instead of once for the whole string.
            field.append(String.valueOf(key));
        }
        ShadowLooper.idleMainLooper();
    }

    /** Clears the field, then types the text. */
    static void retype(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText("");
        type(activity, id, text);
    }

    static void press(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Opens the sheet's floating menu and presses its button with that label. */
    static void menu(MainActivity sheet, String label) {
        FloatingActionMenu menu = (FloatingActionMenu) sheet.findViewById(R.id.social_floating_menu);
        // Opens without animation so the buttons can be clicked at once.
        menu.open(false);
        for (int i = 0; i < menu.getChildCount(); i++) {
            View child = menu.getChildAt(i);
            // The first button whose label equals the text exactly is clicked; children that are
            // not FloatingActionButton are skipped.
            if (child instanceof FloatingActionButton && label.equals(((FloatingActionButton) child).getLabelText())) {
                child.performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        // Reaching here means no label matched, so the test fails and names the missing label.
        throw new AssertionError("no menu button " + label);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static AlertDialog dialog() {
        // Null when no dialog has been shown; a ClassCastException when the newest dialog is not
        // this AlertDialog type.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The worked example: 2015, opening 50000, deduction 2000 a month, advance 1000 in April. */
    static void typeExample(MainActivity sheet, String account, String year) {
        type(sheet, R.id.etAcNo, account);
        type(sheet, R.id.Year1, year);
        type(sheet, R.id.oBal, "50000");
        // Twelve months from April to March, 2000 each, total 24000 deducted.
        for (int id : new int[] {R.id.DedApr, R.id.DedMay, R.id.DedJun, R.id.DedJul, R.id.DedAug,
                R.id.DedSep, R.id.DedOct, R.id.DedNov, R.id.DedDec, R.id.DedJan, R.id.DedFeb, R.id.DedMar}) {
            type(sheet, id, "2000");
        }
        type(sheet, R.id.AdvApr, "1000");
    }

    /** Draws the view into target/screens/NAME.png. */
    static void save(View root, String name) throws IOException {
        // Uses the laid-out size, so the view must be measured first; a zero width or height makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // The result is ignored because the directory may already exist from an earlier run.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
