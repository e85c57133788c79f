/*
 * Launch helper that starts the failed-payment screen for a result, with the transaction id under
 * intent_transaction_id. The request code comes back in the caller's onActivityResult.
 */
package com.fendadex.microid.microapps.module.bookinginfo;

import android.app.Activity;
import android.content.Intent;

public class MantisPGPaymentFailedActivity extends Activity {

  public static void start(Activity activity, int request, String transactionId) {
    Intent starter = new Intent(activity, MantisPGPaymentFailedActivity.class);
    starter.putExtra("intent_transaction_id", transactionId);
    activity.startActivityForResult(starter, request);
  }
}
