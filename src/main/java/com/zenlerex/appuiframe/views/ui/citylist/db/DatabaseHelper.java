package com.zenlerex.appuiframe.views.ui.citylist.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the cities the user picked. Table recent_city: column 1 is the city name that the weather
 * lookup takes, and date (milliseconds) orders the rows, newest first.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "city.db";
    private static final int DB_VERSION = 1;

    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists recent_city (id integer primary key autoincrement, name varchar(40), date integer)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Stores the city as the newest choice; an earlier row of the same city is replaced.
     */
    public void insertCity(String name) {
        SQLiteDatabase db = getWritableDatabase();
        db.delete("recent_city", "name = ?", new String[]{name});
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("date", System.currentTimeMillis());
        db.insert("recent_city", null, values);
        db.close();
    }

    /**
     * The newest cities first, at most limit of them.
     */
    public List<String> getRecentCities(int limit) {
        List<String> cities = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery("select name from recent_city order by date desc limit ?", new String[]{String.valueOf(limit)});
        while (cursor.moveToNext()) {
            cities.add(cursor.getString(0));
        }
        cursor.close();
        db.close();
        return cities;
    }
}
