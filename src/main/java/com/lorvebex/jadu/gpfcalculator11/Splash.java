/*
 * Home screen with a rotating logo, a banner ad and eight buttons. They lead to the account list,
 * MainActivity, help, sharing, an exit prompt and two info dialogs. Button clicks go through
 * onClick, which stores the chosen screen name in targetScreen and either starts the screen
 * directly or, if an interstitial ad has loaded, shows the ad first. SplashAdListener reads
 * targetScreen when that ad closes and passes it to openScreen, so targetScreen must be set before
 * showAdOrStart runs. Dialog buttons are handled by separate Splash listener classes.
 */
package com.lorvebex.jadu.gpfcalculator11;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Splash extends Activity implements View.OnClickListener {
	// Variables
	Button browseButton;
	Button addButton;
	Button deleteButton;
	Button shareButton;
	Button exitButton;
	Button helpButton;
	Button intModeButton;
	Button enablePdfButton;
	/**
	 * Created and loaded in onCreate; the click paths call isLoaded on it, so they depend on
	 * onCreate having run.
	 */
	private InterstitialAd interstitialAd;
	/**
	 * Name of the screen to open once an interstitial closes; onClick writes it and
	 * SplashAdListener reads it through openScreen.
	 */
	String targetScreen;

	final void openScreen(final String target) {
		// Maps the name to a case number; a name not listed gives -1, which matches no case, so
		// nothing starts. For example, "GpfHelp" gives 3 and starts GpfHelp.
		final int i = target.equals("ViewListContents") ? 0 : target.equals("MainActivity") ? 1 : target.equals("ShareThisApp") ? 2
				: target.equals("GpfHelp") ? 3 : -1;
		switch (i) {
		case 0: {
			final Intent BrowseIntent = new Intent(this, ViewListContents.class);
			startActivity(BrowseIntent);
			break;
		}
		case 1: {
			final Intent MainIntent = new Intent(this, MainActivity.class);
			startActivity(MainIntent);
			break;
		}
		
		case 2: {
			break;
		}
		case 3: {
			final Intent HelpIntent = new Intent(this, GpfHelp.class);
			startActivity(HelpIntent);
			break;
		}
		}
	}

	public void showAdOrStart(final Class<? extends Activity> targetClass) {
		// When the ad is ready, nothing is started here; the screen opens later from the ad
		// listener using targetScreen, so targetClass is used only when no ad is loaded.
		if (interstitialAd.isLoaded()) {
		interstitialAd.show();
	} else {
		final Intent intent = new Intent(this, targetClass);
		startActivity(intent);
		}
	}

	public void showMessageDialog(final String message) {
		// Builds a light-grey message dialog whose OK button opens this app's settings page
		// through SplashSettingsListener. Its window is asked to sit at top-left with offsets of
		// 50 and 300.
		final AlertDialog messageDialog = new AlertDialog.Builder(this).create();
		messageDialog.setTitle("Please !!!");
		messageDialog.setMessage( message);
		messageDialog.setButton( AlertDialog.BUTTON_NEUTRAL, "OK",
		new SplashSettingsListener(this));
		messageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		final WindowManager.LayoutParams layout = messageDialog.getWindow().getAttributes();
		messageDialog.getWindow().setBackgroundDrawable(new ColorDrawable( Color.LTGRAY));
		layout.gravity = Gravity.TOP | Gravity.LEFT;
		layout.x = 50;
		layout.y = 300;
		messageDialog.show();
	}
	/**
	 * Opens the account list and shows a short toast near the top asking which account to delete;
	 * unlike the Delete button in onClick, this path never shows an interstitial.
	 */
	public void deleteHome(final View v) {
		// Go to list Contents screen
		final Intent ListIntent = new Intent(getBaseContext(),
				ViewListContents.class);
		startActivity(ListIntent);

		Toast toast = Toast.makeText(getApplicationContext(),
				":::: Select Account to Delete ::::", Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.TOP, 0, 150);
		toast.show();
	}

	/**
	 * Asks for confirmation. Yes runs SplashExitListener, which restarts MainActivity in a cleared
	 * task; No does nothing beyond the dialog closing.
	 */
	public void exitHome(final View v) {
		final AlertDialog.Builder confirmDialog = new AlertDialog.Builder(this);
		confirmDialog.setTitle("Exit");
		confirmDialog.setMessage("Are you sure you want to exit?");
		confirmDialog.setPositiveButton(android.R.string.yes,
				new SplashExitListener(this));
		confirmDialog.setNegativeButton(android.R.string.no,
				new SplashCancelListener(this));
		confirmDialog.show();
	}

	public void goMainActivity(View v) {
		final Intent MainIntent = new Intent(getBaseContext(), MainActivity.class);
		startActivity(MainIntent);
	}

	/**
	 * Explains the Auto/Manual interest-rate toggle. Yes opens MainActivity through
	 * SplashMainListener, and No only closes the dialog.
	 */
	public void intMode(final View v) {
		final AlertDialog.Builder infoDialog = new AlertDialog.Builder(this);
		infoDialog.setTitle("Interest Rate [Auto/Manual] ");
		infoDialog
				.setMessage("Press [Auto] before [Interest Rate], in calculation sheet, to toggle between Auto and Manual. If you toggle to Manual Interest Rate, you can insert your own Rate and automatic prefixed interest rates can be changed ... if not sure ... keep rates to Auto");
		infoDialog.setPositiveButton(android.R.string.yes,
				new SplashMainListener(this));
		infoDialog.setNegativeButton(android.R.string.no,
				new SplashDismissListener(this));
		infoDialog.show();
		
	}

	@Override
	public void onClick(final View view) {
		// Screen-opening cases set both targetScreen and targetClass and fall through to the
		// shared showAdOrStart call at the end. Dialog, share and delete cases return early, so
		// targetClass is assigned on every path that reaches the end.
		final Class<? extends Activity> targetClass;
		switch (view.getId()) {
		case R.id.BrowseHome: {
			targetScreen = "ViewListContents";
			targetClass = ViewListContents.class;
			break;
		}
		case R.id.ExitHome: {
			exitHome(null);
			return;
		}
		case R.id.ShareHome: {
			targetScreen = "ShareThisApp";
			shareThisAppHome(null);
			return;
		}
		case R.id.AddHome: {
			targetScreen = "MainActivity";
			targetClass = MainActivity.class;
			break;
		}
		case R.id.HelpHome: {
			targetScreen = "GpfHelp";
			targetClass = GpfHelp.class;
			break;
		}
		case R.id.IntModeHome: {
			targetScreen = "IntModeHome";
			intMode(null);
			return;
		}
		case R.id.EnablePdf: {
			String PdfChangeMessage = "Please Select 'PERMISSION'\n" + 
					"to Enable or Disable Storage\nto generate PDF\n" + 
					"PDF will be saved on SDCard with name [GPF-Series1234-YYYY.pdf]";
			showMessageDialog( PdfChangeMessage);return;}
		case R.id.DeleteHome: {
			targetScreen = "ViewListContents";
			// The toast shows at once, even when an ad is displayed first and the list opens only
			// after the ad closes.
			showAdOrStart(ViewListContents.class);
			Toast toast = Toast.makeText(getApplicationContext(),
					":::: Select Account to Delete ::::", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.TOP, 0, 150);
			toast.show();
		return;}
	// Clicks from any other view are ignored.
	default:
		return;
		}
		showAdOrStart(targetClass);
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		
		//AdView
		AdView adView = (AdView) this.findViewById(R.id.adViewSplash);
		// One ad request is reused for both the banner and the interstitial.
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		// admob interstitial ads
		// Initiate the interstitial ad and load the ad.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));
		interstitialAd.loadAd(adRequest);
		interstitialAd.setAdListener(new SplashAdListener(this));
		
		//declare buttons
		browseButton = (Button) findViewById(R.id.BrowseHome);
		addButton = (Button) findViewById(R.id.AddHome);
		deleteButton = (Button) findViewById(R.id.DeleteHome);
		shareButton = (Button) findViewById(R.id.ShareHome);
		exitButton = (Button) findViewById(R.id.ExitHome);
		helpButton = (Button) findViewById(R.id.HelpHome);
		intModeButton = (Button) findViewById(R.id.IntModeHome);
		enablePdfButton = (Button) findViewById(R.id.EnablePdf);
		
		// Handle CLICK on Browse button
		browseButton.setOnClickListener(this);
		// Handle CLICK on Add button
		addButton.setOnClickListener(this);
		// Handle CLICK on Delete button
		deleteButton.setOnClickListener(this);
		// Handle CLICK on Share button
		shareButton.setOnClickListener(this);
		// Handle CLICK on Exit button
		exitButton.setOnClickListener(this);
		// Handle CLICK on Help button
		helpButton.setOnClickListener(this);
		// Handle CLICK on IntMode button
		intModeButton.setOnClickListener(this);
		// Handle CLICK on EnablePdf button
		enablePdfButton.setOnClickListener(this);
		
		//handling logo animation
		final ImageView imageView = (ImageView) findViewById(R.id.imageView);
		final Animation rotateAnimation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.rotate);
		final Animation fadeOutAnimation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.abc_fade_out);
		imageView.startAnimation(rotateAnimation);
		// The listener is attached after the rotation has started and is given the logo view and
		// the fade-out animation.
		rotateAnimation.setAnimationListener(new SplashAnimationListener(this, imageView, fadeOutAnimation));
	}

	/**
	 * Sends a plain-text subject and message through the system chooser, so the user picks which
	 * installed app does the sharing.
	 */
	public void shareThisAppHome (final View v)
	{
		Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");

		String shareBody =
		"Install GPF Calculator for Android its very easy https://tinyurl.com/jzlq5r3";
		sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Manage your GPF a/c yourself");
		sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
		startActivity(Intent.createChooser(sharingIntent, "Select your app to share by"));
	 }
        
	/**
	 * Opens the help screen. Any exception thrown while starting it is caught and dropped, so the
	 * user simply stays on this screen.
	 */
	public void showHelpHome(View v) 
        {
            try
            {
                final Intent HelpIntent =  new Intent(getBaseContext(), GpfHelp.class);
                startActivity(HelpIntent);}
            catch (Exception e) {}
        }
	/**
	 * Opens the account list directly, with no ad and no toast.
	 */
	public void showListHome(View v) 
        {
		// Go to list Contents screen
        final Intent ListIntent = new Intent(getBaseContext(), ViewListContents.class);
        startActivity(ListIntent);}
}
