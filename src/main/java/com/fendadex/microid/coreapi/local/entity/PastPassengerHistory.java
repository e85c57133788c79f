/*
 * A name and mobile pair stored in past_passenger_history. It is Parcelable so that lists of it
 * can travel in fragment arguments, and the generated toContentValues and MAPPER write and read
 * its rows.
 */
package com.fendadex.microid.coreapi.local.entity;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import rx.functions.Func1;

@AutoValue public abstract class PastPassengerHistory implements Parcelable {

  public abstract String name();

  public abstract String mobile();

  public abstract ContentValues toContentValues();

  public static PastPassengerHistory create(String name, String mobile) {
    return new AutoValue_PastPassengerHistory(name, mobile);
  }

  public static Func1<Cursor, PastPassengerHistory> mapper() {
    return AutoValue_PastPassengerHistory.MAPPER;
  }
}
