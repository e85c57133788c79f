package com.fendadex.microid.coreapi.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

/**
 * A Parcelable seat identified only by its number string, which appears in form hints and review
 * summaries.
 */
@AutoValue public abstract class Seat implements Parcelable {

  public abstract String number();

  public static Seat create(String number) {
    return new AutoValue_Seat(number);
  }
}
