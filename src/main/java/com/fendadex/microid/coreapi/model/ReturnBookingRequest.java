package com.fendadex.microid.coreapi.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

/**
 * A Parcelable wrapper that pairs a BookingRequest with a trueReturn flag. BookingRequest holds
 * one as its nullable returnBookingRequest, so each type nests the other.
 */
@AutoValue public abstract class ReturnBookingRequest implements Parcelable {

  public abstract BookingRequest bookingRequest();

  public abstract boolean trueReturn();

  public static ReturnBookingRequest create(BookingRequest bookingRequest, boolean trueReturn) {
    return new AutoValue_ReturnBookingRequest(bookingRequest, trueReturn);
  }
}
