/*
 * Starts login for a result, passing the mobile number, which may be null, under
 * intent_mobile_number.
 */
package com.fendadex.microid.microapps.module.login;

import android.app.Activity;
import android.content.Intent;

public class LoginActivity extends Activity {

  public static void start(Activity activity, int request, String mobileNumber) {
    Intent starter = new Intent(activity, LoginActivity.class);
    starter.putExtra("intent_mobile_number", mobileNumber);
    activity.startActivityForResult(starter, request);
  }
}
