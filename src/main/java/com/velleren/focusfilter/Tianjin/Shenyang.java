/*
 * Reads and creates the local FocusNFilters.db SQLite database, whose rows are mainly added by
 * Yantai. createDatabase makes the three tables, which must exist before any query here. Image
 * queries return Ningbo lists, and the trending query joins AppMaster with TodayTrandingMaster
 * into Changchun objects. Each method opens its own connection and closes it before returning, so
 * no handle is held between calls.
 */
package com.velleren.focusfilter.Tianjin;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.velleren.focusfilter.Shijiazhuang.Changchun;
import com.velleren.focusfilter.Shijiazhuang.Ningbo;

import java.util.ArrayList;

public class Shenyang {

    /**
     * Yantai opens the same file by this name to insert rows.
     */
    public static final String DATABASE_NAME = "FocusNFilters.db";
    Context context;

    public Shenyang(Context context) {
        this.context = context;
    }

    SQLiteDatabase open() {
        return context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
    }

    public void createDatabase() {
        SQLiteDatabase db = open();
        // All columns are TEXT with no keys, so the same ID can be inserted more than once. IF NOT
        // EXISTS lets this run on every start.
        db.execSQL("CREATE TABLE IF NOT EXISTS ImageMaster (ID TEXT, NAME TEXT, ImageName TEXT, Alphabet TEXT, Uses TEXT, Language TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS AppMaster (AMID TEXT, DAID TEXT, PackageName TEXT, AppName TEXT, IconPath TEXT, FullScreenPath TEXT, Category TEXT, Status TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS TodayTrandingMaster (TTID TEXT, AMID TEXT)");
        db.close();
    }

    public int getPIPMasterSize() {
        SQLiteDatabase db = open();
        // The count covers every ImageMaster row, duplicates included.
        int size = (int) DatabaseUtils.queryNumEntries(db, "ImageMaster");
        db.close();
        return size;
    }

    public ArrayList<Ningbo> getAllImage() {
        return getImages("SELECT NAME, ImageName, Alphabet FROM ImageMaster", null);
    }

    public ArrayList<Ningbo> searchData(String text) {
        // The text is wrapped in % for a substring match, so "ros" finds "Rose", since LIKE
        // ignores ASCII case. A % or _ in the text also acts as a wildcard.
        return getImages("SELECT NAME, ImageName, Alphabet FROM ImageMaster WHERE NAME LIKE ?", new String[]{"%" + text + "%"});
    }

    public ArrayList<Ningbo> getAllImageByName(String letter) {
        // An exact match on the Alphabet column.
        return getImages("SELECT NAME, ImageName, Alphabet FROM ImageMaster WHERE Alphabet = ?", new String[]{letter});
    }

    /**
     * The selected columns must be NAME, ImageName and Alphabet in that order, to match the Ningbo
     * constructor.
     */
    ArrayList<Ningbo> getImages(String query, String[] args) {
        ArrayList<Ningbo> list = new ArrayList<Ningbo>();
        SQLiteDatabase db = open();
        Cursor cursor = db.rawQuery(query, args);
        while (cursor.moveToNext()) {
            list.add(new Ningbo(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
        }
        cursor.close();
        db.close();
        return list;
    }

    public ArrayList<Changchun> getTodayTranding() {
        ArrayList<Changchun> list = new ArrayList<Changchun>();
        SQLiteDatabase db = open();
        // a.* yields the eight AppMaster columns in table order, which are passed to Changchun by
        // position. The CAST sorts TTID as a number, so "10" comes after "9". The inner join drops
        // trending rows with no matching app.
        Cursor cursor = db.rawQuery("SELECT a.* FROM AppMaster a JOIN TodayTrandingMaster t ON a.AMID = t.AMID ORDER BY CAST(t.TTID AS INTEGER)", null);
        while (cursor.moveToNext()) {
            list.add(new Changchun(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
                    cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7)));
        }
        cursor.close();
        db.close();
        return list;
    }
}
