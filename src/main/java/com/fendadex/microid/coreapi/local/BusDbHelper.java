/*
 * Creates the six local tables the first time the named SQLite database is opened, at schema
 * version 1.
 */
package com.fendadex.microid.coreapi.local;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class BusDbHelper extends SQLiteOpenHelper {

  public BusDbHelper(Context context, String name) {
    // A null factory uses the default cursor factory; 1 is the schema version that
    // SQLiteOpenHelper compares against the stored database.
    super(context, name, null, 1);
  }

  @Override public void onCreate(SQLiteDatabase db) {
    // The tables have no primary keys or constraints, so inserting the same values twice stores
    // two rows.
    db.execSQL("CREATE TABLE recent_search (fromCity TEXT, toCity TEXT, journeyDate TEXT)");
    db.execSQL("CREATE TABLE bus_booking (pnr TEXT, fromCity TEXT, toCity TEXT,"
        + " journeyDate TEXT, status INTEGER, agentId INTEGER)");
    db.execSQL("CREATE TABLE city_pair_table (fromCity TEXT, toCity TEXT)");
    db.execSQL("CREATE TABLE past_passenger_history (name TEXT, mobile TEXT)");
    db.execSQL("CREATE TABLE voucher_booking (pnr TEXT, voucherCode TEXT)");
    db.execSQL("CREATE TABLE open_ticket_booking (pnr TEXT)");
  }

  @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
  }
}
