/*
 * Builds the single-version names database by turning each asset line into a row. SQLiteOpenHelper
 * calls onCreate only when the database file does not exist yet, so the asset is read once for
 * each database file, on the first getWritableDatabase.
 */
package com.belravio.muslimnames;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;

/** Creates the names table from assets/names.csv, whose lines are name,gender,meaning. */
public class DatabaseOpenHelper extends SQLiteOpenHelper {

    private final Context context;

    public DatabaseOpenHelper(Context context) {
        super(context, "names.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE names (name TEXT, gender TEXT, meaning TEXT)");
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("names.csv")))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // The limit of 3 keeps commas inside the meaning, so Bilal,Male,Water, moisture
                // gives the three values Bilal, Male and Water, moisture.
                db.execSQL("INSERT INTO names VALUES (?, ?, ?)", line.split(",", 3));
            }
        } catch (IOException e) {
            // A missing or unreadable asset turns into an unchecked error, because onCreate cannot
            // declare IOException.
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
