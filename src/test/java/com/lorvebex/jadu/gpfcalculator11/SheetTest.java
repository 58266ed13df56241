/*
 * Checks the sheet's arithmetic and year handling by typing into MainActivity under Robolectric
 * and reading the field text back. The example typed by Ui.typeExample works out to an opening
 * balance of 50000, 2000 deducted each month and 1000 of advances. The traced figures below follow
 * from it.
 */
package com.lorvebex.jadu.gpfcalculator11;

import static com.lorvebex.jadu.gpfcalculator11.Ui.press;
import static com.lorvebex.jadu.gpfcalculator11.Ui.retype;
import static com.lorvebex.jadu.gpfcalculator11.Ui.text;
import static com.lorvebex.jadu.gpfcalculator11.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SheetTest {

    /**
     * The month balance fields in April-to-March order, so index m is the m-th month of the year.
     */
    private static final int[] BALANCES = {R.id.PTotApr, R.id.PTotMay, R.id.PTotJun, R.id.PTotJul,
            R.id.PTotAug, R.id.PTotSep, R.id.PTotOct, R.id.PTotNov, R.id.PTotDec, R.id.PTotJan,
            R.id.PTotFeb, R.id.PTotMar};

    @Test
    public void yearShowsRangeRateAndNote() {
        MainActivity sheet = Ui.sheet();
        type(sheet, R.id.Year1, "2015");
        // 2015 gives the range to 2016 and a rate of 8.7 with no note; 2017 adds a note because
        // its rate changes within the year.
        assertEquals(" - 2016", text(sheet, R.id.Year2));
        assertEquals("8.7", text(sheet, R.id.InterestRate));
        assertEquals("", text(sheet, R.id.tvAddlIntRate));

        retype(sheet, R.id.Year1, "2017");
        assertEquals("7.9", text(sheet, R.id.InterestRate));
        assertEquals("Intt Q1 7.9%, Q2-Q3 7.8%, Q4 7.6%", text(sheet, R.id.tvAddlIntRate));
    }

    @Test
    public void yearOutsideTheTableIsRefusedAndCleared() {
        MainActivity sheet = Ui.sheet();
        type(sheet, R.id.Year1, "2100");
        // 2100 is past the table, so a note and a toast appear and the year, range, interest and
        // rate are all cleared.
        assertEquals("Years only 1964-2059", text(sheet, R.id.tvAddlIntRate));
        assertEquals("Please Enter Years Between 1964-2059 only", ShadowToast.getTextOfLatestToast());
        for (int id : new int[] {R.id.Year1, R.id.Year2, R.id.Interest, R.id.InterestRate}) {
            assertEquals("", text(sheet, id));
        }

        type(sheet, R.id.Year1, "1950");
        // A year below the table gets its own toast wording and is cleared as well.
        assertEquals("Please Enter Years More than 1964-2059 only", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(sheet, R.id.Year1));
    }

    @Test
    public void computeGivesBalancesInterestAndNet() throws Exception {
        MainActivity sheet = Ui.sheet();
        Ui.typeExample(sheet, "", "2015");
        // typing keeps the running balances up to date; the advance waits for Compute
        assertEquals("74000.0", text(sheet, R.id.PTotMar));

        press(sheet, R.id.ComputeBar);
        for (int month = 0; month < 12; month++) {
            // After Compute the 1000 advance comes off the balances: 50000 + 2000 − 1000 = 51000
            // in April, rising 2000 a month to 73000 in March.
            assertEquals((51000 + 2000 * month) + ".0", text(sheet, BALANCES[month]));
        }
        assertEquals("24000.0", text(sheet, R.id.GrsTot));
        assertEquals("1000.0", text(sheet, R.id.TotAdv));
        // Interest is the sum of the twelve balances times the rate over 1200: 744000 × 8.7 / 1200
        // = 5394. The balance is 24000 + 50000 + 5394 = 79394, and the net is 79394 − 1000 =
        // 78394.
        assertEquals("5394.0", text(sheet, R.id.Interest));
        assertEquals("79394.0", text(sheet, R.id.Bal));
        assertEquals("78394.0", text(sheet, R.id.NetBal));
        Ui.save(sheet.getWindow().getDecorView(), "sheet");
        Ui.save(sheet.findViewById(R.id.ll_PdfView), "sheet-whole");
    }

    @Test
    public void computeAppliesInYearRateChangesAndRefusesLateYears() {
        MainActivity sheet = Ui.sheet();
        Ui.typeExample(sheet, "", "2017");
        press(sheet, R.id.ComputeBar);
        // 2017 prices each period at its own rate: 1046.75 for April to June at 7.9, 2418 for July
        // to December at 7.8 and 1349 for January to March at 7.6. That makes 4813.75, shown
        // rounded as 4814.
        assertEquals("4814.0", text(sheet, R.id.Interest));

        retype(sheet, R.id.Year1, "2045");
        assertEquals("7.1", text(sheet, R.id.InterestRate));
        press(sheet, R.id.ComputeBar);
        // 2045 still shows a rate, 7.1, but Compute accepts years only up to 2040 and clears the
        // year and the results.
        assertEquals("Please Enter Years Between 1964-2040 only", ShadowToast.getTextOfLatestToast());
        for (int id : new int[] {R.id.Year1, R.id.Interest, R.id.Bal, R.id.NetBal}) {
            assertEquals("", text(sheet, id));
        }
    }

    @Test
    public void manualRateIsUsedAndRepricesAtOnce() {
        MainActivity sheet = Ui.sheet();
        Ui.typeExample(sheet, "", "2015");
        press(sheet, R.id.ComputeBar);
        assertFalse(sheet.findViewById(R.id.InterestRate).isEnabled());

        press(sheet, R.id.etToggleRate);
        assertEquals("Manual", text(sheet, R.id.etToggleRate));
        assertTrue(sheet.findViewById(R.id.InterestRate).isEnabled());
        // A rate that is not a number leaves the previous interest in place.
        retype(sheet, R.id.InterestRate, "x");
        assertEquals("5394.0", text(sheet, R.id.Interest));
        retype(sheet, R.id.InterestRate, "10");
        // Rate 10 reprices at once: 744000 × 10 / 1200 = 6200, giving a balance of 80200 and a net
        // of 79200. Compute keeps the manual rate.
        assertEquals("6200.0", text(sheet, R.id.Interest));
        assertEquals("80200.0", text(sheet, R.id.Bal));
        assertEquals("79200.0", text(sheet, R.id.NetBal));
        press(sheet, R.id.ComputeBar);
        assertEquals("6200.0", text(sheet, R.id.Interest));

        press(sheet, R.id.etToggleRate);
        assertEquals("Auto", text(sheet, R.id.etToggleRate));
        assertFalse(sheet.findViewById(R.id.InterestRate).isEnabled());
        press(sheet, R.id.ComputeBar);
        assertEquals("5394.0", text(sheet, R.id.Interest));
    }

    @Test
    public void monthNameShowsInterestUpToThatMonth() {
        MainActivity sheet = Ui.sheet();
        Ui.typeExample(sheet, "", "2015");
        press(sheet, R.id.etJun);
        // Only April to June count: (51000 + 53000 + 55000) × 8.7 / 1200 = 1152.75, unrounded and
        // with the advance already taken.
        assertEquals("Interest Up to June = 1152.75", Ui.message(Ui.dialog()));
    }

    @Test
    public void previousAndNextStepAndWrapTheYear() {
        MainActivity sheet = Ui.sheet();
        press(sheet, R.id.NextBar);
        // Next with no year shows a toast and focuses the year field.
        assertEquals("::: E N T E R    Y E A R :::", ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.findViewById(R.id.Year1).isFocused());

        type(sheet, R.id.Year1, "2015");
        press(sheet, R.id.NextBar);
        assertEquals("2016", text(sheet, R.id.Year1));
        // Stepping rewrites the year, which also updates the rate, here 8.1 for 2016.
        assertEquals("8.1", text(sheet, R.id.InterestRate));
        press(sheet, R.id.PreviousBar);
        assertEquals("2015", text(sheet, R.id.Year1));

        retype(sheet, R.id.Year1, "2059");
        press(sheet, R.id.NextBar);
        // Next from 2059 wraps to 1964, while Previous from 1964 gives 2017.
        assertEquals("1964", text(sheet, R.id.Year1));
        press(sheet, R.id.PreviousBar);
        assertEquals("2017", text(sheet, R.id.Year1));
    }
}
