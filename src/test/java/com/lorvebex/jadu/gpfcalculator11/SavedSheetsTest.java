/*
 * Drives real MainActivity and ViewListContents screens under Robolectric to check that saving,
 * reopening, listing and deleting sheets, keyed by account and year, behave as the user sees them.
 * Results are read back as field text, so figures are formatted strings such as "78394.0". Screens
 * built within one test see the same database, so a sheet saved by one activity is found by the
 * next. The example typed by Ui.typeExample ends at a net balance of 78394.0, which several tests
 * carry into the next year.
 */
package com.lorvebex.jadu.gpfcalculator11;

import static com.lorvebex.jadu.gpfcalculator11.Ui.press;
import static com.lorvebex.jadu.gpfcalculator11.Ui.retype;
import static com.lorvebex.jadu.gpfcalculator11.Ui.text;
import static com.lorvebex.jadu.gpfcalculator11.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SavedSheetsTest {

    /** Types the worked example with a name and office, and saves it. */
    private static MainActivity saveExample(String account, String name, String year) {
        // Office and name are typed first so they are saved with the sheet and can be carried into
        // a later year.
        MainActivity sheet = Ui.sheet();
        type(sheet, R.id.etOfcName, "PAO");
        type(sheet, R.id.etName, name);
        Ui.typeExample(sheet, account, year);
        press(sheet, R.id.SaveBar);
        return sheet;
    }

    private static ViewListContents list() {
        return Robolectric.buildActivity(ViewListContents.class).setup().get();
    }

    /**
     * The account goes in before the year because the year's edit is what loads a saved sheet. The
     * reverse order leaves the fields empty, as menuShowReloadsTheSavedSheet shows.
     */
    private static MainActivity open(String account, String year) {
        MainActivity sheet = Ui.sheet();
        type(sheet, R.id.etAcNo, account);
        type(sheet, R.id.Year1, year);
        return sheet;
    }

    @Test
    public void saveStoresTheSheetAndCarriesLastYearsNetBalance() {
        saveExample("GPF-7", "Ravi", "2015");
        MainActivity reopened = open("GPF-7", "2015");
        assertEquals("78394.0", text(reopened, R.id.NetBal));
        assertEquals("Ravi", text(reopened, R.id.etName));

        // the next year: a new sheet takes last year's net balance, name and office
        MainActivity next = Ui.sheet();
        type(next, R.id.etAcNo, "GPF-7");
        type(next, R.id.Year1, "2016");
        type(next, R.id.DedApr, "3000");
        press(next, R.id.SaveBar);
        assertEquals("78394.0", text(next, R.id.oBal));
        assertEquals("Ravi", text(next, R.id.etName));
        assertEquals("PAO", text(next, R.id.etOfcName));
        // 78394 carried in plus April's 3000 gives 81394, and with no later entries that balance
        // runs unchanged to March.
        assertEquals("81394.0", text(next, R.id.PTotApr));

        MainActivity stored = open("GPF-7", "2016");
        assertEquals("78394.0", text(stored, R.id.oBal));
        assertEquals("81394.0", text(stored, R.id.PTotMar));
    }

    @Test
    public void savingAnExistingSheetUpdatesIt() {
        MainActivity sheet = saveExample("GPF-7", "Ravi", "2015");
        retype(sheet, R.id.DedMar, "5000");
        press(sheet, R.id.SaveBar);
        MainActivity stored = open("GPF-7", "2015");
        assertEquals("5000", text(stored, R.id.DedMar));
        // Raising March from 2000 to 5000 lifts March's balance from 73000 to 76000. Interest
        // grows by 3000 × 8.7 / 1200 = 21.75, so 5394 becomes 5416 after rounding, and the net
        // moves from 78394 to 78394 + 3000 + 22 = 81416.
        assertEquals("76000.0", text(stored, R.id.PTotMar));
        assertEquals("81416.0", text(stored, R.id.NetBal));
    }

    @Test
    public void yearOrAccountWithoutASavedSheetClearsIt() {
        saveExample("GPF-7", "Ravi", "2015");
        MainActivity sheet = open("GPF-7", "2015");
        assertEquals("2000", text(sheet, R.id.DedApr));
        // A year with no saved sheet for this account empties the entries and resets the running
        // balances to 0; going back to 2015 reloads them.
        retype(sheet, R.id.Year1, "2014");
        assertEquals("", text(sheet, R.id.DedApr));
        assertEquals("0", text(sheet, R.id.PTotMar));
        retype(sheet, R.id.Year1, "2015");
        assertEquals("2000", text(sheet, R.id.DedApr));
        // With a year on screen, switching to an account that has nothing saved clears the sheet.
        retype(sheet, R.id.etAcNo, "GPF-8");
        assertEquals("", text(sheet, R.id.DedApr));
    }

    @Test
    public void openingAYearAfterLastYearChangedCarriesTheNewBalance() {
        saveExample("GPF-7", "Ravi", "2015");
        MainActivity next = open("GPF-7", "2016");
        press(next, R.id.SaveBar);
        MainActivity last = open("GPF-7", "2015");
        retype(last, R.id.DedMar, "5000");
        press(last, R.id.SaveBar);

        // 2016 was saved while 2015's net was 78394. After 2015 is re-saved, reopening 2016 shows
        // the new net, 81416, in both opening-balance fields.
        MainActivity reopened = open("GPF-7", "2016");
        assertEquals("81416.0", text(reopened, R.id.oBal));
        assertEquals("81416.0", text(open("GPF-7", "2016"), R.id.obal2));
    }

    @Test
    public void saveWithoutAccountOrYearAsksForThem() {
        MainActivity sheet = Ui.sheet();
        press(sheet, R.id.SaveBar);
        // The account is checked before the year, and the missing field takes focus.
        assertEquals("Please Enter A C C O U N T   N U M B E R", Ui.message(Ui.dialog()));
        assertTrue(sheet.findViewById(R.id.etAcNo).isFocused());
        Ui.click(Ui.dialog(), DialogInterface.BUTTON_NEUTRAL);
        assertFalse(Ui.dialog().isShowing());

        type(sheet, R.id.etAcNo, "GPF-7");
        press(sheet, R.id.SaveBar);
        assertEquals("Please Enter Y E A R ", Ui.message(Ui.dialog()));
        assertTrue(sheet.findViewById(R.id.Year1).isFocused());
        // Neither refused save wrote a row.
        assertFalse(sheet.database.hasRecords());
    }

    @Test
    public void listShowsSortedSheetsAndOpensTheTappedOne() {
        // These are saved out of order so the list's sort is tested: by account, then by year
        // within an account, with each item reading "account : name : year".
        saveExample("GPF-9", "Asha", "2015");
        saveExample("GPF-7", "Ravi", "2016");
        saveExample("GPF-7", "Ravi", "2015");
        ViewListContents list = list();
        ListView listView = (ListView) list.findViewById(R.id.ListView);
        assertEquals(3, listView.getAdapter().getCount());
        assertEquals("GPF-7 : Ravi : 2015", listView.getAdapter().getItem(0));
        assertEquals("GPF-7 : Ravi : 2016", listView.getAdapter().getItem(1));
        assertEquals("GPF-9 : Asha : 2015", listView.getAdapter().getItem(2));

        // Tapping the third item toasts its text and starts MainActivity with an intent that opens
        // that very sheet.
        shadowOf(listView).performItemClick(2);
        assertEquals("GPF-9 : Asha : 2015", ShadowToast.getTextOfLatestToast());
        Intent intent = shadowOf(list).getNextStartedActivity();
        MainActivity sheet = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals("GPF-9", text(sheet, R.id.etAcNo));
        assertEquals("2015", text(sheet, R.id.Year1));
        assertEquals("Asha", text(sheet, R.id.etName));
        assertEquals("78394.0", text(sheet, R.id.NetBal));

        // The Back button is found by position, as the second child of the layout root, and then
        // checked by its label.
        ViewGroup screen = (ViewGroup) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
        Button back = (Button) screen.getChildAt(1);
        assertEquals("Back", back.getText().toString());
        back.performClick();
        assertEquals(Splash.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertTrue(list.isFinishing());
    }

    @Test
    public void emptyListSaysSo() {
        ListView listView = (ListView) list().findViewById(R.id.ListView);
        // With no rows the list shows a toast and never sets an adapter.
        assertEquals("DATA BASE IS EMPTY", ShadowToast.getTextOfLatestToast());
        assertNull(listView.getAdapter());
    }

    @Test
    public void deleteAsksThenRemovesTheSheet() {
        MainActivity sheet = saveExample("GPF-7", "Ravi", "2015");
        press(sheet, R.id.DeleteBar);
        AlertDialog dialog = Ui.dialog();
        // The confirm dialog is not cancelable, so only its buttons close it; the negative button
        // keeps the row.
        assertFalse(shadowOf(dialog).isCancelable());
        Ui.click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(sheet.database.recordExists("GPF-7", "2015"));

        press(sheet, R.id.DeleteBar);
        // Confirming removes the row, toasts the account and year, and clears the sheet, leaving
        // the net balance at 0.
        Ui.click(Ui.dialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("Ac No :  GPF-7  :  2015  D E L E T D   SUCCESSFULLY ", ShadowToast.getTextOfLatestToast());
        assertFalse(sheet.database.recordExists("GPF-7", "2015"));
        assertEquals("", text(sheet, R.id.DedApr));
        assertEquals("0", text(sheet, R.id.NetBal));

        // A second confirmed delete finds no row and only shows a toast.
        press(sheet, R.id.DeleteBar);
        Ui.click(Ui.dialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("Data D O E S   N O T   E X I S T  Nothing To Do", ShadowToast.getTextOfLatestToast());

        // A name containing " : " makes the item "GPF-8 : Ravi : K : 2015", which opens with "K"
        // as the year. Deleting from that sheet leaves the 2015 row saved.
        saveExample("GPF-8", "Ravi : K", "2015");
        ViewListContents list = list();
        shadowOf((ListView) list.findViewById(R.id.ListView)).performItemClick(0);
        MainActivity named = Robolectric.buildActivity(MainActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("K", text(named, R.id.Year1));
        press(named, R.id.DeleteBar);
        Ui.click(Ui.dialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(named.database.recordExists("GPF-8", "2015"));

        // With the account field empty, a confirmed delete only shows a toast.
        retype(sheet, R.id.etAcNo, "");
        press(sheet, R.id.DeleteBar);
        Ui.click(Ui.dialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("No Account Selected to Delete ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuShowReloadsTheSavedSheet() {
        saveExample("GPF-7", "Ravi", "2015");
        MainActivity sheet = Ui.sheet();
        // Typing the year before the account loads nothing, so the fields stay empty until the
        // menu's Show reads the saved sheet.
        type(sheet, R.id.Year1, "2015");
        type(sheet, R.id.etAcNo, "GPF-7");
        assertEquals("", text(sheet, R.id.DedApr));
        Ui.menu(sheet, "Show");
        assertEquals("2000", text(sheet, R.id.DedApr));
        assertEquals("Ravi", text(sheet, R.id.etName));
        assertEquals("78394.0", text(sheet, R.id.NetBal));
    }
}
