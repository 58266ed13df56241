/*
 * Checks, under Robolectric, where each bar button and menu item of MainActivity sends the user,
 * by reading the next started activity's class or intent. It also checks how the sheet asks for
 * storage permission and answers the result. Permissions granted on the application carry over to
 * sheets built later in the same test.
 */
package com.lorvebex.jadu.gpfcalculator11;

import static com.lorvebex.jadu.gpfcalculator11.Ui.press;
import static com.lorvebex.jadu.gpfcalculator11.Ui.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SheetButtonsTest {

    /**
     * Both storage permissions, in the order the sheet requests them, since assertArrayEquals
     * compares order.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Pops the next started activity, so each call uses up one start; it throws
     * NullPointerException if nothing was started.
     */
    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeHelpAndListGoThroughTheAdThenDirectly() {
        int[] buttons = {R.id.HomeBar, R.id.HelpBar, R.id.ListBar};
        Class<?>[] screens = {Splash.class, GpfHelp.class, ViewListContents.class};
        for (int i = 0; i < buttons.length; i++) {
            MainActivity sheet = Ui.sheet();
            // Drops any starts made while the sheet was built, so only the press is read.
            shadowOf(sheet).clearNextStartedActivities();
            press(sheet, buttons[i]);
            assertEquals(screens[i].getName(), started(sheet));
            // One press starts exactly one activity, and the second press is checked the same way.
            assertNull(shadowOf(sheet).getNextStartedActivity());
            press(sheet, buttons[i]);
            assertEquals(screens[i].getName(), started(sheet));
        }
    }

    @Test
    public void menuListHelpAndBackOpenTheirScreens() {
        MainActivity sheet = Ui.sheet();
        Ui.menu(sheet, "List");
        assertEquals(ViewListContents.class.getName(), started(sheet));
        Ui.menu(sheet, "Help");
        assertEquals(GpfHelp.class.getName(), started(sheet));
        Ui.menu(sheet, "Back");
        assertEquals(Splash.class.getName(), started(sheet));
        // Back both starts Splash and finishes the sheet.
        assertTrue(sheet.isFinishing());
    }

    @Test
    public void shareOffersTheInstallText() {
        MainActivity sheet = Ui.sheet();
        press(sheet, R.id.ShareBar);
        Intent chooser = shadowOf(sheet).getNextStartedActivity();
        // Share wraps a text/plain send intent in a chooser, carried as EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Install GPF Calculator"));
    }

    @Test
    public void exitYesRestartsTheSheetWhichFinishes() {
        MainActivity sheet = Ui.sheet();
        press(sheet, R.id.ExitBar);
        Ui.click(Ui.dialog(), DialogInterface.BUTTON_NEGATIVE);
        // The negative button only closes the dialog; the sheet keeps running.
        assertFalse(Ui.dialog().isShowing());
        assertFalse(sheet.isFinishing());

        press(sheet, R.id.ExitBar);
        Ui.click(Ui.dialog(), DialogInterface.BUTTON_POSITIVE);
        Intent intent = shadowOf(sheet).getNextStartedActivity();
        assertTrue(intent.getBooleanExtra("EXIT_APP", false));
        // The flags are compared whole, so any extra flag fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
        assertTrue(sheet.isFinishing());
        // A sheet built from the EXIT_APP intent finishes during setup.
        assertTrue(Robolectric.buildActivity(MainActivity.class, intent).setup().get().isFinishing());
    }

    @Test
    public void startAsksForStorageAndToastsTheAnswer() {
        MainActivity sheet = Ui.sheet();
        ShadowActivity.PermissionsRequest request = shadowOf(sheet).getLastRequestedPermission();
        // Building a sheet without the permissions requests both, with
        // MainActivity.permissionRequestCode.
        assertEquals(MainActivity.permissionRequestCode, request.requestCode);
        assertArrayEquals(STORAGE, request.requestedPermissions);

        // The result callback is called directly to check the toast for each answer.
        sheet.onRequestPermissionsResult(request.requestCode, STORAGE,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals("Permission GRANTED", ShadowToast.getTextOfLatestToast());
        sheet.onRequestPermissionsResult(request.requestCode, STORAGE,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("Permission DENIED", ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // Once both are granted, a new sheet requests nothing.
        assertNull(shadowOf(Ui.sheet()).getLastRequestedPermission());
    }

    @Test
    public void pdfButtonsAskForPermissionWithoutIt() {
        MainActivity sheet = Ui.sheet();
        for (int button : new int[] {R.id.PdfGenerateBar, R.id.PdfViewBar}) {
            // Without storage permission, both PDF buttons show the same kind of dialog, which its
            // neutral button closes.
            press(sheet, button);
            AlertDialog dialog = Ui.dialog();
            assertTrue(Ui.message(dialog).startsWith("Please Select 'PERMISSION'"));
            Ui.click(dialog, DialogInterface.BUTTON_NEUTRAL);
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void viewPdfWithoutTheFileSaysSo() {
        // Permission is granted first so View PDF reaches its file check rather than the
        // permission dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        MainActivity sheet = Ui.sheet();
        type(sheet, R.id.etAcNo, "GPF-7");
        type(sheet, R.id.Year1, "2015");
        press(sheet, R.id.PdfViewBar);
        assertEquals("File Does not Exist", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(sheet).getNextStartedActivity());

        // the viewer, started as View PDF starts it, on a file that cannot be opened
        Intent intent = new Intent(sheet, PDFViewActivity.class).putExtra("PDF NAME", "GPF-7-2015.pdf");
        Robolectric.buildActivity(PDFViewActivity.class, intent).setup();
        // The path is /sdcard/ plus the extra, and the toast repeats it.
        assertEquals("Cannot open /sdcard/GPF-7-2015.pdf", ShadowToast.getTextOfLatestToast());
    }
}
