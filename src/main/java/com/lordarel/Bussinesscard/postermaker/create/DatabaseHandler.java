/*
 * A process-wide SQLiteOpenHelper for POSTER_MAKER_DB, reached through the synchronized
 * getDbHandler, which creates it once. onCreate makes the TEMPLATES table the first time the
 * database is opened. getTemplateListDes reads the id and thumbnail URI of every template of one
 * type.
 */
package com.lordarel.Bussinesscard.postermaker.create;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The app's database of poster templates. The editor writes them; the screens here read them.
 */
public class DatabaseHandler extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "POSTER_MAKER_DB";
    private static final int DATABASE_VERSION = 1;
    public static final String TABLE_TEMPLATES = "TEMPLATES";
    private static DatabaseHandler dbHandler;

    private DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static synchronized DatabaseHandler getDbHandler(Context context) {
        if (dbHandler == null) {
            // Built on the application context, so the long-lived singleton never holds an
            // activity.
            dbHandler = new DatabaseHandler(context.getApplicationContext());
        }
        return dbHandler;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_TEMPLATES + " (TEMPLATE_ID INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " THUMB_URI TEXT, TYPE TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The templates of the given type, newest first.
     */
    public ArrayList<TemplateInfo> getTemplateListDes(String type) {
        ArrayList<TemplateInfo> templates = new ArrayList<>();
        // The type goes in as a bound argument, never spliced into the SQL. A type with no rows
        // gives an empty list. Sorting by TEMPLATE_ID descending puts the newest template first,
        // because AUTOINCREMENT ids only grow.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT TEMPLATE_ID, THUMB_URI FROM " + TABLE_TEMPLATES
                + " WHERE TYPE = ? ORDER BY TEMPLATE_ID DESC", new String[]{type});
        while (cursor.moveToNext()) {
            templates.add(new TemplateInfo(cursor.getInt(0), cursor.getString(1)));
        }
        cursor.close();
        return templates;
    }
}
