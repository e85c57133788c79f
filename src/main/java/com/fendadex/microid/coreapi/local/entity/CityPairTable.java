/*
 * A value type for one city_pair_table row, read from a cursor through the generated MAPPER.
 */
package com.fendadex.microid.coreapi.local.entity;

import android.database.Cursor;

import com.google.auto.value.AutoValue;

import rx.functions.Func1;

@AutoValue public abstract class CityPairTable {

  public abstract String fromCity();

  public abstract String toCity();

  public static Func1<Cursor, CityPairTable> mapper() {
    return AutoValue_CityPairTable.MAPPER;
  }
}
