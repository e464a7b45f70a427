/*
 * Shares one lazily built instance that opens the names database through the open helper and hands
 * out cursors over one gender's rows. Callers must call open before any query or close, because
 * database stays null until then.
 */
package com.belravio.muslimnames;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The one access point to the names database. */
public class DatabaseAccess {

    private static DatabaseAccess instance;
    private final SQLiteOpenHelper openHelper;
    private SQLiteDatabase database;

    private DatabaseAccess(Context context) {
        openHelper = new DatabaseOpenHelper(context);
    }

    public static DatabaseAccess getInstance(Context context) {
        if (instance == null) {
            // Keeping the application context stops the static instance from holding on to an
            // activity.
            instance = new DatabaseAccess(context.getApplicationContext());
        }
        return instance;
    }

    public void open() {
        database = openHelper.getWritableDatabase();
    }

    public void close() {
        database.close();
    }

    public Cursor getNamesCursorBoys() {
        return getNamesCursor("Male");
    }

    public Cursor getNamesCursorGirls() {
        return getNamesCursor("Female");
    }

    private Cursor getNamesCursor(String gender) {
        // ORDER BY rowid keeps the rows in insertion order, so list positions follow the line
        // order of the source file.
        return database.rawQuery("SELECT name, gender, meaning FROM names WHERE gender = ? ORDER BY rowid", new String[]{gender});
    }
}
