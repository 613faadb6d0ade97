/*
 * Opens the pjgh.db SQLite database at the version the caller supplies. On first creation it
 * builds the region table, whose integer id is the primary key.
 */
package com.pj.myregistermain.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "pjgh.db";
    private static final String TABLE_REGION = "CREATE TABLE IF NOT EXISTS table_region(" +
            "id INTEGER(5), " +
            "name VARCHAR(10), " +
            "code VARCHAR(5), " +
            "level INTEGER(2), " +
            "PRIMARY KEY(id))";

    public DBHelper(Context context, int version) {
        super(context, DATABASE_NAME, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS makes this statement harmless when the table is already present.
        db.execSQL(TABLE_REGION);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
