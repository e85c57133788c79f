/*
 * Starts the search results for a from city, a to city and a date, with an optional return
 * request. It can be called from any Context, not only an Activity.
 */
package com.fendadex.microid.microapps.module.srp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.fendadex.microid.coreapi.model.City;
import com.fendadex.microid.coreapi.model.ReturnBookingRequest;

public class SearchResultActivity extends Activity {

  public static void startWithFlag(Context context, City fromCity, City toCity,
      String journeyDate, ReturnBookingRequest returnBookingRequest) {
    Intent starter = new Intent(context, SearchResultActivity.class);
    starter.putExtra("intent_from_city", fromCity);
    starter.putExtra("intent_to_city", toCity);
    starter.putExtra("intent_journey_date", journeyDate);
    // A null return request is stored as a null extra.
    starter.putExtra("intent_return_booking_request", returnBookingRequest);
    context.startActivity(starter);
  }
}
