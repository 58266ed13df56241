/*
 * Stores each saved sheet as one row of a single SQLite table whose TEXT columns come from
 * COLUMNS, so the schema, inserts and updates all share one positional order. Callers pass all 91
 * values to insertData or updateData, and toValues pairs each value with the column at the same
 * index. Lookups, existence checks and deletes match a row on account and year through one bound
 * WHERE clause. Query methods hand back open cursors that the caller must close; recordExists and
 * hasRecords close their own.
 */
package com.lorvebex.jadu.gpfcalculator11;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One row per account and year. Column 0 is the id; columns 1 to 91 hold the sheet as text, in
 * the order of MainActivity.addData's arguments.
 */
public class AccountDatabase extends SQLiteOpenHelper {

    static final String DATABASE_NAME = "gpf.db";
    static final String TABLE_NAME = "gpf_sheet";
    static final String YEAR = "YEAR";
    static final String ACCOUNT = "ACCOUNT";
    /**
     * Built once when the class loads; a column's index here is the position its value must have
     * in the arrays callers pass.
     */
    static final String[] COLUMNS = columns();

    /**
     * Binds the account first and the year second, and every selectionArgs array below keeps that
     * order.
     */
    private static final String WHERE_ACCOUNT_YEAR = ACCOUNT + " = ? AND " + YEAR + " = ?";

    public AccountDatabase(Context context) {
        // Version 1: raising it runs onUpgrade, which drops every saved sheet.
        super(context, DATABASE_NAME, null, 1);
    }

    /**
     * Gives 8 leading fields, then 6 parts × 12 months = 72 names, then 11 totals, for 91 in all.
     * The parts run in blocks, so DED_APR is index 8, DED_MAR index 19 and REC_APR index 20.
     */
    private static String[] columns() {
        List<String> names = new ArrayList<>(Arrays.asList("OFFICE", "NAME", YEAR, "YEAR_RANGE",
                ACCOUNT, "RATE", "ADDL_RATE", "OPENING_BALANCE"));
        String[] months = {"APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC", "JAN", "FEB", "MAR"};
        for (String part : new String[] {"DED", "REC", "ARR", "TOT", "ADV", "BAL"}) {
            for (String month : months) {
                names.add(part + "_" + month);
            }
        }
        names.addAll(Arrays.asList("TOTAL_DED", "TOTAL_REC", "TOTAL_ARR", "GROSS_TOTAL", "TOTAL_ADV",
                "OPENING_BALANCE_2", "DEPOSITS", "INTEREST", "BALANCE", "TOTAL_ADV_2", "NET_BALANCE"));
        return names.toArray(new String[0]);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // ID comes ahead of COLUMNS, so in a cursor COLUMNS[i] is column i + 1.
        StringBuilder sql = new StringBuilder("CREATE TABLE " + TABLE_NAME + " (ID INTEGER PRIMARY KEY AUTOINCREMENT");
        for (String column : COLUMNS) {
            sql.append(", ").append(column).append(" TEXT");
        }
        db.execSQL(sql.append(")").toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping the table discards all rows; it is rebuilt empty from the current COLUMNS.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    private static ContentValues toValues(String... values) {
        ContentValues contentValues = new ContentValues();
        // values needs at least COLUMNS.length entries, or this loop throws
        // ArrayIndexOutOfBoundsException; any extra entries are ignored.
        for (int i = 0; i < COLUMNS.length; i++) {
            contentValues.put(COLUMNS[i], values[i]);
        }
        return contentValues;
    }

    /** Takes the 91 values in column order: values[2] is the year, values[4] the account. */
    public void insertData(String... values) {
        // insertOrThrow throws SQLException on failure instead of returning -1. No check here
        // looks for an existing row with the same account and year.
        getWritableDatabase().insertOrThrow(TABLE_NAME, null, toValues(values));
    }

    /** Rewrites the row of the account and year that the values name. */
    public void updateData(String... values) {
        // values[4] and values[2] sit at the ACCOUNT and YEAR positions, so the key is rewritten
        // to itself. If no row matches, nothing is written.
        getWritableDatabase().update(TABLE_NAME, toValues(values), WHERE_ACCOUNT_YEAR,
                new String[] {values[4], values[2]});
    }

    public boolean recordExists(String account, String year) {
        Cursor cursor = findRecord(account, year);
        boolean exists = cursor.getCount() > 0;
        cursor.close();
        return exists;
    }

    /**
     * Takes the year first, the reverse of the other methods, and swaps the two into
     * account-then-year order for the clause.
     */
    public void deleteRecord(String year, String account) {
        getWritableDatabase().delete(TABLE_NAME, WHERE_ACCOUNT_YEAR, new String[] {account, year});
    }

    public Cursor findRecord(String account, String year) {
        // A null projection returns every column, ID included.
        return getReadableDatabase().query(TABLE_NAME, null, WHERE_ACCOUNT_YEAR,
                new String[] {account, year}, null, null, null);
    }

    public Cursor getRecord(String account, String year) {
        return findRecord(account, year);
    }

    public Cursor getAllRecords() {
        // There is no filter or ordering, so rows come back in the table's own order.
        return getReadableDatabase().query(TABLE_NAME, null, null, null, null, null, null);
    }

    public boolean hasRecords() {
        Cursor cursor = getAllRecords();
        boolean any = cursor.getCount() > 0;
        cursor.close();
        return any;
    }
}
