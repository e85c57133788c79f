/*
 * Starts the seat chart with extras for the booking request, route, both cities, journey date,
 * optional return request and hold-failure flag. It uses a plain startActivity, so the caller
 * receives no result.
 */
package com.fendadex.microid.microapps.module.seatchart;

import android.app.Activity;
import android.content.Intent;

import com.fendadex.microid.coreapi.model.BookingRequest;
import com.fendadex.microid.coreapi.model.City;
import com.fendadex.microid.coreapi.model.ReturnBookingRequest;
import com.fendadex.microid.coreapi.model.Route;

public class SeatChartActivity extends Activity {

  public static void start(Activity activity, BookingRequest bookingRequest, Route route,
      City fromCity, City toCity, String journeyDate, ReturnBookingRequest returnBookingRequest,
      boolean holdFailure) {
    Intent starter = new Intent(activity, SeatChartActivity.class);
    starter.putExtra("intent_booking_request", bookingRequest);
    starter.putExtra("intent_route", route);
    starter.putExtra("intent_from_city", fromCity);
    starter.putExtra("intent_to_city", toCity);
    starter.putExtra("intent_journey_date", journeyDate);
    // A null return request is stored as a null extra rather than omitted.
    starter.putExtra("intent_return_booking_request", returnBookingRequest);
    starter.putExtra("intent_hold_failure", holdFailure);
    activity.startActivity(starter);
  }
}
