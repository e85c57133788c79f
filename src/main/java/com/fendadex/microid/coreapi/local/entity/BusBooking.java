/*
 * An immutable value for one saved booking that matches the bus_booking columns. The generated
 * AutoValue_BusBooking supplies toContentValues for inserts and a MAPPER that builds instances
 * from a cursor row.
 */
package com.fendadex.microid.coreapi.local.entity;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.auto.value.AutoValue;

import rx.functions.Func1;

@AutoValue public abstract class BusBooking {

  public abstract String pnr();

  public abstract String fromCity();

  public abstract String toCity();

  public abstract String journeyDate();

  public abstract int status();

  public abstract int agentId();

  public abstract ContentValues toContentValues();

  public static BusBooking create(String pnr, String fromCity, String toCity, String journeyDate,
      int status, int agentId) {
    return new AutoValue_BusBooking(pnr, fromCity, toCity, journeyDate, status, agentId);
  }

  public static Func1<Cursor, BusBooking> mapper() {
    return AutoValue_BusBooking.MAPPER;
  }
}
