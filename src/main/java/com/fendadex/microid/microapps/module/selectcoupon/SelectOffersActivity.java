/*
 * Starts the offers screen for a result with the coupon request as intent_coupon_request. Its
 * outcome returns through the caller's onActivityResult with the given request code.
 */
package com.fendadex.microid.microapps.module.selectcoupon;

import android.app.Activity;
import android.content.Intent;

import com.fendadex.microid.coreapi.model.CouponRequest;

public class SelectOffersActivity extends Activity {

  public static void start(Activity activity, CouponRequest couponRequest, int request) {
    Intent starter = new Intent(activity, SelectOffersActivity.class);
    starter.putExtra("intent_coupon_request", couponRequest);
    activity.startActivityForResult(starter, request);
  }
}
