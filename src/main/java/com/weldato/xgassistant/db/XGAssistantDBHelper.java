/*
 * Creates and migrates the app's SQLite database through SQLiteOpenHelper. onCreate runs three
 * create statements in order when no database exists yet. onUpgrade runs when the version given to
 * the constructor is higher than the stored one.
 */
package com.weldato.xgassistant.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Doc:The DataBaseHelper of Xg database
 */
public class XGAssistantDBHelper extends SQLiteOpenHelper {

    private final String CREATE_TABLE_SQL = null;

    private final String CREATE_STATE_TABLE_SQL = null;

    private final String CREATE_EXCEPTION_TABLE_SQL = null;

    public XGAssistantDBHelper(Context context, String name,
                               int version) {
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_SQL);
        db.execSQL(CREATE_STATE_TABLE_SQL);
        db.execSQL(CREATE_EXCEPTION_TABLE_SQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion,
                          int newVersion) {
        // Runs on every upgrade before the version check, so optioninfo is emptied even on a move
        // from 3 to 4, where the three ALTERs are skipped.
        db.execSQL("delete from optioninfo");
        if (oldVersion < 3) {
            db.execSQL("ALTER TABLE note ADD COLUMN expireTime");
            db.execSQL("ALTER TABLE note ADD COLUMN exchangeCode");
            db.execSQL("ALTER TABLE note ADD COLUMN varietiesName");
        }
    }
}
