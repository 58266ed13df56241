/*
 * Runs a single-screen yearly ledger for one account, with the months ordered April to March. It
 * reads each month's deductions, recoveries, arrears and advances from the form and chains them
 * into running month-end balances. From those it derives yearly totals and interest, using either
 * a per-year rate table or a rate typed by hand. Records are keyed by account number and year text
 * and move between the form and AccountDatabase by position, so addData, update, showData and
 * showDataAuto must keep one column order, with column 91 holding the net balance that the next
 * year reads as its opening balance. The view fields are shared state bound by bindViews, which
 * onCreate runs before attaching text watchers. Toolbar clicks arrive at onClick, which can also
 * capture the form layout into a one-page PDF on external storage and open it again.
 */
package com.lorvebex.jadu.gpfcalculator11;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;

/**
 * Acts as its own click listener: onCreate registers it, directly and through bindPdfListeners, on
 * twelve toolbar buttons, and onClick dispatches on view id. Handlers that onClick calls, such as
 * calculate, saveUpdate, delete and exit, receive null for their View argument and do not read it.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Request code sent with the storage permission request in onCreate and compared again in
     * onRequestPermissionsResult; the two must agree for the result toast to appear.
     */
    public static int permissionRequestCode = 1;

    /**
     * Loaded once in onCreate; navigateWithAd shows it only after loading has finished, and
     * otherwise starts the target screen directly.
     */
    private InterstitialAd interstitialAd;

    ProgressDialog progressDialog;
    LinearLayout pdfLayout;
    /**
     * Capture of pdfLayout that onClick takes just before calling generatePdf; generatePdf
     * replaces it with a copy scaled to the display size, so it must be set before each PDF is
     * built.
     */
    Bitmap snapshot;
    FloatingActionMenu socialMenu;
    /**
     * Working year for showNextYear only; showPreviousYear declares a local with the same name
     * instead.
     */
    int yearCounter;
    /**
     * Helper for the stored yearly records; bindViews creates a new one on every call, so addData,
     * which calls bindViews, also replaces it.
     */
    AccountDatabase database;
    Button homeButton,previousButton,nextButton,helpButton,listButton,computeButton, saveButton,
            exitButton,shareButton,deleteButton,pdfGenerateButton, pdfViewButton;
    String []dropdownItems = {};
    ArrayAdapter<String> dropdownAdapter;
    /**
     * Formats amounts with at most two decimals and no grouping separators, so 1234.567 becomes
     * "1234.57". Its output is written into fields that calculate, monthWiseInterest and the
     * record code later parse back with Double.parseDouble.
     */
    DecimalFormat formatter = new DecimalFormat(".##");
    /**
     * Destination name that onClick records before navigateWithAd; the values "Splash", "GpfHelp"
     * and "ViewListContents" match cases in navigateTo, while "None" matches no case there.
     */
    String pendingTarget;
    /**
     * One watcher per input field, each built with this activity. They are created with the object
     * but attached only in onCreate after bindViews, because findViewById returns null before
     * setContentView.
     */
    TextWatcher openingBalanceWatcher = new OpeningBalanceWatcher(this);
    TextWatcher deductionAprWatcher = new DeductionAprWatcher(this);
    TextWatcher deductionMayWatcher = new DeductionMayWatcher(this);
    TextWatcher deductionJunWatcher = new DeductionJunWatcher(this);
    TextWatcher deductionJulWatcher = new DeductionJulWatcher(this);
    TextWatcher deductionAugWatcher = new DeductionAugWatcher(this);
    TextWatcher deductionSepWatcher = new DeductionSepWatcher(this);
    TextWatcher deductionOctWatcher = new DeductionOctWatcher(this);
    TextWatcher deductionNovWatcher = new DeductionNovWatcher(this);
    TextWatcher deductionDecWatcher = new DeductionDecWatcher(this);
    TextWatcher deductionJanWatcher = new DeductionJanWatcher(this);
    TextWatcher deductionFebWatcher = new DeductionFebWatcher(this);
    TextWatcher deductionMarWatcher = new DeductionMarWatcher(this);
    /**
     * The recovery watchers are attached by addRecoveryWatchers, together with
     * openingBalanceWatcher on the opening balance field.
     */
    TextWatcher recoveryAprWatcher = new RecoveryAprWatcher(this);
    TextWatcher recoveryMayWatcher = new RecoveryMayWatcher(this);
    TextWatcher recoveryJunWatcher = new RecoveryJunWatcher(this);
    TextWatcher recoveryJulWatcher = new RecoveryJulWatcher(this);
    TextWatcher recoveryAugWatcher = new RecoveryAugWatcher(this);
    TextWatcher recoverySepWatcher = new RecoverySepWatcher(this);
    TextWatcher recoveryOctWatcher  = new RecoveryOctWatcher(this);
    TextWatcher recoveryNovWatcher = new RecoveryNovWatcher(this);
    TextWatcher recoveryDecWatcher = new RecoveryDecWatcher(this);
    TextWatcher recoveryJanWatcher = new RecoveryJanWatcher(this);
    TextWatcher recoveryFebWatcher = new RecoveryFebWatcher(this);
    TextWatcher recoveryMarWatcher = new RecoveryMarWatcher(this);

    public Double zeroAmount = 0.0;
    /**
     * Bounds for year stepping: showNextYear wraps from maxYear back to minYear, and
     * showPreviousYear compares against minYear.
     */
    int minYear = 1964, maxYear = 2059;
    /**
     * Form fields grouped per month from April to March. ded, rec and arrears are entries; tot is
     * each month's sum of those three; adv is subtracted from the balance in that month; prevTot
     * is the running balance at month end. Some names share one view: openingBalanceEntry and
     * prevBalanceInput are both R.id.oBal, and interestRateEntry and interestRateField are both
     * R.id.InterestRate.
     */
    EditText
            openingBalanceEntry,
            dedApr,dedMay,dedJun,dedJul,dedAug,dedSep,dedOct,dedNov,dedDec,dedJan,dedFeb,dedMar,
            recApr,recMay,recJun,recJul,recAug,recSep,recOct,recNov,recDec,recJan,recFeb,recMar,
            arrearsApr,arrearsMay,arrearsJun,arrearsJul,arrearsAug,arrearsSep,
            arrearsOct,arrearsNov,arrearsDec,arrearsJan,arrearsFeb,arrearsMar,
            totApr,totMay,totJun,totJul,totAug,totSep,totOct,totNov,totDec,totJan,totFeb,totMar,
            advApr,advMay,advJun,advJul,advAug,advSep,advOct,advNov,advDec,advJan,advFeb,advMar,
            prevTotApr,prevTotMay,prevTotJun,prevTotJul,prevTotAug,prevTotSep,
            prevTotOct,prevTotNov,prevTotDec,prevTotJan,prevTotFeb,prevTotMar,
            grossTotal,totalDeduction,totalRecovery,totalArrears,
            totalAdvance,interestRateEntry,additionalRateEntry,
            officeName,employeeName,year,yearRange,accountNumber,interestRateField,
            interestToggle,prevBalanceInput, grandPrevTotal;
    /**
     * Summary outputs. openingBalanceLabel and openingBalanceText are both the obal2 view, and
     * totalAdvanceSummary and totalAdvanceText are both TotAdv2. addlRateLabel is the
     * tvAddlIntRate view, which additionalRateEntry also reads when a record is stored.
     */
    TextView interestAmountDisplay,openingBalanceLabel,depositDuration,totalAdvanceSummary,balanceDisplay,
            netBalanceDisplay,openingBalanceText,totalAdvanceText,addlRateLabel;

    /**
     * Draws the view into a new ARGB_8888 bitmap of the given size, so the picture matches what
     * the view draws on screen at that size. w and h must be positive because Bitmap.createBitmap
     * rejects zero, which a view reports before it has been laid out.
     */
    public static Bitmap captureView(View view, int w, int h) {

        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        view.draw(c);
        return bmp;
    }

    /**
     * Resets every month and summary field: entries become empty and computed fields become "0".
     * Unlike setFieldsToZero it also empties openingBalanceEntry. The View argument is not read.
     */
    void handleMissingRecord(View v) {
        openingBalanceEntry.setText("");
        dedApr.setText("");
        dedMay.setText("");
        dedJun.setText("");
        dedJul.setText("");
        dedAug.setText("");
        dedSep.setText("");
        dedOct.setText("");
        dedNov.setText("");
        dedDec.setText("");
        dedJan.setText("");
        dedFeb.setText("");
        dedMar.setText("");
        recApr.setText("");
        recMay.setText("");
        recJun.setText("");
        recJul.setText("");
        recAug.setText("");
        recSep.setText("");
        recOct.setText("");
        recNov.setText("");
        recDec.setText("");
        recJan.setText("");
        recFeb.setText("");
        recMar.setText("");
        arrearsApr.setText("");
        arrearsMay.setText("");
        arrearsJun.setText("");
        arrearsJul.setText("");
        arrearsAug.setText("");
        arrearsSep.setText("");
        arrearsOct.setText("");
        arrearsNov.setText("");
        arrearsDec.setText("");
        arrearsJan.setText("");
        arrearsFeb.setText("");
        arrearsMar.setText("");
        // Computed totals and balances get "0" rather than empty text, so monthWiseInterest can
        // still parse them if it reads them before a calculation.
        totApr.setText("0");
        totMay.setText("0");
        totJun.setText("0");
        totJul.setText("0");
        totAug.setText("0");
        totSep.setText("0");
        totOct.setText("0");
        totNov.setText("0");
        totDec.setText("0");
        totJan.setText("0");
        totFeb.setText("0");
        totMar.setText("0");

        // Advance fields are entries, so they go back to empty, like the deductions.
        advApr.setText("");
        advMay.setText("");
        advJun.setText("");
        advJul.setText("");
        advAug.setText("");
        advSep.setText("");
        advOct.setText("");
        advNov.setText("");
        advDec.setText("");
        advJan.setText("");
        advFeb.setText("");
        advMar.setText("");
        prevTotApr.setText("0");
        prevTotMay.setText("0");
        prevTotJun.setText("0");
        prevTotJul.setText("0");
        prevTotAug.setText("0");
        prevTotSep.setText("0");
        prevTotOct.setText("0");
        prevTotNov.setText("0");
        prevTotDec.setText("0");
        prevTotJan.setText("0");
        prevTotFeb.setText("0");
        prevTotMar.setText("0");
        totalDeduction.setText("0");
        totalRecovery.setText("0");
        totalArrears.setText("0");
        grossTotal.setText("0");
        totalAdvance.setText("0");
        openingBalanceLabel.setText("0");
        depositDuration.setText("0");
        interestAmountDisplay.setText("0");
        balanceDisplay.setText("0");
        totalAdvanceSummary.setText("0");
        netBalanceDisplay.setText("0");
    }

    /**
     * Returns 0.0 for any text that does not parse, empty text included, because every exception
     * is swallowed. For example "12.5" gives 12.5 and "abc" gives 0.0.
     */
    private double parseAmount(EditText editText) {
        double amount = 0.0;
        try {
            amount = Double.valueOf(editText.getEditableText().toString());
        } catch (Exception e) {
            // Do nothing
        }
        return amount;
    }

    /**
     * Maps only the exact empty string to 0.0. Other non-numeric text, such as "1,000", still
     * throws NumberFormatException, which in calculate ends the computation at that point.
     */
    private Double parseOrZero(String string) {
        Double object = 0.0;
        if (!string.equals("")) object = Double.parseDouble(string);
        return object;
    }

    /**
     * Starts the screen named by activityName; a name that matches no case, such as "None", starts
     * nothing.
     */
    final void navigateTo(String activityName) {
        Intent intent;

        switch (activityName) {
            case "MainActivity":
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                // falls through: the list is opened as well
            case "ViewListContents":
                intent = new Intent(this, ViewListContents.class);
                startActivity(intent);
                break;

            case "GpfHelp":
                intent = new Intent(this, GpfHelp.class);
                startActivity(intent);
                break;

            case "Splash":
                intent = new Intent(this, Splash.class);
                startActivity(intent);
                break;
        }
    }


    /**
     * Builds a one-page PDF the size of the display in pixels and draws the current snapshot
     * stretched to that size, so snapshot must already be captured, as onClick does. The file goes
     * to /sdcard under a name built from the account number and year, the same name the PdfViewBar
     * branch of onClick looks for.
     */
    private void generatePdf() {
        DisplayMetrics metrics = new DisplayMetrics();

        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        float height = metrics.heightPixels;
        float width = metrics.widthPixels;

        // The page takes the display's width and height rather than the captured layout's, so the
        // capture is resized to those proportions whatever its own shape.
        int convertHeight = (int) height, convertWidth = (int) width;

        PdfDocument document = new PdfDocument();
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(convertWidth, convertHeight, 1).create();
        PdfDocument.Page page = document.startPage(pageInfo);

        Canvas canvas = page.getCanvas();

        Paint paint = new Paint();
        // Fills the page with the default paint first; the snapshot is then scaled to exactly the
        // page size and drawn over that fill from the top-left corner.
        canvas.drawPaint(paint);

        snapshot =  Bitmap.createScaledBitmap(snapshot, convertWidth, convertHeight, true);

        paint.setColor(Color.BLUE);
        canvas.drawBitmap(snapshot, 0, 0, null);
        // The page must be finished before writeTo, which PdfDocument refuses while a page is
        // still open.
        document.finishPage(page);


        // For account "1234" and year "2019" this gives GPF-1234-2019.pdf; changing this pattern
        // also needs the PdfViewBar branch of onClick changed to match.
        String pdfName = "GPF-" +
                accountNumber.getText().toString() + "-" + year.getText().toString() + ".pdf";
        String filePath = "/sdcard/" + pdfName;

        File myFile = new File(filePath);

        try {
            FileOutputStream pdfStream = new FileOutputStream(myFile);
            document.writeTo(pdfStream);
            pdfStream.close();
            Toast.makeText(this, "Generated PDF: \n" + filePath, Toast.LENGTH_LONG).show();
        }

        catch (IOException e) {
            e.printStackTrace();

            // Any failure to open or write the file, such as storage access being refused, ends up
            // here and asks the user to grant storage permission.
            showErrorDialog("Select 'PERMISSION'\n" +
                    "to Enable or Disable Storage\n" + "to generate PDF");
        }

        // Closed on both paths, so the document's resources are released whether or not the write
        // succeeded.
        document.close();
    }


    /**
     * Binds the two PDF buttons and the layout that gets captured; it must run before
     * bindPdfListeners, which calls methods on those buttons.
     */
    private void bindPdfViews() {
        pdfGenerateButton = (Button) findViewById(R.id.PdfGenerateBar);
        pdfViewButton     = (Button) findViewById(R.id.PdfViewBar);
        pdfLayout         = (LinearLayout) findViewById(R.id.ll_PdfView);
    }


    private void bindPdfListeners() {

        pdfGenerateButton.setOnClickListener(this);
        pdfViewButton    .setOnClickListener(this);
    }

    /**
     * Attaches one watcher per deduction month; bindViews must have run first, or these fields are
     * still null.
     */
    private void addDeductionWatchers() {
        dedApr.addTextChangedListener(deductionAprWatcher);
        dedMay.addTextChangedListener(deductionMayWatcher);
        dedJun.addTextChangedListener(deductionJunWatcher);
        dedJul.addTextChangedListener(deductionJulWatcher);
        dedAug.addTextChangedListener(deductionAugWatcher);
        dedSep.addTextChangedListener(deductionSepWatcher);
        dedOct.addTextChangedListener(deductionOctWatcher);
        dedNov.addTextChangedListener(deductionNovWatcher);
        dedDec.addTextChangedListener(deductionDecWatcher);
        dedJan.addTextChangedListener(deductionJanWatcher);
        dedFeb.addTextChangedListener(deductionFebWatcher);
        dedMar.addTextChangedListener(deductionMarWatcher);
    }

    /**
     * Attaches the opening balance watcher to R.id.oBal through prevBalanceInput, then one watcher
     * for each recovery month.
     */
    private void addRecoveryWatchers() {
        prevBalanceInput.addTextChangedListener(openingBalanceWatcher);
        recApr.addTextChangedListener(recoveryAprWatcher);
        recMay.addTextChangedListener(recoveryMayWatcher);
        recJun.addTextChangedListener(recoveryJunWatcher);
        recJul.addTextChangedListener(recoveryJulWatcher);
        recAug.addTextChangedListener(recoveryAugWatcher);
        recSep.addTextChangedListener(recoverySepWatcher);
        recOct.addTextChangedListener(recoveryOctWatcher);
        recNov.addTextChangedListener(recoveryNovWatcher);
        recDec.addTextChangedListener(recoveryDecWatcher);
        recJan.addTextChangedListener(recoveryJanWatcher);
        recFeb.addTextChangedListener(recoveryFebWatcher);
        recMar.addTextChangedListener(recoveryMarWatcher);
    }

    /**
     * Writes "0" into an empty field so a later Double.parseDouble in calculate sees a number; the
     * zero stays visible in the form. Text that is not empty but is not numeric is left as it is.
     */
    public void defaultEmptyToZero(EditText editText) {
        if (editText.getText().toString().equals("")) {
            editText.setText("0");
        }
    }


    /**
     * Shows the interstitial when it has finished loading, and in that case starts nothing here;
     * otherwise it opens activityClass at once. onClick records the matching screen name in
     * pendingTarget before each call.
     */
    public void navigateWithAd(Class<? extends Activity> activityClass) {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            Intent intent = new Intent(this, activityClass);
            startActivity(intent);
        }
    }


    /**
     * Checks a year against 1964 to 2059. Inside that range it puts the year's rate into
     * interestRateField and any rate note into addlRateLabel. Outside it, it blinks the label,
     * focuses the year field, shows a toast and clears the year, year range, interest and rate
     * fields. rateForYear holds the same year table, so a rate change needs both.
     */
    public void applyRateForYear(Integer yearValue) {
        String toastMessage;

        if (yearValue < 1964) {
            addlRateLabel.setText("Years only 1964-2059");
            addlRateLabel.setTextColor(Color.YELLOW);
            addlRateLabel.startAnimation(createBlinkAnimation());
            year.requestFocus();
            toastMessage = "Please Enter Years More than 1964-2059 only";
        } else if (yearValue > 2059) {
            addlRateLabel.setText("Years only 1964-2059");
            addlRateLabel.setTextColor(Color.YELLOW);
            addlRateLabel.startAnimation(createBlinkAnimation());
            year.requestFocus();
            toastMessage = "Please Enter Years Between 1964-2059 only";
        } else {
            // Resets the label to white after any yellow warning an earlier out-of-range year left
            // on it.
            addlRateLabel.setTextColor(Color.WHITE);
            double interestRate;

            switch (yearValue) {
                case 1964: interestRate = 4.0;                addlRateLabel.setText(""); break;
                case 1965: interestRate = 4.25;               addlRateLabel.setText(""); break;
                case 1966: interestRate = 4.6;                addlRateLabel.setText(""); break;
                case 1967: interestRate = 4.8;                addlRateLabel.setText(""); break;
                case 1968: interestRate = 5.1;                addlRateLabel.setText(""); break;
                case 1969: interestRate = 5.25;               addlRateLabel.setText(""); break;
                case 1970: case 1974:
                    interestRate = 6.5;                       addlRateLabel.setText(""); break;
                case 1971: interestRate = 5.75;               addlRateLabel.setText(""); break;
                case 1972: case 1973: interestRate = 6.0;     addlRateLabel.setText(""); break;
                // 1975 and 1976 set no label text, so the label keeps whatever it held before.
                case 1975: case 1976: interestRate = 6.0;     break;
                case 1977:case 1978: case 1979: case 2003: case 2004: case 2005: case 2006:
                case 2007: case 2008: case 2009: case 2010:
                    interestRate = 8.0;                       addlRateLabel.setText(""); break;
                case 1980: interestRate = 8.5;                addlRateLabel.setText(""); break;
                case 1981: case 1982: case 2002:
                    interestRate = 9.0;                       addlRateLabel.setText(""); break;
                case 1983: case 2001:
                    interestRate = 9.5;                       addlRateLabel.setText(""); break;
                case 1984: interestRate = 10.0;               addlRateLabel.setText(""); break;
                case 1985: interestRate = 10.5;               addlRateLabel.setText(""); break;
                case 1986: case 1987: case 1988: case 1989: case 1990: case 1991:
                case 1992: case 1993: case 1994: case 1995: case 1996: case 1997: case 1998: case 1999:
                    interestRate = 12.0;                      addlRateLabel.setText(""); break;
                case 2000: interestRate = 11.0;               addlRateLabel.setText(""); break;
                // For years whose rate changed part-way, the field gets the rate from the start of
                // the year and the label carries the note; calculate and monthWiseInterest add the
                // in-year differences separately.
                case 2011: interestRate = 8.0;                addlRateLabel.setText("Intt Dec'11-Mar'12 8.6%"); break;
                case 2012: interestRate = 8.8;                addlRateLabel.setText(""); break;
                case 2013: case 2014: case 2015: interestRate = 8.7;addlRateLabel.setText(""); break;
                case 2016: interestRate = 8.1;                addlRateLabel.setText("Intt from Oct'16 8.0 %"); break;
                case 2017: interestRate = 7.9;                addlRateLabel.setText("Intt Q1 7.9%, Q2-Q3 7.8%, Q4 7.6%"); break;
                case 2018: interestRate = 7.6;                addlRateLabel.setText("Intt Q1-Q2 7.6%, Q3-Q4 8%"); break;
                case 2019: interestRate = 8.0;                addlRateLabel.setText("Intt Q1 8%, Q2,Q3,Q4 7.9%"); break;
                case 2020: interestRate = 7.1;                 addlRateLabel.setText("Intt Q1,Q2,Q3,Q4 7.1%"); break;
                // Every accepted year after 2020 lands here; for example 2030 gives 7.1 and an
                // empty label.
                default:   interestRate = 7.1;                addlRateLabel.setText("");
            }
            interestRateField.setText(formatter.format(interestRate));

            // In-range years return here, so the out-of-range clean-up below never runs for them.
            return;
        }

        // Reached only for out-of-range years; the toast sits 150 px below the vertical centre of
        // the screen.
        Toast toastAlert = Toast.makeText(this, toastMessage, Toast.LENGTH_SHORT);
        toastAlert.setGravity(Gravity.CENTER_VERTICAL, 0, 150);
        toastAlert.show();

        year.setText("");
        yearRange.setText("");
        interestAmountDisplay.setText("");
        interestRateField.setText("");
    }



    /**
     * Shows a message with one OK button handled by MainDismissListener, placed 50 px from the
     * left edge and 300 px from the top.
     */
    public void showErrorDialog(String message) {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle("Please !!!");
        alertDialog.setMessage(message);
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new MainDismissListener(this));

        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.LTGRAY));
        // TOP and LEFT gravity make x and y offsets from the top-left corner rather than from the
        // centre.
        lp.gravity= Gravity.TOP | Gravity.LEFT;
        lp.x = 50;
        lp.y = 300;

        alertDialog.show();
    }



    /**
     * Works like showErrorDialog but hands OK to MainCancelListener, and also blinks and focuses
     * the field the message is about, so the user sees which entry to fix.
     */
    public void showErrorDialogFocus(String message, EditText editText) {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle("Please !!!");
        alertDialog.setMessage(message);
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new MainCancelListener(this));

        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.LTGRAY));
        lp.gravity= Gravity.TOP | Gravity.LEFT;
        lp.x = 50;
        lp.y = 300;
        alertDialog.show();
        // The blink runs for about 4.65 s (see createBlinkAnimation) while focus moves to the
        // field.
        editText.startAnimation(createBlinkAnimation());
        editText.requestFocus();
    }


    /**
     * Inserts the whole form as one record, with the argument order matching the column order read
     * back in showData (column 1 onward). bindViews runs first so every field reference and the
     * database helper are fresh. A failure shows the same error toast as update.
     */
    public void addData(View v) {
        bindViews();

        try {
            database.insertData(officeName.getText().toString(),
                    employeeName.getText().toString(),
                    year.getText().toString(),
                    yearRange.getText().toString(),
                    accountNumber.getText().toString(),
                    interestRateEntry.getText().toString(),
                    additionalRateEntry.getText().toString(),
                    openingBalanceEntry.getText().toString(),

                    dedApr.getText().toString(),
                    dedMay.getText().toString(),
                    dedJun.getText().toString(),
                    dedJul.getText().toString(),
                    dedAug.getText().toString(),
                    dedSep.getText().toString(),

                    dedOct.getText().toString(),
                    dedNov.getText().toString(),
                    dedDec.getText().toString(),
                    dedJan.getText().toString(),
                    dedFeb.getText().toString(),
                    dedMar.getText().toString(),

                    recApr.getText().toString(),
                    recMay.getText().toString(),
                    recJun.getText().toString(),
                    recJul.getText().toString(),
                    recAug.getText().toString(),
                    recSep.getText().toString(),

                    recOct.getText().toString(),
                    recNov.getText().toString(),
                    recDec.getText().toString(),
                    recJan.getText().toString(),
                    recFeb.getText().toString(),
                    recMar.getText().toString(),

                    arrearsApr.getText().toString(),
                    arrearsMay.getText().toString(),
                    arrearsJun.getText().toString(),
                    arrearsJul.getText().toString(),
                    arrearsAug.getText().toString(),
                    arrearsSep.getText().toString(),

                    arrearsOct.getText().toString(),
                    arrearsNov.getText().toString(),
                    arrearsDec.getText().toString(),
                    arrearsJan.getText().toString(),
                    arrearsFeb.getText().toString(),
                    arrearsMar.getText().toString(),

                    totApr.getText().toString(),
                    totMay.getText().toString(),
                    totJun.getText().toString(),
                    totJul.getText().toString(),
                    totAug.getText().toString(),
                    totSep.getText().toString(),
                    totOct.getText().toString(),
                    totNov.getText().toString(),
                    totDec.getText().toString(),
                    totJan.getText().toString(),
                    totFeb.getText().toString(),
                    totMar.getText().toString(),

                    advApr.getText().toString(),
                    advMay.getText().toString(),
                    advJun.getText().toString(),
                    advJul.getText().toString(),
                    advAug.getText().toString(),
                    advSep.getText().toString(),
                    advOct.getText().toString(),
                    advNov.getText().toString(),
                    advDec.getText().toString(),
                    advJan.getText().toString(),
                    advFeb.getText().toString(),
                    advMar.getText().toString(),

                    prevTotApr.getText().toString(),
                    prevTotMay.getText().toString(),
                    prevTotJun.getText().toString(),
                    prevTotJul.getText().toString(),
                    prevTotAug.getText().toString(),
                    prevTotSep.getText().toString(),
                    prevTotOct.getText().toString(),
                    prevTotNov.getText().toString(),
                    prevTotDec.getText().toString(),
                    prevTotJan.getText().toString(),
                    prevTotFeb.getText().toString(),
                    prevTotMar.getText().toString(),

                    totalDeduction.getText().toString(),
                    totalRecovery.getText().toString(),
                    totalArrears.getText().toString(),
                    grossTotal.getText().toString(),
                    totalAdvance.getText().toString(),
                    openingBalanceLabel.getText().toString(),
                    depositDuration.getText().toString(),
                    interestAmountDisplay.getText().toString(),
                    balanceDisplay.getText().toString(),
                    totalAdvanceSummary.getText().toString(),
                    netBalanceDisplay.getText().toString());
        }

        catch(Exception e){
            Toast toast = Toast.makeText(getApplicationContext(), " == E R R O R == ",
                    Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP,0,150);
            toast.show();
        }
    }


    /**
     * Same placement and OK handling as showErrorDialog, titled for the cumulative interest text
     * that monthWiseInterest passes in.
     */
    public void showInterestDialog(String message) {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle("::: Periodic Interest :::");
        alertDialog.setMessage(message);

        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new MainDismissListener(this));

        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.LTGRAY));
        lp.gravity= Gravity.TOP | Gravity.LEFT;
        lp.x = 50;
        lp.y = 300;

        alertDialog.show();
    }

    /**
     * Opens Splash and finishes this screen, so Back from Splash does not return here.
     */
    public void back(View v) {
        Intent i = new Intent(this, Splash.class);

        this.startActivity(i);
        this.finish();
    }



    /**
     * Returns the rate for a year and, along the way, writes it into interestRateField and any
     * note into the tvAddlIntRate label, which it looks up again rather than using the bound
     * field. It does no range check. The rate starts at 9.5.
     */
    public Double rateForYear(int year) {
        TextView addlRateLabel = (TextView) findViewById(R.id.tvAddlIntRate);
        Double rate = 9.5;
        switch (year) {
            case 1964:
                rate = 4.0;
                addlRateLabel.setText("");
                break;
            case 1965:
                rate = 4.25;
                addlRateLabel.setText("");
                break;
            case 1966:
                rate = 4.6;
                addlRateLabel.setText("");
                break;
            case 1967:
                rate = 4.8;
                addlRateLabel.setText("");
                break;
            case 1968:
                rate = 5.1;
                addlRateLabel.setText("");
                break;
            case 1969:
                rate = 5.25;
                addlRateLabel.setText("");
                break;
            case 1970:
            case 1974:
                rate = 6.5;
                addlRateLabel.setText("");
                break;
            case 1971:
                rate = 5.75;
                addlRateLabel.setText("");
                break;
            case 1972:
            case 1973:
                rate = 6.0;
                addlRateLabel.setText("");
                break;
            // No label text is set for 1975 and 1976, so the label keeps its earlier content.
            case 1975:
            case 1976:
                rate = 6.0;
                break;
            case 1977:
            case 1978:
            case 1979:
            case 2003:
            case 2004:
            case 2005:
            case 2006:
            case 2007:
            case 2008:
            case 2009:
            case 2010:
                rate = 8.0;
                addlRateLabel.setText("");
                break;
            case 1980:
                rate = 8.5;
                addlRateLabel.setText("");
                break;
            case 1981:
            case 1982:
            case 2002:
                rate = 9.0;
                addlRateLabel.setText("");
                break;
            // No rate is assigned here, so 1983 and 2001 keep the starting value of 9.5, the same
            // rate that applyRateForYear gives them.
            case 1983:
            case 2001:
                addlRateLabel.setText("");
                break;
            case 1984:
                rate = 10.0;
                addlRateLabel.setText("");
                break;
            case 1985:
                rate = 10.5;
                addlRateLabel.setText("");
                break;
            case 1986:
            case 1987:
            case 1988:
            case 1989:
            case 1990:
            case 1991:
            case 1992:
            case 1993:
            case 1994:
            case 1995:
            case 1996:
            case 1997:
            case 1998:
            case 1999:
                rate = 12.0;
                addlRateLabel.setText("");
                break;
            case 2000:
                rate = 11.0;
                addlRateLabel.setText("");
                break;
            case 2011:
                rate = 8.0;
                addlRateLabel.setText("Intt Dec'11-Mar'12 8.6%");
                break;
            case 2012:
                rate = 8.8;
                addlRateLabel.setText("");
                break;
            case 2013:
            case 2014:
            case 2015:
                rate = 8.7;
                addlRateLabel.setText("");
                break;
            case 2016:
                rate = 8.1;
                addlRateLabel.setText("Intt from Oct'16 8.0 %");
                break;
            case 2017:
                rate = 7.9;
                addlRateLabel.setText("Intt Q1 7.9%, Q2-Q3 7.8%, Q4 7.6%");
                break;
            case 2018:
                rate = 7.6;
                addlRateLabel.setText("Intt Q1-Q2 7.6%, Q3-Q4 8%");
                break;
            case 2019:
                rate = 8.0;
                addlRateLabel.setText("Intt Q1 8.0%, Q2-Q4 7.9%");
                break;
            case 2020:
                rate = 7.1;
                addlRateLabel.setText("Intt Q1,Q2,Q3,Q4 7.1%");
                break;
            // Any year not listed, whether before 1964 or after 2020, gets 7.1.
            default:
                rate = 7.1;
                addlRateLabel.setText("");
        }
        // Writing the field here keeps the displayed rate the same as the returned one, formatted
        // to two decimals at most.
        interestRateField.setText(formatter.format(rate));
        return rate;
    }


    /**
     * Recomputes the whole year from the form. For each month from April to March it totals
     * deductions, recoveries and arrears, then carries the running balance forward after that
     * month's advance. It then fills the yearly totals and, for a year from 1964 to 2040, the
     * interest and the closing balances. A NumberFormatException stops it wherever it occurs, and
     * fields already written keep their new values.
     */
    public void calculate(View v) {
        this.interestToggle = (EditText) findViewById(R.id.etToggleRate);
        // The toggle's text is the mode flag. "Manual" keeps the typed rate; "Auto" also turns on
        // the in-year adjustments below; any other text uses rateForYear but skips the
        // adjustments.
        String autoOrMan = interestToggle.getText().toString();

        Double marTot, febTot, janTot, decTot, novTot, octTot, sepTot, augTot, julTot, junTot, mayTot, aprTot, tot, totDed, totRec, totArr;
        Double marBal, febBal, janBal, decBal, novBal, octBal, sepBal, augBal, julBal, junBal, mayBal, aprBal, Bal;
        Double interestRate;
        try {

            // Arrears and advances are parsed with Double.parseDouble rather than parseOrZero, so
            // they are filled with "0" first. Deductions and recoveries go through parseOrZero and
            // stay empty in the form.
            defaultEmptyToZero(arrearsApr);
            defaultEmptyToZero(advApr);

            defaultEmptyToZero(prevBalanceInput);
            // prevBalanceInput is the R.id.oBal field, the opening balance, which has just been
            // defaulted to "0" if it was empty.
            Double prevBalanceInputDouble = parseOrZero(prevBalanceInput.getText().toString());

            Double aprDedAmount = parseOrZero(dedApr.getText().toString());
            Double aprRecAmount = parseOrZero(recApr.getText().toString());

            Double aprArrAmount = Double.parseDouble(arrearsApr.getText().toString());
            Double aprAdvAmount = Double.parseDouble(advApr.getText().toString());

            aprTot = aprDedAmount + aprRecAmount + aprArrAmount;

            // April starts from the opening balance. With 50000 opening, 2000 deducted and 10000
            // advanced, aprTot is 2000 and aprBal is 50000 + 2000 - 10000 = 42000.
            aprBal = (prevBalanceInputDouble + aprTot) - aprAdvAmount;

            totApr.setText(formatter.format(aprTot));
            prevTotApr.setText(formatter.format(aprBal));

            //========
            defaultEmptyToZero(arrearsMay);
            defaultEmptyToZero(advMay);


            Double mayDedAmount = parseOrZero(dedMay.getText().toString());
            Double mayRecAmount = parseOrZero(recMay.getText().toString());
            Double mayArrAmount = Double.parseDouble(arrearsMay.getText().toString());
            Double mayAdvAmount = Double.parseDouble(advMay.getText().toString());

            mayTot = mayDedAmount + mayRecAmount + mayArrAmount;
            // Each later month carries the previous month's balance forward. With aprBal 42000,
            // mayTot 2000 and no advance, mayBal is 44000. All twelve blocks follow this pattern,
            // so a change to one formula must be repeated in all of them.
            mayBal = mayTot - mayAdvAmount + aprBal;

            totMay.setText(formatter.format(mayTot));
            // Recomputes the same value as mayBal rather than reusing it; the two expressions must
            // stay equal.
            prevTotMay.setText(formatter.format(mayTot - mayAdvAmount + aprBal));

            //========
            defaultEmptyToZero(arrearsJun);
            defaultEmptyToZero(advJun);
            Double junDedAmount = parseOrZero(dedJun.getText().toString());
            Double junRecAmount = parseOrZero(recJun.getText().toString());
            Double junArrAmount = Double.parseDouble(arrearsJun.getText().toString());
            Double junAdvAmount = Double.parseDouble(advJun.getText().toString());

            // June onward use the same terms in a different order: month total plus the previous
            // balance minus the advance.
            junTot = junDedAmount + junRecAmount + junArrAmount;
            junBal = junTot + mayBal - junAdvAmount;

            totJun.setText(formatter.format(junTot));
            prevTotJun.setText(formatter.format(junBal));

            //========
            defaultEmptyToZero(arrearsJul);
            defaultEmptyToZero(advJul);
            Double julDedAmount = parseOrZero(dedJul.getText().toString());
            Double julRecAmount = parseOrZero(recJul.getText().toString());
            Double julArrAmount = Double.parseDouble(arrearsJul.getText().toString());
            Double julAdvAmount = Double.parseDouble(advJul.getText().toString());

            julTot = julDedAmount + julRecAmount + julArrAmount;
            julBal = julTot + junBal - julAdvAmount;

            totJul.setText(formatter.format(julTot));
            prevTotJul.setText(formatter.format(julBal));

            //========
            defaultEmptyToZero(arrearsAug);
            defaultEmptyToZero(advAug);

            Double augDedAmount = parseOrZero(dedAug.getText().toString());
            Double augRecAmount = parseOrZero(recAug.getText().toString());
            Double augArrAmount = Double.parseDouble(arrearsAug.getText().toString());
            Double augAdvAmount = Double.parseDouble(advAug.getText().toString());

            augTot = augDedAmount + augRecAmount + augArrAmount;
            augBal = augTot + julBal - augAdvAmount;

            totAug.setText(formatter.format(augTot));
            prevTotAug.setText(formatter.format(augBal));

            //========
            defaultEmptyToZero(arrearsSep);
            defaultEmptyToZero(advSep);

            Double sepDedAmount = parseOrZero(dedSep.getText().toString());
            Double sepRecAmount = parseOrZero(recSep.getText().toString());
            Double sepArrAmount = Double.parseDouble(arrearsSep.getText().toString());
            Double sepAdvAmount = Double.parseDouble(advSep.getText().toString());

            sepTot = sepDedAmount + sepRecAmount + sepArrAmount;
            sepBal = sepTot + augBal - sepAdvAmount;

            totSep.setText(formatter.format(sepTot));
            prevTotSep.setText(formatter.format(sepBal));

            //========
            defaultEmptyToZero(arrearsOct);
            defaultEmptyToZero(advOct);

            Double octDedAmount = parseOrZero(dedOct.getText().toString());
            Double octRecAmount = parseOrZero(recOct.getText().toString());
            Double octArrAmount = Double.parseDouble(arrearsOct.getText().toString());
            Double octAdvAmount = Double.parseDouble(advOct.getText().toString());

            octTot = octDedAmount + octRecAmount + octArrAmount;
            octBal = octTot + sepBal - octAdvAmount;

            totOct.setText(formatter.format(octTot));
            prevTotOct.setText(formatter.format(octBal));

            //========
            defaultEmptyToZero(arrearsNov);
            defaultEmptyToZero(advNov);

            Double novDedAmount = parseOrZero(dedNov.getText().toString());
            Double novRecAmount = parseOrZero(recNov.getText().toString());
            Double novArrAmount = Double.parseDouble(arrearsNov.getText().toString());
            Double novAdvAmount = Double.parseDouble(advNov.getText().toString());

            novTot = novDedAmount + novRecAmount + novArrAmount;
            novBal = novTot + octBal - novAdvAmount;

            totNov.setText(formatter.format(novTot));
            prevTotNov.setText(formatter.format(novBal));

            //========
            defaultEmptyToZero(arrearsDec);
            defaultEmptyToZero(advDec);

            Double decDedAmount = parseOrZero(dedDec.getText().toString());
            Double decRecAmount = parseOrZero(recDec.getText().toString());
            Double decArrAmount = Double.parseDouble(arrearsDec.getText().toString());
            Double decAdvAmount = Double.parseDouble(advDec.getText().toString());

            decTot = decDedAmount + decRecAmount + decArrAmount;
            decBal = decTot + novBal - decAdvAmount;

            totDec.setText(formatter.format(decTot));
            prevTotDec.setText(formatter.format(decBal));

            //========
            defaultEmptyToZero(arrearsJan);
            defaultEmptyToZero(advJan);
            Double janDedAmount = parseOrZero(dedJan.getText().toString());
            Double janRecAmount = parseOrZero(recJan.getText().toString());
            Double janArrAmount = Double.parseDouble(arrearsJan.getText().toString());
            Double janAdvAmount = Double.parseDouble(advJan.getText().toString());

            janTot = janDedAmount + janRecAmount + janArrAmount;
            janBal = janTot + decBal - janAdvAmount;

            totJan.setText(formatter.format(janTot));
            prevTotJan.setText(formatter.format(janBal));

            //========
            defaultEmptyToZero(arrearsFeb);
            defaultEmptyToZero(advFeb);
            Double febDedAmount = parseOrZero(dedFeb.getText().toString());
            Double febRecAmount = parseOrZero(recFeb.getText().toString());
            Double febArrAmount = Double.parseDouble(arrearsFeb.getText().toString());
            Double febAdvAmount = Double.parseDouble(advFeb.getText().toString());

            febTot = febDedAmount + febRecAmount + febArrAmount;
            febBal = febTot + janBal - febAdvAmount;

            totFeb.setText(formatter.format(febTot));
            prevTotFeb.setText(formatter.format(febBal));

            //========
            defaultEmptyToZero(arrearsMar);
            defaultEmptyToZero(advMar);
            Double marDedAmount = parseOrZero(dedMar.getText().toString());
            Double marRecAmount = parseOrZero(recMar.getText().toString());
            Double marArrAmount = Double.parseDouble(arrearsMar.getText().toString());
            Double marAdvAmount = Double.parseDouble(advMar.getText().toString());

            marTot = marDedAmount + marRecAmount + marArrAmount;
            // March closes the chain. With 50000 opening, 2000 deducted every month and no
            // advances, the balance reaches 74000.
            marBal = marTot + febBal - marAdvAmount;

            totMar.setText(formatter.format(marTot));
            prevTotMar.setText(formatter.format(marBal));

            // March's balance is also written to the grand figure, the closing amount before
            // interest.
            grandPrevTotal.setText(formatter.format(marBal));

            //NOW CALCULATION OF TOTAL FIELDS AND FINAL DEPOSIT-DURATION
            totDed = (aprDedAmount + mayDedAmount + junDedAmount + julDedAmount + augDedAmount + sepDedAmount +
                    octDedAmount + novDedAmount + decDedAmount + janDedAmount + febDedAmount + marDedAmount);

            // Each yearly sum adds the twelve parsed values rather than the formatted field text,
            // so no two-decimal rounding enters the totals.
            totRec = (aprRecAmount + mayRecAmount + junRecAmount + julRecAmount + augRecAmount + sepRecAmount +
                    octRecAmount + novRecAmount + decRecAmount + janRecAmount + febRecAmount + marRecAmount);

            totArr = (aprArrAmount + mayArrAmount + junArrAmount + julArrAmount + augArrAmount + sepArrAmount +
                    octArrAmount + novArrAmount + decArrAmount + janArrAmount + febArrAmount + marArrAmount);

            Double totAdvAmount = aprAdvAmount + mayAdvAmount + junAdvAmount + julAdvAmount + augAdvAmount + sepAdvAmount +
                    octAdvAmount + novAdvAmount + decAdvAmount + janAdvAmount + febAdvAmount + marAdvAmount;

            // tot sums the twelve monthly totals, so it equals totDed + totRec + totArr; advances
            // are kept apart in totAdvAmount.
            tot = (aprTot + mayTot + junTot + julTot + augTot + sepTot + octTot + novTot + decTot +
                    janTot + febTot + marTot);

            // These summary fields only display results; calculate never reads them back.
            totalDeduction.setText(formatter.format(totDed));
            totalRecovery.setText(formatter.format(totRec));
            totalArrears.setText(formatter.format(totArr));
            totalAdvance.setText(formatter.format(totAdvAmount));
            grossTotal.setText(formatter.format(tot));

            // depositDuration receives the gross yearly total tot.
            openingBalanceText.setText(formatter.format(prevBalanceInputDouble));
            depositDuration.setText(formatter.format(tot));
            totalAdvanceText.setText(formatter.format(totAdvAmount));

            // The first step that needs the year: empty or non-numeric text throws here and ends
            // the method, with every month and total field already updated.
            Integer yrValue = Integer.parseInt(year.getText().toString());
            Integer range = yrValue + 1;
            interestRate = null;

            // For year 2019 the range field shows "-2020"; saveUpdate later requires this field to
            // hold at least four characters.
            yearRange.setText("-" + Integer.toString(range));

            // Years below 1964 or above 2040 leave interestRate null and clear the year and result
            // fields; the method then returns after the adjustment switch without computing
            // interest.
            if (yrValue < 1964) {
                addlRateLabel.setText("Years not before 1964");
                Toast toastAlert = Toast.makeText(this, "Please Enter Years Between 1964-2040 only", Toast.LENGTH_SHORT);
                toastAlert.setGravity(Gravity.CENTER, 0, 0);
                toastAlert.show();
                year.setText("");
                yearRange.setText("");
                interestAmountDisplay.setText("");
                balanceDisplay.setText("");
                netBalanceDisplay.setText("");
            } else if (yrValue > 2040) {
                addlRateLabel.setText("Years only 1964-2040");
                Toast toastAlert = Toast.makeText(this, "Please Enter Years Between 1964-2040 only", Toast.LENGTH_SHORT);
                toastAlert.setGravity(Gravity.CENTER, 0, 0);
                toastAlert.show();
                year.setText("");
                yearRange.setText("");
                interestAmountDisplay.setText("");
                balanceDisplay.setText("");
                netBalanceDisplay.setText("");
            } else {
                // The field's current rate is parsed before the mode check, so an empty rate field
                // throws here even in Auto mode, before rateForYear would have replaced it.
                interestRate = Double.parseDouble(interestRateField.getText().toString());
                if (autoOrMan.equals("Manual")) {
                    addlRateLabel.setText("");
                } else {
                    // Auto mode swaps in the table rate, which rateForYear also writes back into
                    // the field.
                    interestRate = rateForYear(yrValue);
                }
            }

            // extra interest for years whose rate changed within the year
            Double prvInterestAdjustAmount = 0.0;

            // In Auto mode, years whose rate changed part-way add or subtract interest on the
            // affected month-end balances at the difference between rates, each month counting
            // 1/1200 of the annual percentage. For 2011, four balances of 100000 at 0.6 give
            // 400000 * 0.6 / 1200 = 200. The results match the label notes: 8.0 + 0.6 = 8.6 from
            // December, and 8.1 - 0.1 = 8.0 from October for 2016.
            switch (yrValue) {
                case 2011:
                    if (yrValue == 2011 && autoOrMan.equals("Auto")) {
                        Double intRatePrev = 0.6;
                        prvInterestAdjustAmount = (decBal + janBal + febBal + marBal) * intRatePrev / 1200;
                    } else {
                        addlRateLabel.setText("");
                    }
                    break;

                case 2016:
                    if (yrValue == 2016 && autoOrMan.equals("Auto")) {
                        Double intRatePrev = 0.1;
                        // 2016 takes 0.1 off from October to March, so the minus sign applies to
                        // the whole product.
                        prvInterestAdjustAmount = -((octBal + novBal + decBal + janBal + febBal + marBal) * intRatePrev / 1200);
                    } else {
                        addlRateLabel.setText("");
                    }
                    break;

                case 2017:
                    if (yrValue == 2017 && autoOrMan.equals("Auto")) {
                        Double intRatePrev = 0.1;
                        Double intRatePrevJanToMar = intRatePrev + 0.2;

                        // 2017 steps down twice: 7.9 - 0.1 = 7.8 from July to December, and 7.9 -
                        // 0.3 = 7.6 from January to March, matching the note that rateForYear
                        // writes.
                        prvInterestAdjustAmount = -((julBal + augBal + sepBal + octBal + novBal + decBal) * intRatePrev / 1200)
                                + -((janBal + febBal + marBal) * intRatePrevJanToMar / 1200);
                    } else {
                        addlRateLabel.setText("");
                    }
                    break;

                case 2018:
                    if (yrValue == 2018 && autoOrMan.equals("Auto")) {
                        Double intRatePrev = 0.4;
                        // 2018 adds 0.4 from October, which takes 7.6 to 8.0.
                        prvInterestAdjustAmount = (octBal + novBal + decBal + janBal + febBal + marBal) * intRatePrev / 1200;
                    } else {
                        addlRateLabel.setText("");
                    }
                    break;

                case 2019:
                    if (yrValue == 2019 && autoOrMan.equals("Auto")) {
                        Double intRatePrev = 0.1;
                        // 2019 subtracts 0.1 from July onward, which takes 8.0 to 7.9.
                        prvInterestAdjustAmount = -((julBal + augBal + sepBal + octBal + novBal + decBal + janBal + febBal + marBal) * intRatePrev / 1200);
                    } else {
                        addlRateLabel.setText("");
                    }
                    break;

                default:
                    // Every other year clears the rate note.
                    addlRateLabel.setText("");
            }

            // Interest is charged on the sum of the twelve month-end balances at one twelfth of
            // the annual rate each month. This sum must come from the same balances that were
            // written to the prevTot fields.
            Bal = (aprBal + mayBal + junBal + julBal + augBal + sepBal + octBal + novBal + decBal + janBal + febBal + marBal);

            // year outside the accepted range: nothing left to compute
            if (interestRate == null) {
                return;
            }

            interestRateField.setText(formatter.format(interestRate));

            double interestAmount;

            if (yrValue == 2016 || yrValue == 2017 || yrValue == 2018 || yrValue == 2019 || yrValue == 2011) {
                // With twelve balances of 100000, Bal is 1200000, and at 7.1 that gives 1200000 *
                // 7.1 / 1200 = 7100. The adjustment is added before rounding to a whole amount; in
                // Manual mode it stays 0.0.
                interestAmount = Math.round(Bal * interestRate / 1200 + prvInterestAdjustAmount);
            } else {
                interestAmount = Math.round(Bal * interestRate / 1200);
            }

            interestAmountDisplay.setText(formatter.format(interestAmount));

            // The closing balance is opening plus gross total plus interest. With opening 50000,
            // tot 24000 and interest 3000 it is 77000.
            balanceDisplay.setText(formatter.format(tot + prevBalanceInputDouble + interestAmount));

            // The net figure subtracts the year's advances, so 10000 advanced gives 67000. It is
            // stored as column 91, which setObFromPrYear reads as the next year's opening balance.
            netBalanceDisplay.setText(formatter.format(tot + prevBalanceInputDouble + interestAmount - totAdvAmount));

        } catch (NumberFormatException nfe) {

        }
    }

    // Whether a record for the previous year exists for the current account
    public boolean yearRecordExists() {

        // Throws NumberFormatException for an empty or non-numeric year, which the caller must
        // handle. For year 2020 the lookup is made with "2019".
        int yearInt = Integer.parseInt(year.getText().toString());
        int srchYear = yearInt - 1;

        boolean yearExists = database.recordExists(accountNumber.getText().toString(),
                String.valueOf(srchYear));

        return yearExists;
    }

    /**
     * Asks for confirmation. The dialog cannot be dismissed with Back or an outside tap, so the
     * user must pick a button; Yes goes to DeleteAccountClickListener and No to
     * CancelClickListener.
     */
    public void delete(View v) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        alertDialogBuilder.setMessage(" :: Really  D E L E T E . . . ? :: !!!");

        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton("Yes",new DeleteAccountClickListener(this));
        alertDialogBuilder.setNegativeButton("No", new CancelClickListener(this));

        AlertDialog alertDialog = alertDialogBuilder.create();

        alertDialog.setTitle("Alert !!!");

        alertDialog.show();
    }

    /**
     * Confirmation dialog: Yes goes to MainExitListener and No to DismissClickListener.
     */
    public void exit(View view) {

        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("Exit");
        dialog.setMessage("Are you sure you want to exit?");
        dialog.setPositiveButton(android.R.string.yes, new MainExitListener(this));
        dialog.setNegativeButton(android.R.string.no, new DismissClickListener(this));
        dialog.show();

    }

    /**
     * Flips the mode text that calculate and monthWiseInterest read. "Auto" becomes "Manual" and
     * unlocks interestRateField for typing; any other text becomes "Auto" and locks the field
     * again. Both branches grey the toggle text and show a toast near the top.
     */
    public void intRateToggle(View v){
        interestToggle = (EditText) findViewById(R.id.etToggleRate);

        String  autoOrMan = interestToggle.getText().toString();

        interestRateField = (EditText) findViewById(R.id.InterestRate);

        if( autoOrMan.equals("Auto") ){
            interestToggle.setText("Manual");
            interestToggle.setTextColor(Color.GRAY);
            interestRateField.setEnabled(true);
            Toast toast = Toast.makeText(getApplicationContext(), "::: M A N U A L   I N T E R E S T :::",
                    Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP,0,150);
            toast.show();
        }else{
            interestToggle.setText("Auto");
            interestToggle.setTextColor(Color.GRAY);
            interestRateField.setEnabled(false);
            Toast toast = Toast.makeText(getApplicationContext(), "::: A U T O   I N T E R E S T :::",
                    Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP,0,150);
            toast.show();
        }
    }

    // Whether the entered opening balance equals the previous year's closing balance
    public boolean balanceMatchesRecord() {
        // Reads column 91, the stored net balance, from every previous-year row of this account
        // and compares it exactly with the opening balance field; any one equal row makes the
        // result true. So "78394" matches a stored "78394", while 100.005 does not match 100.01. A
        // stored value that is not numeric throws to the caller.
        boolean match = false;
        // An empty opening balance throws NumberFormatException to the caller.
        double openingBalance = Double.parseDouble(prevBalanceInput.getText().toString());
        int currYear = Integer.parseInt(year.getText().toString());
        int prevYear = currYear - 1;
        Cursor ans = database.findRecord(
                accountNumber.getText().toString(), prevYear+"");

        // With no previous-year rows the loop never runs and the result stays false.
        while (ans.moveToNext()) {
            double prevClosingBalance = Double.parseDouble(ans.getString(91));
            if ( openingBalance == prevClosingBalance ){
                match = true;
            }
        }
        ans.close();
        return match;
    }

    // Blinking animation used to point at a field with an error
    public Animation createBlinkAnimation() {
        // Fades from opaque to transparent in 150 ms, then repeats 30 more times in reverse. That
        // is 31 passes, about 4.65 s of blinking. No fill-after is set, so the view looks normal
        // again at the end.
        Animation anim = new AlphaAnimation(1, 0);
        anim.setDuration(150);
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(30);
        anim.setRepeatMode(Animation.REVERSE);
        return anim;
    }


    // Shows the interest accumulated up to the tapped month
    public void monthWiseInterest(View v) {

        try {
            // Runs the full calculation first so the prevTot fields hold current month-end
            // balances, which are then read back as text. If calculate stopped early, stale or
            // unparsable values end this method in the outer catch with no dialog.
            calculate(null);
            Double marBal, febBal, janBal, decBal, novBal, octBal, sepBal, augBal, julBal, junBal, mayBal, aprBal;
            // Parsing text that calculate wrote through formatter brings in its two-decimal
            // rounding, so these balances can differ from calculate's internal ones by up to
            // 0.005.
            aprBal = Double.parseDouble(prevTotApr.getText().toString());
            mayBal = Double.parseDouble(prevTotMay.getText().toString());
            junBal = Double.parseDouble(prevTotJun.getText().toString());
            julBal = Double.parseDouble(prevTotJul.getText().toString());
            augBal = Double.parseDouble(prevTotAug.getText().toString());
            sepBal = Double.parseDouble(prevTotSep.getText().toString());
            octBal = Double.parseDouble(prevTotOct.getText().toString());
            novBal = Double.parseDouble(prevTotNov.getText().toString());
            decBal = Double.parseDouble(prevTotDec.getText().toString());
            janBal = Double.parseDouble(prevTotJan.getText().toString());
            febBal = Double.parseDouble(prevTotFeb.getText().toString());
            marBal = Double.parseDouble(prevTotMar.getText().toString());

            Double julAdjust = 0.0;
            Double augAdjust = 0.0;
            Double sepAdjust = 0.0;
            Double octAdjust = 0.0;
            Double novAdjust = 0.0;
            Double decAdjust = 0.0;
            Double janAdjust = 0.0;
            Double febAdjust = 0.0;
            Double marAdjust = 0.0;

            Integer yearValue = Integer.parseInt(year.getText().toString());
            // The rate is parsed before the mode check, so an empty rate field ends the method
            // silently even in Auto mode.
            Double interestRate = Double.parseDouble(interestRateField.getText().toString());
            interestToggle = (EditText) findViewById(R.id.etToggleRate);
            String autoOrMan = interestToggle.getText().toString();
            TextView addlRateView = (TextView) findViewById(R.id.tvAddlIntRate);

            // Manual mode keeps the typed rate and adds nothing, because every adjustment value
            // stays 0.0.
            boolean manType = autoOrMan.equals("Manual");
            if(manType) {
                addlRateView.setText("");
            }
            else {

                // Auto mode uses the table rate plus per-month adjustments. Here the sign is
                // carried in the weight, for example -0.1 for 2016, where calculate negates the
                // sum instead; both give the same total.
                interestRate = rateForYear(yearValue);

                // Same year cases as calculate; a change to either must be repeated in the other
                // so the monthly figures agree with the yearly interest.
                switch (yearValue) {
                    case 2011:
                        if(yearValue == 2011 && autoOrMan.equals("Auto")) {
                            Double rateWeight = 0.6;
                            decAdjust = decBal * rateWeight / 1200;
                            janAdjust = janBal * rateWeight / 1200;
                            febAdjust = febBal * rateWeight / 1200;
                            marAdjust = marBal * rateWeight / 1200;
                        }else {
                            addlRateLabel.setText("");
                        }
                        break;

                    case 2016:
                        if(yearValue == 2016 && autoOrMan.equals("Auto")) {
                            Double rateWeight = -0.1;
                            octAdjust = octBal * rateWeight / 1200;
                            novAdjust = novBal * rateWeight / 1200;
                            decAdjust = decBal * rateWeight / 1200;
                            janAdjust = janBal * rateWeight / 1200;
                            febAdjust = febBal * rateWeight / 1200;
                            marAdjust = marBal * rateWeight / 1200;
                        }else {
                            addlRateLabel.setText("");
                        }
                        break;

                    case 2017:
                        if(yearValue == 2017 && autoOrMan.equals("Auto")) {
                            Double rateWeight = -0.1;
                            Double rateWeightJanToMar = rateWeight + -0.2;
                            julAdjust = julBal * rateWeight / 1200;
                            augAdjust = augBal * rateWeight / 1200;
                            sepAdjust = sepBal * rateWeight / 1200;
                            octAdjust = octBal * rateWeight / 1200;
                            novAdjust = novBal * rateWeight / 1200;
                            decAdjust = decBal * rateWeight / 1200;
                            // January to March take the deeper -0.3 step, which brings 7.9 down to
                            // 7.6.
                            janAdjust = janBal * rateWeightJanToMar / 1200;
                            febAdjust = febBal * rateWeightJanToMar / 1200;
                            marAdjust = marBal * rateWeightJanToMar / 1200;
                        }
                        break;

                    case 2018:
                        if(yearValue == 2018 && autoOrMan.equals("Auto")) {
                            Double rateWeight = 0.4;
                            octAdjust = octBal * rateWeight / 1200;
                            novAdjust = novBal * rateWeight / 1200;
                            decAdjust = decBal * rateWeight / 1200;
                            janAdjust = janBal * rateWeight / 1200;
                            febAdjust = febBal * rateWeight / 1200;
                            marAdjust = marBal * rateWeight / 1200;
                        }else {
                            addlRateLabel.setText("");
                        }
                        break;

                    case 2019:
                        if(yearValue == 2019 && autoOrMan.equals("Auto")) {
                            Double rateWeight = -0.1;
                            julAdjust = julBal * rateWeight / 1200;
                            augAdjust = augBal * rateWeight / 1200;
                            sepAdjust = sepBal * rateWeight / 1200;
                            octAdjust = octBal * rateWeight / 1200;
                            novAdjust = novBal * rateWeight / 1200;
                            decAdjust = decBal * rateWeight / 1200;
                            janAdjust = janBal * rateWeight / 1200;
                            febAdjust = febBal * rateWeight / 1200;
                            marAdjust = marBal * rateWeight / 1200;
                        }
                        break;
                    default:
                        addlRateLabel.setText("");
                } //end switch for year-based interest rate

            } //end if for auto-interest

            // Each month's interest is its balance times one twelfth of the annual percentage: an
            // April balance of 52000 at 7.1 gives 52000 * 7.1 / 1200, about 307.67.
            Double intrateApr = aprBal * interestRate / 1200;
            Double intrateMay = mayBal * interestRate / 1200;
            Double intrateJun = junBal * interestRate / 1200;
            Double intrateJul = julBal * interestRate / 1200;
            Double intrateAug = augBal * interestRate / 1200;
            Double intrateSep = sepBal * interestRate / 1200;
            Double intrateOct = octBal * interestRate / 1200;
            Double intrateNov = novBal * interestRate / 1200;
            Double intrateDec = decBal * interestRate / 1200;
            Double intrateJan = janBal * interestRate / 1200;
            Double intrateFeb = febBal * interestRate / 1200;
            Double intrateMar = marBal * interestRate / 1200;

            StringBuilder interestAmountString = new StringBuilder();

            // The tapped view's id decides how many months are summed, from April through that
            // month, with each month's adjustment added once it is reached. An id other than the
            // twelve month views returns without a dialog.
            switch (v.getId()) {

                case R.id.etApr:
                    // Rounded to two decimals through formatter and parsed back to a double for
                    // the message.
                    double inAprInt = Double.valueOf(formatter.format( intrateApr ));
                    interestAmountString.append("Interest Up to April = ").append(inAprInt);
                    break;
                case R.id.etMay:
                    double inMayInt = Double.valueOf(formatter.format( intrateApr+intrateMay ));
                    interestAmountString.append("Interest Up to May = ").append(inMayInt);
                    break;
                case R.id.etJun:
                    double inJunInt = Double.valueOf(formatter.format( intrateApr+intrateMay+intrateJun ));
                    interestAmountString.append("Interest Up to June = ").append(inJunInt);
                    break;
                case R.id.etJul:
                    // July is the earliest month an adjustment can fall in, for 2017 and 2019.
                    double inJulInt = Double.valueOf(formatter.format( intrateApr+intrateMay+intrateJun+intrateJul+julAdjust ));
                    interestAmountString.append("Interest Up to July = ").append(inJulInt);
                    break;
                case R.id.etAug:
                    double inAugInt = Double.valueOf(formatter.format( intrateApr+intrateMay+intrateJun+intrateJul+intrateAug+
                            julAdjust+augAdjust ));
                    interestAmountString.append("Interest Up to August = ").append(inAugInt);
                    break;
                case R.id.etSep:
                    double inSepInt = Double.valueOf(formatter.format( intrateApr+intrateMay+intrateJun+intrateJul+intrateAug+intrateSep+
                            julAdjust+augAdjust+sepAdjust ));
                    interestAmountString.append("Interest Up to September = ").append(inSepInt);
                    break;
                case R.id.etOct:
                    double inOctInt = Double.valueOf(formatter.format( intrateApr+intrateMay+intrateJun+intrateJul+intrateAug+intrateSep+intrateOct+
                            julAdjust+augAdjust+sepAdjust+octAdjust ));
                    interestAmountString.append("Interest Up to October = ").append(inOctInt);
                    break;
                case R.id.etNov:
                    double inNovInt = Double.valueOf(formatter.format( intrateApr+intrateMay+intrateJun+intrateJul+intrateAug+intrateSep+intrateOct+intrateNov+
                            julAdjust+augAdjust+sepAdjust+octAdjust+novAdjust ));
                    interestAmountString.append("Interest Up to November = ").append(inNovInt);
                    break;
                case R.id.etDec:
                    double inDecInt = Double.valueOf(formatter.format( intrateApr+intrateMay+intrateJun+intrateJul+intrateAug+intrateSep+intrateOct+intrateNov+intrateDec+
                            julAdjust+augAdjust+sepAdjust+octAdjust+novAdjust+decAdjust ));
                    interestAmountString.append("Interest Up to December = ").append(inDecInt);
                    break;
                case R.id.etJan:
                    double inJanInt = Double.valueOf(formatter.format( intrateApr+intrateMay+intrateJun+intrateJul+intrateAug+intrateSep+intrateOct+intrateNov+intrateDec+intrateJan+
                            julAdjust+augAdjust+sepAdjust+octAdjust+novAdjust+decAdjust+janAdjust ));
                    interestAmountString.append("Interest Up to January = ").append(inJanInt);
                    break;
                case R.id.etFeb:
                    double inFebInt = Double.valueOf(formatter.format( intrateApr+intrateMay+intrateJun+intrateJul+intrateAug+intrateSep+intrateOct+intrateNov+intrateDec+intrateJan+intrateFeb+
                            julAdjust+augAdjust+sepAdjust+octAdjust+novAdjust+decAdjust+janAdjust+febAdjust ));
                    interestAmountString.append("Interest Up to February = ").append(inFebInt);
                    break;
                case R.id.etMar:
                    // The March figure adds unrounded monthly interest and rounds to two decimals,
                    // so it can differ slightly from the whole-number interest that calculate
                    // shows.
                    double inMarInt = Double.valueOf(formatter.format( intrateApr+intrateMay+intrateJun+intrateJul+intrateAug+intrateSep+intrateOct+intrateNov+intrateDec+intrateJan+intrateFeb+intrateMar+
                            julAdjust+augAdjust+sepAdjust+octAdjust+novAdjust+decAdjust+janAdjust+febAdjust+marAdjust ));
                    interestAmountString.append("Interest Up to March = ").append(inMarInt);
                    break;
                default:
                    return;
            }
            // Reached only when a month id matched.
            showInterestDialog(interestAmountString.toString());

        } catch (Exception e) {  }

    } //end of monthWiseInterest(View v)


    /**
     * Looks up every form view and stores it in the fields. onCreate runs it before attaching
     * watchers, and addData runs it again before reading values. It also creates a fresh
     * AccountDatabase.
     */
    public void bindViews(){

        officeName       = (EditText) findViewById(R.id.etOfcName);
        employeeName     = (EditText) findViewById(R.id.etName);
        year             = (EditText) findViewById(R.id.Year1);
        yearRange        = (EditText) findViewById(R.id.Year2);
        accountNumber    = (EditText) findViewById(R.id.etAcNo);
        interestRateEntry   = (EditText) findViewById(R.id.InterestRate);
        // The same tvAddlIntRate view as addlRateLabel, so the note that rateForYear writes is
        // what addData and update store as the additional rate.
        additionalRateEntry = (EditText) findViewById(R.id.tvAddlIntRate);
        openingBalanceEntry = (EditText) findViewById(R.id.oBal);

        database = new AccountDatabase(this);


        socialMenu        = (FloatingActionMenu) findViewById(R.id.social_floating_menu);


        // The same view as openingBalanceEntry; calculate reads the opening balance through this
        // name.
        prevBalanceInput  = (EditText) findViewById(R.id.oBal);

        accountNumber     = (EditText) findViewById(R.id.etAcNo);

        interestRateField = (EditText) findViewById(R.id.InterestRate);
        // Locked here; intRateToggle unlocks it when switching to Manual.
        interestRateField.setEnabled(false);

        //// Monthly subscriptions/deductions
        dedApr          = (EditText) findViewById(R.id.DedApr);
        dedMay          = (EditText) findViewById(R.id.DedMay);
        dedJun          = (EditText) findViewById(R.id.DedJun);
        dedJul          = (EditText) findViewById(R.id.DedJul);
        dedAug          = (EditText) findViewById(R.id.DedAug);
        dedSep          = (EditText) findViewById(R.id.DedSep);
        dedOct          = (EditText) findViewById(R.id.DedOct);
        dedNov          = (EditText) findViewById(R.id.DedNov);
        dedDec          = (EditText) findViewById(R.id.DedDec);
        dedJan          = (EditText) findViewById(R.id.DedJan);
        dedFeb          = (EditText) findViewById(R.id.DedFeb);
        dedMar          = (EditText) findViewById(R.id.DedMar);


        recApr          = (EditText) findViewById(R.id.RecApr);
        recMay          = (EditText) findViewById(R.id.RecMay);
        recJun          = (EditText) findViewById(R.id.RecJun);
        recJul          = (EditText) findViewById(R.id.RecJul);
        recAug          = (EditText) findViewById(R.id.RecAug);
        recSep          = (EditText) findViewById(R.id.RecSep);
        recOct          = (EditText) findViewById(R.id.RecOct);
        recNov          = (EditText) findViewById(R.id.RecNov);
        recDec          = (EditText) findViewById(R.id.RecDec);
        recJan          = (EditText) findViewById(R.id.RecJan);
        recFeb          = (EditText) findViewById(R.id.RecFeb);
        recMar          = (EditText) findViewById(R.id.RecMar);


        arrearsApr         = (EditText) findViewById(R.id.ArrApr);
        arrearsMay         = (EditText) findViewById(R.id.ArrMay);
        arrearsJun         = (EditText) findViewById(R.id.ArrJun);
        arrearsJul         = (EditText) findViewById(R.id.ArrJul);
        arrearsAug         = (EditText) findViewById(R.id.ArrAug);
        arrearsSep         = (EditText) findViewById(R.id.ArrSep);
        arrearsOct         = (EditText) findViewById(R.id.ArrOct);
        arrearsNov         = (EditText) findViewById(R.id.ArrNov);
        arrearsDec         = (EditText) findViewById(R.id.ArrDec);
        arrearsJan         = (EditText) findViewById(R.id.ArrJan);
        arrearsFeb         = (EditText) findViewById(R.id.ArrFeb);
        arrearsMar         = (EditText) findViewById(R.id.ArrMar);


        totApr          = (EditText) findViewById(R.id.TotApr);
        totMay          = (EditText) findViewById(R.id.TotMay);
        totJun          = (EditText) findViewById(R.id.TotJun);
        totJul          = (EditText) findViewById(R.id.TotJul);
        totAug          = (EditText) findViewById(R.id.TotAug);
        totSep          = (EditText) findViewById(R.id.TotSep);
        totOct          = (EditText) findViewById(R.id.TotOct);
        totNov          = (EditText) findViewById(R.id.TotNov);
        totDec          = (EditText) findViewById(R.id.TotDec);
        totJan          = (EditText) findViewById(R.id.TotJan);
        totFeb          = (EditText) findViewById(R.id.TotFeb);
        totMar          = (EditText) findViewById(R.id.TotMar);


        advApr          = (EditText) findViewById(R.id.AdvApr);
        advMay          = (EditText) findViewById(R.id.AdvMay);
        advJun          = (EditText) findViewById(R.id.AdvJun);
        advJul          = (EditText) findViewById(R.id.AdvJul);
        advAug          = (EditText) findViewById(R.id.AdvAug);
        advSep          = (EditText) findViewById(R.id.AdvSep);
        advOct          = (EditText) findViewById(R.id.AdvOct);
        advNov          = (EditText) findViewById(R.id.AdvNov);
        advDec          = (EditText) findViewById(R.id.AdvDec);
        advJan          = (EditText) findViewById(R.id.AdvJan);
        advFeb          = (EditText) findViewById(R.id.AdvFeb);
        advMar          = (EditText) findViewById(R.id.AdvMar);

        prevTotApr         = (EditText) findViewById(R.id.PTotApr);
        prevTotMay         = (EditText) findViewById(R.id.PTotMay);
        prevTotJun         = (EditText) findViewById(R.id.PTotJun);

        prevTotJul         = (EditText) findViewById(R.id.PTotJul);
        prevTotAug         = (EditText) findViewById(R.id.PTotAug);
        prevTotSep         = (EditText) findViewById(R.id.PTotSep);

        prevTotOct         = (EditText) findViewById(R.id.PTotOct);
        prevTotNov         = (EditText) findViewById(R.id.PTotNov);
        prevTotDec         = (EditText) findViewById(R.id.PTotDec);

        prevTotJan         = (EditText) findViewById(R.id.PTotJan);
        prevTotFeb         = (EditText) findViewById(R.id.PTotFeb);
        prevTotMar         = (EditText) findViewById(R.id.PTotMar);


        totalDeduction     = (EditText) findViewById(R.id.TotDed);
        totalRecovery      = (EditText) findViewById(R.id.TotRec);
        totalArrears       = (EditText) findViewById(R.id.TotArr);
        grossTotal         = (EditText) findViewById(R.id.GrsTot);
        totalAdvance       = (EditText) findViewById(R.id.TotAdv);
        grandPrevTotal     = (EditText) findViewById(R.id.GrdPTotal);

        ////2nd Page ids

        openingBalanceLabel   = (TextView) findViewById(R.id.obal2);
        // openingBalanceLabel (obal2) also receives calculate's opening balance, through
        // openingBalanceText.
        depositDuration       = (TextView) findViewById(R.id.DepDurYr);
        interestAmountDisplay = (TextView) findViewById(R.id.Interest);
        balanceDisplay        = (TextView) findViewById(R.id.Bal);
        totalAdvanceSummary   = (TextView) findViewById(R.id.TotAdv2);
        netBalanceDisplay     = (TextView) findViewById(R.id.NetBal);

        year                  = (EditText) findViewById(R.id.Year1);
        yearRange             = (EditText) findViewById(R.id.Year2);

        interestRateField     = (EditText) findViewById(R.id.InterestRate);
        interestAmountDisplay = (TextView) findViewById(R.id.Interest);
        addlRateLabel         = (TextView) findViewById(R.id.tvAddlIntRate);

        openingBalanceText    = (TextView) findViewById(R.id.obal2);
        totalAdvanceText      = (TextView) findViewById(R.id.TotAdv2);
    }


    /**
     * Fills the opening balance, name and office from this account's previous-year record; year
     * 2020 searches "2019". Only a net balance above zero is copied, while zero or a negative
     * value shows a toast and leaves the fields alone. With several matching rows the last
     * positive one wins. Any exception, a non-numeric year included, is swallowed.
     */
    public void setObFromPrYear(View v) {
        try {


            int srchYear = 0;
            int currYear = Integer.parseInt(year.getText().toString());
            srchYear = currYear - 1;

            prevBalanceInput = (EditText) findViewById(R.id.oBal);

            employeeName   = (EditText) findViewById(R.id.etName);
            officeName   = (EditText) findViewById(R.id.etOfcName);

            Cursor ans = database.findRecord(accountNumber.getText().toString(),
                    srchYear + "");

            // Column 91 is the net balance slot as mapped in showData; column 2 holds the employee
            // name and column 1 the office name.
            while (ans.moveToNext()) {
                // The stored balance is written by formatter, e.g. "78394.0", so it is parsed as a
                // double.
                double prevNetBalance = Double.parseDouble(ans.getString(91));
                if (prevNetBalance > 0) {
                    prevBalanceInput.setText(ans.getString(91));
                    employeeName.setText(ans.getString(2));
                    officeName.setText(ans.getString(1));
                }else{
                    Toast toast = Toast.makeText(getApplicationContext(), "::: Prev Closing Balance = 0 :::",
                            Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP,0,150);
                    toast.show();
                }
            }
            ans.close();
        } catch (Exception e) {   }

    } //end of setObFromPrYear()



    /**
     * Sets up the screen in a fixed order: the PDF views and toolbar listeners, then the ads, then
     * bindViews, which the text watchers need, then the watchers themselves. Any account and year
     * passed in the Intent come after that, so writing those fields fires their watchers. Last, it
     * asks for storage permission if read access is missing.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        bindPdfViews();
        bindPdfListeners();
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));
        // The same ad request is used for both the banner and the interstitial.
        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new MainActivityAdListener(this));

        homeButton = (Button) findViewById(R.id.HomeBar);
        previousButton = (Button) findViewById(R.id.PreviousBar);
        nextButton = (Button) findViewById(R.id.NextBar);
        helpButton = (Button) findViewById(R.id.HelpBar);
        listButton = (Button) findViewById(R.id.ListBar);
        computeButton = (Button) findViewById(R.id.ComputeBar);
        saveButton = (Button) findViewById(R.id.SaveBar);
        exitButton = (Button) findViewById(R.id.ExitBar);
        shareButton = (Button) findViewById(R.id.ShareBar);
        deleteButton = (Button) findViewById(R.id.DeleteBar);




        homeButton.setOnClickListener(this);
        previousButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        helpButton.setOnClickListener(this);
        listButton.setOnClickListener(this);
        computeButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        exitButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);

        Intent exit = getIntent();

        // finish() only marks the activity to close; the rest of onCreate still runs.
        if (exit.hasExtra("EXIT_APP")) {
            finish();
        }

        try {
            // dropdownItems starts empty, so this adapter has no entries.
            dropdownAdapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_dropdown_item_1line, dropdownItems);

        } catch (NullPointerException npe) {

            npe.printStackTrace();

        } catch (Exception e) {
            e.printStackTrace();
        }


        // Must come before the watcher setup below, which attaches to the fields bound here.
        bindViews();

        interestRateField.addTextChangedListener(new InterestRateWatcher(this));

        accountNumber.addTextChangedListener(new AccountNumberWatcher(this));

        addDeductionWatchers();

        addRecoveryWatchers();

        addYearWatcher();

        // The Intent may carry "accountNumber" and "year" extras. Setting them here, after the
        // watchers are attached, lets the account and year watchers react to them.
        if (getIntent().hasExtra("accountNumber")) {
            String accNo = getIntent().getStringExtra("accountNumber");
            String yearValue = getIntent().getStringExtra("year");
            accountNumber.setText(accNo);
            year.setText(yearValue);
        }

        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // Read access is checked, but read and write are requested together;
            // onRequestPermissionsResult looks only at the first result, which is read.
            ActivityCompat.requestPermissions(this, new String[] {android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
        }

    } //end onCreate()

    /**
     * grantResults follows the order requested in onCreate, so index 0 is READ_EXTERNAL_STORAGE.
     * An empty array, as when the request is interrupted, reports DENIED.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode == permissionRequestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(MainActivity.this, "Permission GRANTED", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(MainActivity.this, "Permission DENIED", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Called from onCreate after bindViews, because year is null before then.
     */
    public void addYearWatcher() {
        year.addTextChangedListener(new YearTextWatcher(this));
    }

    /**
     * Saves the form for this account and year. When no record exists yet, it requires an account
     * number and a year range of at least four characters, inserts the current form, then pulls in
     * the previous year's net balance. In both cases it then runs calculate and update, so the
     * stored values end up freshly computed. Validation failures return before any write, and
     * other exceptions are swallowed.
     */
    public void saveUpdate(View v) {

        try {

            // recordExists is queried with the year exactly as typed.
            boolean yearExists = database.recordExists(accountNumber.getText().toString(),
                    year.getText().toString());
            if(!yearExists) {
                String accNumber = accountNumber.getText().toString();
                String yearRangeString = yearRange.getText().toString();
                if ( accNumber.equals("") ){
                    showErrorDialogFocus("Please Enter A C C O U N T   N U M B E R", accountNumber);
                    return;
                }else if ( yearRangeString.length() < 4 ) {
                    showErrorDialogFocus("Please Enter Y E A R ", year); return;
                }else {
                    Toast t = Toast.makeText(getApplicationContext(), " :: S A V I N G :: ", Toast.LENGTH_SHORT);
                    t.setGravity(Gravity.TOP, 0, 150);
                    t.show();

                    // Inserted first so a row exists; setObFromPrYear then replaces the opening
                    // balance before the recalculation below.
                    addData(null);
                    setObFromPrYear(null);
                }
            } else {
                // An existing record still refreshes its opening balance from the previous year
                // before recalculating.
                setObFromPrYear(null);
            }
            // Both paths end here: recompute from the form, then pass the results to update.
            calculate(null);
            update(null);

        } catch (Exception e) {
            //nothing
        }

    }

    ////This method is used to set values to respective fields to 0 or null
    public void setFieldsToZero(View v) {
        // Clears the entries and resets computed fields like handleMissingRecord, but keeps the
        // opening balance, account, year, name and rate. Exceptions are swallowed, so a form that
        // is only partly bound is left partly cleared.
        try {
            dedApr.setText("");
            dedMay.setText("");
            dedJun.setText("");
            dedJul.setText("");
            dedAug.setText("");
            dedSep.setText("");
            dedOct.setText("");
            dedNov.setText("");
            dedDec.setText("");
            dedJan.setText("");
            dedFeb.setText("");
            dedMar.setText("");


            recApr.setText("");
            recMay.setText("");
            recJun.setText("");
            recJul.setText("");
            recAug.setText("");
            recSep.setText("");
            recOct.setText("");
            recNov.setText("");
            recDec.setText("");
            recJan.setText("");
            recFeb.setText("");
            recMar.setText("");



            arrearsApr.setText("");
            arrearsMay.setText("");
            arrearsJun.setText("");
            arrearsJul.setText("");
            arrearsAug.setText("");
            arrearsSep.setText("");
            arrearsOct.setText("");
            arrearsNov.setText("");
            arrearsDec.setText("");
            arrearsJan.setText("");
            arrearsFeb.setText("");
            arrearsMar.setText("");


            totApr.setText("0");
            totMay.setText("0");
            totJun.setText("0");
            totJul.setText("0");
            totAug.setText("0");
            totSep.setText("0");
            totOct.setText("0");
            totNov.setText("0");
            totDec.setText("0");
            totJan.setText("0");
            totFeb.setText("0");
            totMar.setText("0");


            advApr.setText("");
            advMay.setText("");
            advJun.setText("");
            advJul.setText("");
            advAug.setText("");
            advSep.setText("");
            advOct.setText("");
            advNov.setText("");
            advDec.setText("");
            advJan.setText("");
            advFeb.setText("");
            advMar.setText("");


            prevTotApr.setText("0");
            prevTotMay.setText("0");
            prevTotJun.setText("0");
            prevTotJul.setText("0");
            prevTotAug.setText("0");
            prevTotSep.setText("0");
            prevTotOct.setText("0");
            prevTotNov.setText("0");
            prevTotDec.setText("0");
            prevTotJan.setText("0");
            prevTotFeb.setText("0");
            prevTotMar.setText("0");


            totalDeduction.setText("0");
            totalRecovery.setText("0");
            totalArrears.setText("0");
            grossTotal.setText("0");
            totalAdvance.setText("0");
            openingBalanceLabel.setText("0");
            depositDuration.setText("0");
            interestAmountDisplay.setText("0");
            balanceDisplay.setText("0");
            totalAdvanceSummary.setText("0");
            netBalanceDisplay.setText("0");
        }catch (Exception e){

        }

    }//setFieldsToZero()


    public void shareThisApp(View v){

        // Shares plain text through the system chooser, which lists every installed app that
        // accepts a plain-text send.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Manage your GPF a/c yourself");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Install GPF Calculator for Android its very easy https://gpf-calculator.example/install");
        startActivity(Intent.createChooser(shareIntent, "Select your app to share by"));

    }


    /**
     * Loads this account and year from the database. All month and summary fields are reset first,
     * so when no row matches the form shows an empty year, while name, office, rate and opening
     * balance keep their current text. Columns 1 to 91 map to the fields in the same order that
     * addData writes them.
     */
    public void showData(View v){

        try{

            Cursor rslt = database.getRecord(
                    accountNumber.getText().toString(),
                    year.getText().toString());

            dedApr.setText("");
            dedMay.setText("");
            dedJun.setText("");
            dedJul.setText("");
            dedAug.setText("");
            dedSep.setText("");
            dedOct.setText("");
            dedNov.setText("");
            dedDec.setText("");
            dedJan.setText("");
            dedFeb.setText("");
            dedMar.setText("");
            recApr.setText("");
            recMay.setText("");
            recJun.setText("");
            recJul.setText("");
            recAug.setText("");
            recSep.setText("");
            recOct.setText("");
            recNov.setText("");
            recDec.setText("");
            recJan.setText("");
            recFeb.setText("");
            recMar.setText("");
            arrearsApr.setText("");
            arrearsMay.setText("");
            arrearsJun.setText("");
            arrearsJul.setText("");
            arrearsAug.setText("");
            arrearsSep.setText("");
            arrearsOct.setText("");
            arrearsNov.setText("");
            arrearsDec.setText("");
            arrearsJan.setText("");
            arrearsFeb.setText("");
            arrearsMar.setText("");
            totApr.setText("0");
            totMay.setText("0");
            totJun.setText("0");
            totJul.setText("0");
            totAug.setText("0");
            totSep.setText("0");
            totOct.setText("0");
            totNov.setText("0");
            totDec.setText("0");
            totJan.setText("0");
            totFeb.setText("0");
            totMar.setText("0");
            advApr.setText("");
            advMay.setText("");
            advJun.setText("");
            advJul.setText("");
            advAug.setText("");
            advSep.setText("");
            advOct.setText("");
            advNov.setText("");
            advDec.setText("");
            advJan.setText("");
            advFeb.setText("");
            advMar.setText("");
            prevTotApr.setText("0");
            prevTotMay.setText("0");
            prevTotJun.setText("0");
            prevTotJul.setText("0");
            prevTotAug.setText("0");
            prevTotSep.setText("0");
            prevTotOct.setText("0");
            prevTotNov.setText("0");
            prevTotDec.setText("0");
            prevTotJan.setText("0");
            prevTotFeb.setText("0");
            prevTotMar.setText("0");
            totalDeduction.setText("0");
            totalRecovery.setText("0");
            totalArrears.setText("0");
            grossTotal.setText("0");
            totalAdvance.setText("0");
            openingBalanceLabel.setText("0");
            depositDuration.setText("0");
            interestAmountDisplay.setText("0");
            balanceDisplay.setText("0");
            totalAdvanceSummary.setText("0");
            netBalanceDisplay.setText("0");
            while(rslt.moveToNext()){
                // Columns are read by position starting at 1; column 0 is not used by this form.
                officeName.setText(rslt.getString(1));
                employeeName.setText(rslt.getString(2));
                // Writing year here fires the watcher that addYearWatcher attached to it.
                year.setText(rslt.getString(3));
                yearRange.setText(rslt.getString(4));
                accountNumber.setText(rslt.getString(5));
                interestRateEntry.setText(rslt.getString(6));
                additionalRateEntry.setText(rslt.getString(7));
                openingBalanceEntry.setText(rslt.getString(8));
                dedApr.setText(rslt.getString(9));
                dedMay.setText(rslt.getString(10));
                dedJun.setText(rslt.getString(11));
                dedJul.setText(rslt.getString(12));
                dedAug.setText(rslt.getString(13));
                dedSep.setText(rslt.getString(14));
                dedOct.setText(rslt.getString(15));
                dedNov.setText(rslt.getString(16));
                dedDec.setText(rslt.getString(17));
                dedJan.setText(rslt.getString(18));
                dedFeb.setText(rslt.getString(19));
                dedMar.setText(rslt.getString(20));
                recApr.setText(rslt.getString(21));
                recMay.setText(rslt.getString(22));
                recJun.setText(rslt.getString(23));
                recJul.setText(rslt.getString(24));
                recAug.setText(rslt.getString(25));
                recSep.setText(rslt.getString(26));
                recOct.setText(rslt.getString(27));
                recNov.setText(rslt.getString(28));
                recDec.setText(rslt.getString(29));
                recJan.setText(rslt.getString(30));
                recFeb.setText(rslt.getString(31));
                recMar.setText(rslt.getString(32));
                arrearsApr.setText(rslt.getString(33));
                arrearsMay.setText(rslt.getString(34));
                arrearsJun.setText(rslt.getString(35));
                arrearsJul.setText(rslt.getString(36));
                arrearsAug.setText(rslt.getString(37));
                arrearsSep.setText(rslt.getString(38));
                arrearsOct.setText(rslt.getString(39));
                arrearsNov.setText(rslt.getString(40));
                arrearsDec.setText(rslt.getString(41));
                arrearsJan.setText(rslt.getString(42));
                arrearsFeb.setText(rslt.getString(43));
                arrearsMar.setText(rslt.getString(44));
                totApr.setText(rslt.getString(45));

                totMay.setText(rslt.getString(46));
                totJun.setText(rslt.getString(47));
                totJul.setText(rslt.getString(48));

                totAug.setText(rslt.getString(49));
                totSep.setText(rslt.getString(50));
                totOct.setText(rslt.getString(51));
                totNov.setText(rslt.getString(52));
                totDec.setText(rslt.getString(53));
                totJan.setText(rslt.getString(54));
                totFeb.setText(rslt.getString(55));
                totMar.setText(rslt.getString(56));
                advApr.setText(rslt.getString(57));
                advMay.setText(rslt.getString(58));
                advJun.setText(rslt.getString(59));
                advJul.setText(rslt.getString(60));
                advAug.setText(rslt.getString(61));
                advSep.setText(rslt.getString(62));
                advOct.setText(rslt.getString(63));
                advNov.setText(rslt.getString(64));
                advDec.setText(rslt.getString(65));
                advJan.setText(rslt.getString(66));
                advFeb.setText(rslt.getString(67));
                advMar.setText(rslt.getString(68));
                prevTotApr.setText(rslt.getString(69));
                prevTotMay.setText(rslt.getString(70));
                prevTotJun.setText(rslt.getString(71));
                prevTotJul.setText(rslt.getString(72));
                prevTotAug.setText(rslt.getString(73));
                prevTotSep.setText(rslt.getString(74));
                prevTotOct.setText(rslt.getString(75));
                prevTotNov.setText(rslt.getString(76));
                prevTotDec.setText(rslt.getString(77));
                prevTotJan.setText(rslt.getString(78));
                prevTotFeb.setText(rslt.getString(79));
                prevTotMar.setText(rslt.getString(80));
                totalDeduction.setText(rslt.getString(81));
                totalRecovery.setText(rslt.getString(82));
                totalArrears.setText(rslt.getString(83));
                grossTotal.setText(rslt.getString(84));
                totalAdvance.setText(rslt.getString(85));
                openingBalanceLabel.setText(rslt.getString(86));
                depositDuration.setText(rslt.getString(87));
                interestAmountDisplay.setText(rslt.getString(88));
                balanceDisplay.setText(rslt.getString(89));
                totalAdvanceSummary.setText(rslt.getString(90));
                // Column 91, the net balance, is the value that setObFromPrYear and
                // balanceMatchesRecord read for the following year.
                netBalanceDisplay.setText(rslt.getString(91));
            }  //end while-loop
            rslt.close();
        }
        catch (Exception e){   }

    } //end of showData(View v)

    // Fills the form from the stored record without changing the year field
    public void showDataAuto(View v) {
        // Clears nothing first, so when no row matches every field keeps its current text.
        try {
            Cursor rslt = database.getRecord(accountNumber.getText().toString(), year.getText().toString());
            while (rslt.moveToNext()) {
                officeName.setText(rslt.getString(1));
                employeeName.setText(rslt.getString(2));

                // Because column 3 is skipped, loading here never fires the year watcher.
                yearRange.setText(rslt.getString(4));
                accountNumber.setText(rslt.getString(5));
                interestRateEntry.setText(rslt.getString(6));
                additionalRateEntry.setText(rslt.getString(7));

                openingBalanceEntry.setText(rslt.getString(8));
                dedApr.setText(rslt.getString(9));
                dedMay.setText(rslt.getString(10));
                dedJun.setText(rslt.getString(11));
                dedJul.setText(rslt.getString(12));
                dedAug.setText(rslt.getString(13));
                dedSep.setText(rslt.getString(14));
                dedOct.setText(rslt.getString(15));
                dedNov.setText(rslt.getString(16));
                dedDec.setText(rslt.getString(17));
                dedJan.setText(rslt.getString(18));
                dedFeb.setText(rslt.getString(19));
                dedMar.setText(rslt.getString(20));
                recApr.setText(rslt.getString(21));
                recMay.setText(rslt.getString(22));
                recJun.setText(rslt.getString(23));
                recJul.setText(rslt.getString(24));
                recAug.setText(rslt.getString(25));
                recSep.setText(rslt.getString(26));
                recOct.setText(rslt.getString(27));
                recNov.setText(rslt.getString(28));
                recDec.setText(rslt.getString(29));
                recJan.setText(rslt.getString(30));
                recFeb.setText(rslt.getString(31));
                recMar.setText(rslt.getString(32));
                arrearsApr.setText(rslt.getString(33));
                arrearsMay.setText(rslt.getString(34));
                arrearsJun.setText(rslt.getString(35));
                arrearsJul.setText(rslt.getString(36));
                arrearsAug.setText(rslt.getString(37));
                arrearsSep.setText(rslt.getString(38));
                arrearsOct.setText(rslt.getString(39));
                arrearsNov.setText(rslt.getString(40));
                arrearsDec.setText(rslt.getString(41));
                arrearsJan.setText(rslt.getString(42));
                arrearsFeb.setText(rslt.getString(43));
                arrearsMar.setText(rslt.getString(44));
                totApr.setText(rslt.getString(45));
                totMay.setText(rslt.getString(46));
                totJun.setText(rslt.getString(47));
                totJul.setText(rslt.getString(48));
                totAug.setText(rslt.getString(49));
                totSep.setText(rslt.getString(50));
                totOct.setText(rslt.getString(51));
                totNov.setText(rslt.getString(52));
                totDec.setText(rslt.getString(53));
                totJan.setText(rslt.getString(54));
                totFeb.setText(rslt.getString(55));
                totMar.setText(rslt.getString(56));
                advApr.setText(rslt.getString(57));
                advMay.setText(rslt.getString(58));
                advJun.setText(rslt.getString(59));
                advJul.setText(rslt.getString(60));

                advAug.setText(rslt.getString(61));
                advSep.setText(rslt.getString(62));
                advOct.setText(rslt.getString(63));
                advNov.setText(rslt.getString(64));
                advDec.setText(rslt.getString(65));
                advJan.setText(rslt.getString(66));
                advFeb.setText(rslt.getString(67));
                advMar.setText(rslt.getString(68));
                prevTotApr.setText(rslt.getString(69));
                prevTotMay.setText(rslt.getString(70));
                prevTotJun.setText(rslt.getString(71));
                prevTotJul.setText(rslt.getString(72));
                prevTotAug.setText(rslt.getString(73));
                prevTotSep.setText(rslt.getString(74));
                prevTotOct.setText(rslt.getString(75));

                prevTotNov.setText(rslt.getString(76));
                prevTotDec.setText(rslt.getString(77));
                prevTotJan.setText(rslt.getString(78));
                prevTotFeb.setText(rslt.getString(79));
                prevTotMar.setText(rslt.getString(80));
                totalDeduction.setText(rslt.getString(81));
                totalRecovery.setText(rslt.getString(82));
                totalArrears.setText(rslt.getString(83));
                grossTotal.setText(rslt.getString(84));

                totalAdvance.setText(rslt.getString(85));
                openingBalanceLabel.setText(rslt.getString(86));
                depositDuration.setText(rslt.getString(87));
                interestAmountDisplay.setText(rslt.getString(88));
                balanceDisplay.setText(rslt.getString(89));
                totalAdvanceSummary.setText(rslt.getString(90));
                netBalanceDisplay.setText(rslt.getString(91));
            }
            rslt.close();




        }
        catch (Exception e){   }

    } //end of showDataAuto(View v)

    /**
     * Plays the click sound and then opens the help screen; a failure to start it is ignored.
     */
    public void showHelp(View v) {
        v.playSoundEffect(SoundEffectConstants.CLICK); //this is used for sound effect
        Intent help;
        try {
            help = new Intent(this, GpfHelp.class);
            startActivity(help);
        } catch (Exception e) {
        }
    }

    /**
     * Plays the click sound and opens ViewListContents.
     */
    public void showList(View v) {
        v.playSoundEffect(SoundEffectConstants.CLICK); //this is used for sound effect
        boolean hasRecords = database.hasRecords();

        try {
            Intent listClass;
            if(hasRecords){
                listClass = new Intent(this, ViewListContents.class);
            }else{
                listClass = new Intent(this, ViewListContents.class);
            }
            startActivity(listClass);

        } catch (Exception e) {
        }
    }

    ////This method is for showing next financial year
    public void showNextYear(View v){
        // Steps the year forward by one. Empty or non-numeric text lands in the catch, which
        // blinks and focuses the year field and shows a prompt.
        try{
            yearCounter = Integer.parseInt(year.getText().toString());
            yearCounter++;

            // maxYear + 1 is 2060, so stepping past 2059 starts again at 1964.
            if(yearCounter==(maxYear+1)) {
                yearCounter = minYear;
                year.setText(String.valueOf(yearCounter));
            } else {
                year.setText(String.valueOf(yearCounter));
            }

        }catch(Exception e){
            // Reached when the year field is empty or is not a whole number.
            year.requestFocus();
            year.startAnimation(createBlinkAnimation());
            Toast toast = Toast.makeText(getApplicationContext(), "::: E N T E R    Y E A R :::",
                    Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP,0,150);
            toast.show();
        }
    }

    ////This method is for showing previous financial year
    public void showPreviousYear(View v){
        // Steps the year back by one, so 2020 becomes 2019; an empty or non-numeric year blinks
        // the field and prompts, as in showNextYear.
        try{
            int yearCounter = Integer.parseInt(year.getText().toString());
            yearCounter--;

            if(yearCounter==(minYear-1)) {
                yearCounter = 2017;
                year.setText(String.valueOf(yearCounter));
            } else {
                year.setText(String.valueOf(yearCounter));
            }

        }catch(Exception e){
            year.requestFocus();
            year.startAnimation(createBlinkAnimation());
            Toast toast = Toast.makeText(getApplicationContext(), "::: E N T E R    Y E A R :::",
                    Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP,0,150);
            toast.show();
        }
    } //end of showPreviousYear()

    ///This method is to update the record whenever it will be called
    public void update(View v){
        // Writes the whole form back with the same 91 values in the same order as addData; any
        // exception shows the same error toast that addData uses.
        try {
            database.updateData(officeName.getText().toString(),
                    employeeName.getText().toString(),
                    year.getText().toString(),
                    yearRange.getText().toString(),
                    accountNumber.getText().toString(),
                    interestRateEntry.getText().toString(),
                    additionalRateEntry.getText().toString(),
                    openingBalanceEntry.getText().toString(),

                    dedApr.getText().toString(),
                    dedMay.getText().toString(),
                    dedJun.getText().toString(),
                    dedJul.getText().toString(),
                    dedAug.getText().toString(),
                    dedSep.getText().toString(),

                    dedOct.getText().toString(),
                    dedNov.getText().toString(),
                    dedDec.getText().toString(),
                    dedJan.getText().toString(),
                    dedFeb.getText().toString(),
                    dedMar.getText().toString(),

                    recApr.getText().toString(),
                    recMay.getText().toString(),
                    recJun.getText().toString(),
                    recJul.getText().toString(),
                    recAug.getText().toString(),
                    recSep.getText().toString(),

                    recOct.getText().toString(),
                    recNov.getText().toString(),
                    recDec.getText().toString(),
                    recJan.getText().toString(),
                    recFeb.getText().toString(),
                    recMar.getText().toString(),

                    arrearsApr.getText().toString(),
                    arrearsMay.getText().toString(),

                    arrearsJun.getText().toString(),
                    arrearsJul.getText().toString(),
                    arrearsAug.getText().toString(),
                    arrearsSep.getText().toString(),

                    arrearsOct.getText().toString(),
                    arrearsNov.getText().toString(),
                    arrearsDec.getText().toString(),
                    arrearsJan.getText().toString(),
                    arrearsFeb.getText().toString(),

                    arrearsMar.getText().toString(),

                    totApr.getText().toString(),
                    totMay.getText().toString(),
                    totJun.getText().toString(),
                    totJul.getText().toString(),
                    totAug.getText().toString(),
                    totSep.getText().toString(),

                    totOct.getText().toString(),
                    totNov.getText().toString(),
                    totDec.getText().toString(),
                    totJan.getText().toString(),
                    totFeb.getText().toString(),
                    totMar.getText().toString(),

                    advApr.getText().toString(),
                    advMay.getText().toString(),
                    advJun.getText().toString(),
                    advJul.getText().toString(),
                    advAug.getText().toString(),
                    advSep.getText().toString(),

                    advOct.getText().toString(),
                    advNov.getText().toString(),
                    advDec.getText().toString(),
                    advJan.getText().toString(),
                    advFeb.getText().toString(),
                    advMar.getText().toString(),

                    prevTotApr.getText().toString(),
                    prevTotMay.getText().toString(),
                    prevTotJun.getText().toString(),
                    prevTotJul.getText().toString(),
                    prevTotAug.getText().toString(),
                    prevTotSep.getText().toString(),

                    prevTotOct.getText().toString(),
                    prevTotNov.getText().toString(),
                    prevTotDec.getText().toString(),
                    prevTotJan.getText().toString(),
                    prevTotFeb.getText().toString(),
                    prevTotMar.getText().toString(),

                    totalDeduction.getText().toString(),
                    totalRecovery.getText().toString(),
                    totalArrears.getText().toString(),
                    grossTotal.getText().toString(),
                    totalAdvance.getText().toString(),
                    openingBalanceLabel.getText().toString(),

                    depositDuration.getText().toString(),
                    interestAmountDisplay.getText().toString(),
                    balanceDisplay.getText().toString(),
                    totalAdvanceSummary.getText().toString(),
                    netBalanceDisplay.getText().toString());
        }
        catch(Exception e){
            Toast toast = Toast.makeText(getApplicationContext(), " == E R R O R == ",
                    Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP,0,150);
            toast.show();
        }
    }


    /**
     * Routes the toolbar buttons by id. Navigation buttons record a screen name in pendingTarget
     * and go through navigateWithAd; the rest call handlers with a null View. Exit leaves
     * pendingTarget unchanged.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.HomeBar:
                pendingTarget = "Splash";
                navigateWithAd(Splash.class);
                break;

            case R.id.PreviousBar:
                pendingTarget = "None";
                showPreviousYear(null);
                break;

            case R.id.NextBar:
                pendingTarget = "None";
                showNextYear(null);
                break;

            case R.id.HelpBar:
                pendingTarget = "GpfHelp";
                navigateWithAd(GpfHelp.class);
                break;

            case R.id.ListBar:
                pendingTarget = "ViewListContents";
                navigateWithAd(ViewListContents.class);
                break;

            case R.id.ComputeBar:
                pendingTarget = "None";
                calculate(null);
                break;

            case R.id.SaveBar:
                pendingTarget = "None";
                saveUpdate(null);
                break;

            case R.id.ExitBar:
                exit(null);
                break;

            case R.id.ShareBar:
                pendingTarget = "None";
                shareThisApp(null);
                break;

            case R.id.DeleteBar:
                pendingTarget = "None";
                delete(null);
                break;

            case R.id.PdfGenerateBar:

                // Only read permission is checked before the capture; if writing still fails,
                // generatePdf reports it in its own dialog.
                if (ContextCompat.checkSelfPermission(this,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {


                    progressDialog = new ProgressDialog(this);
                    progressDialog.setMessage("Please wait");


                    // pdfLayout is drawn at its current laid-out size, and generatePdf then scales
                    // the result to the display's size.
                    snapshot = MainActivity.captureView(pdfLayout,
                            pdfLayout.getWidth(),pdfLayout.getHeight());
                    generatePdf();

                } else {

                    // Shown instead of a capture when read permission is missing; the PDF View
                    // button shows the same text in that case.
                    showErrorDialog("Please Select 'PERMISSION'\n" +
                            "to Enable or Disable Storage\n" +
                            "to generate PDF\n" + "PDF will be saved on SDCard with name [GPF-Series1234-YYYY.pdf]");
                }
                break;


            case R.id.PdfViewBar:


                if (ContextCompat.checkSelfPermission(this,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {

                    // Must build the same name as generatePdf, for example GPF-1234-2019.pdf, or a
                    // PDF that exists is reported as missing.
                    String pdfName = "GPF-" +
                            accountNumber.getText().toString() + "-" + year.getText().toString() + ".pdf";

                    String pdfPath = "/sdcard/" + pdfName;

                    File pdfFile = new File(pdfPath);

                    if (pdfFile.exists()) {
                        Intent pdfIntent = new Intent(getApplicationContext(), PDFViewActivity.class);
                        // Only the file name is passed, under the extra key "PDF NAME"; the
                        // /sdcard prefix is not sent.
                        pdfIntent.putExtra("PDF NAME", pdfName);
                        startActivity(pdfIntent);
                    } else {
                        Toast.makeText(getApplicationContext(), "File Does not Exist", Toast.LENGTH_SHORT).show();
                    }
                } else {

                    showErrorDialog("Please Select 'PERMISSION'\n" +
                            "to Enable or Disable Storage\n" +
                            "to generate PDF\n" + "PDF will be saved on SDCard with name [GPF-Series1234-YYYY.pdf]");
                }
                break;
        }
    }
}
