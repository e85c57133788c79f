package com.fendadex.microid.coreapi.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

/**
 * The Parcelable input for the coupon screen. applyCoupon fills seatCount from the size of the
 * booking's seat list, so two chosen seats give seatCount 2.
 */
@AutoValue public abstract class CouponRequest implements Parcelable {

  public abstract int routeId();

  public abstract String journeyDate();

  public abstract int seatCount();

  public abstract String websiteUrl();

  public abstract int agentId();

  public static CouponRequest create(int routeId, String journeyDate, int seatCount,
      String websiteUrl, int agentId) {
    return new AutoValue_CouponRequest(routeId, journeyDate, seatCount, websiteUrl, agentId);
  }
}
