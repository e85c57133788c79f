/*
 * Launch helper that starts the PRBF screen for a result, with the ticket info and transaction id
 * as extras. The caller's request code returns with the result.
 */
package com.fendadex.microid.microapps.module.bookinginfo;

import android.app.Activity;
import android.content.Intent;

public class MantisPgPRBFActivity extends Activity {

  public static void start(Activity activity, int request, String ticketInfo,
      String transactionId) {
    Intent starter = new Intent(activity, MantisPgPRBFActivity.class);
    starter.putExtra("intent_ticket_info", ticketInfo);
    starter.putExtra("intent_transaction_id", transactionId);
    activity.startActivityForResult(starter, request);
  }
}
