/*
 * A Parcelable drop-off point. toString returns only the name, and that is the text the choice
 * list's ArrayAdapter shows on each row.
 */
package com.fendadex.microid.coreapi.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue public abstract class Dropoff implements Parcelable {

  public abstract int id();

  public abstract String name();

  @Override public String toString() {
    return name();
  }

  public static Dropoff create(int id, String name) {
    return new AutoValue_Dropoff(id, name);
  }
}
