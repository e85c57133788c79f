/*
 * Starts the booked-tickets screen with a plain start and no extras, so no result returns.
 */
package com.fendadex.microid.microapps.module.myaccount;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class BookedTicketsActivity extends Activity {

  public static void start(Context context) {
    context.startActivity(new Intent(context, BookedTicketsActivity.class));
  }
}
