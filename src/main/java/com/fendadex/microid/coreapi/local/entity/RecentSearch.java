/*
 * A value type for one recent_search row (from city, to city and journey date), read through the
 * generated MAPPER.
 */
package com.fendadex.microid.coreapi.local.entity;

import android.database.Cursor;

import com.google.auto.value.AutoValue;

import rx.functions.Func1;

@AutoValue public abstract class RecentSearch {

  public abstract String fromCity();

  public abstract String toCity();

  public abstract String journeyDate();

  public static Func1<Cursor, RecentSearch> mapper() {
    return AutoValue_RecentSearch.MAPPER;
  }
}
