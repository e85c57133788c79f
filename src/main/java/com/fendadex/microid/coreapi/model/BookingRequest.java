/*
 * A Parcelable description of a seat booking that screens pass to each other in Intents: route,
 * seats, cities, date and a one-way flag. It can nest requests two ways: returnBookingRequest
 * wraps a booking for the return leg, and holdFailBookingRequest carries another BookingRequest.
 * Both may be null.
 */
package com.fendadex.microid.coreapi.model;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue public abstract class BookingRequest implements Parcelable {

  public abstract Route route();

  public abstract String appVersion();

  public abstract List<Seat> seats();

  public abstract City fromCity();

  public abstract City toCity();

  public abstract String journeyDate();

  public abstract boolean oneWay();

  @Nullable public abstract ReturnBookingRequest returnBookingRequest();

  @Nullable public abstract BookingRequest holdFailBookingRequest();

  public static BookingRequest create(Route route, String appVersion, List<Seat> seats,
      City fromCity, City toCity, String journeyDate, boolean oneWay,
      ReturnBookingRequest returnBookingRequest, BookingRequest holdFailBookingRequest) {
    return new AutoValue_BookingRequest(route, appVersion, seats, fromCity, toCity, journeyDate,
        oneWay, returnBookingRequest, holdFailBookingRequest);
  }
}
