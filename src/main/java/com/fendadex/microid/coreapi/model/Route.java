package com.fendadex.microid.coreapi.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import java.util.List;

/**
 * A Parcelable route with an id, a name and ordered pickup and drop-off lists; the booking flow
 * offers those two lists as its first two choices.
 */
@AutoValue public abstract class Route implements Parcelable {

  public abstract int id();

  public abstract String name();

  public abstract List<Pickup> pickups();

  public abstract List<Dropoff> dropoffs();

  public static Route create(int id, String name, List<Pickup> pickups, List<Dropoff> dropoffs) {
    return new AutoValue_Route(id, name, pickups, dropoffs);
  }
}
