/*
 * Drives the Splash activity under Robolectric. Each test builds the activity fully, presses a
 * button by id and then reads one of two things: the intent the press started, taken from the
 * activity's shadow, or the newest dialog, taken through Ui.dialog and answered with Ui.click.
 * Robolectric's getNextStartedActivity removes the intent it returns, so several presses in one
 * test are read in the order they happened. Native graphics mode makes the splash screenshot draw
 * real pixels.
 */
package com.lorvebex.jadu.gpfcalculator11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SplashTest {

    /**
     * setup() runs create, start and resume, so the returned activity is laid out and its click
     * listeners are attached.
     */
    private static Splash start() {
        return Robolectric.buildActivity(Splash.class).setup().get();
    }

    /**
     * Returns null when the click started nothing.
     */
    private static Intent press(Splash splash, int id) {
        splash.findViewById(id).performClick();
        return shadowOf(splash).getNextStartedActivity();
    }

    /**
     * Relies on the click showing its dialog before performClick returns; the newest dialog shown
     * anywhere is returned, whichever screen showed it.
     */
    private static AlertDialog pressForDialog(Splash splash, int id) {
        splash.findViewById(id).performClick();
        return Ui.dialog();
    }

    @Test
    public void startShowsButtonsBannerAndLogoThatRotatesThenFades() throws Exception {
        // With the choreographer paused, animation frames advance only when the looper is idled
        // below, so the rotate-then-fade check is deterministic.
        ShadowChoreographer.setPaused(true);
        Context context = RuntimeEnvironment.getApplication();
        // Resolving the real launcher intent checks that the manifest makes Splash the launch
        // activity, not just that Splash can be built.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(Splash.class.getName(), launcher.getComponent().getClassName());
        Splash splash = Robolectric.buildActivity(Splash.class, launcher).setup().get();
        // ids and words are parallel arrays: index i pairs a button with its expected label, for
        // example ids[6] with "Interest Mode".
        int[] ids = {R.id.BrowseHome, R.id.AddHome, R.id.DeleteHome, R.id.ShareHome, R.id.ExitHome,
                R.id.HelpHome, R.id.IntModeHome, R.id.EnablePdf};
        String[] words = {"Browse", "Add", "Delete", "Share", "Exit", "Help", "Interest Mode", "Enable PDF"};
        for (int i = 0; i < ids.length; i++) {
            Button button = splash.findViewById(ids[i]);
            assertEquals(words[i], button.getText().toString());
            assertTrue(button.isShown());
        }
        assertTrue(splash.findViewById(R.id.adViewSplash).isShown());
        assertTrue(splash.findViewById(R.id.adViewSplash) instanceof AdView);
        ImageView logo = splash.findViewById(R.id.imageView);
        assertTrue(logo.getDrawable() != null && logo.isShown());

        assertTrue(logo.getAnimation() instanceof RotateAnimation);
        // Steps 16 ms at a time and stops once the fade begins; 200 frames allow at most 3.2 s of
        // simulated time before the assertion below fails.
        for (int frame = 0; frame < 200 && !(logo.getAnimation() instanceof AlphaAnimation); frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
        assertTrue("the rotation ends in the fade-out", logo.getAnimation() instanceof AlphaAnimation);
        Ui.save(splash.getWindow().getDecorView(), "splash");
    }

    @Test
    public void browseOpensTheListThroughTheAdThenDirectly() {
        Splash splash = start();
        // Both presses must start the list. In this build InterstitialAd marks itself loaded on
        // loadAd, and show() clears that flag and calls onAdClosed at once, so a flow that waits
        // for the ad to close still completes inside performClick.
        Intent throughAd = press(splash, R.id.BrowseHome);
        assertEquals(ViewListContents.class.getName(), throughAd.getComponent().getClassName());
        Intent direct = press(splash, R.id.BrowseHome);
        assertEquals(ViewListContents.class.getName(), direct.getComponent().getClassName());
    }

    @Test
    public void addOpensTheSheet() {
        Intent intent = press(start(), R.id.AddHome);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void deleteOpensTheListAndAsksForAnAccount() {
        Intent intent = press(start(), R.id.DeleteHome);
        assertEquals(ViewListContents.class.getName(), intent.getComponent().getClassName());
        assertEquals(":::: Select Account to Delete ::::", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOffersTheInstallText() {
        Intent chooser = press(start(), R.id.ShareHome);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent in EXTRA_INTENT, so the type and text are read
        // from that inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Install GPF Calculator"));
    }

    @Test
    public void helpOpensTheHelpScreen() {
        Intent intent = press(start(), R.id.HelpHome);
        assertEquals(GpfHelp.class.getName(), intent.getComponent().getClassName());
        GpfHelp help = Robolectric.buildActivity(GpfHelp.class, intent).setup().get();
        // Assumes the help layout is a container whose first child is the help text.
        ViewGroup scroll = (ViewGroup) ((ViewGroup) help.findViewById(android.R.id.content)).getChildAt(0);
        TextView text = (TextView) scroll.getChildAt(0);
        assertTrue(text.isShown());
        assertTrue(text.getText().toString().startsWith("GPF Calculator: one sheet per account"));
    }

    @Test
    public void interestModeYesOpensTheSheetAndNoCloses() {
        Splash splash = start();
        AlertDialog dialog = pressForDialog(splash, R.id.IntModeHome);
        Ui.click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        dialog = pressForDialog(splash, R.id.IntModeHome);
        Ui.click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        // Null is expected because the intent started by the positive button was already removed
        // by the read above.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void enablePdfOkOpensTheAppSettings() {
        Splash splash = start();
        AlertDialog dialog = pressForDialog(splash, R.id.EnablePdf);
        Ui.click(dialog, DialogInterface.BUTTON_NEUTRAL);
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals("package:com.lorvebex.jadu.gpfcalculator11", intent.getDataString());
    }

    @Test
    public void exitYesRestartsTheSheetToExitAndNoCloses() {
        Splash splash = start();
        AlertDialog dialog = pressForDialog(splash, R.id.ExitHome);
        Ui.click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertFalse(splash.isFinishing());

        dialog = pressForDialog(splash, R.id.ExitHome);
        Ui.click(dialog, DialogInterface.BUTTON_POSITIVE);
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertTrue(intent.getBooleanExtra("EXIT_APP", false));
        // assertEquals on the whole flag word also rejects any extra flag beside these two.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
        assertTrue(splash.isFinishing());
        // A MainActivity started with EXIT_APP must finish itself during setup.
        assertTrue(Robolectric.buildActivity(MainActivity.class, intent).setup().get().isFinishing());
    }
}
