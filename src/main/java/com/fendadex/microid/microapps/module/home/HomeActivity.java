/*
 * Launcher screen that opens WebViewActivity titled with the app name, with both link flags false.
 * It then finishes, so pressing back from the site skips it.
 */
package com.fendadex.microid.microapps.module.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fendadex.microid.microapps.R;
import com.fendadex.microid.microapps.module.webview.WebViewActivity;

public class HomeActivity extends Activity {

  public static void start(Context context) {
    context.startActivity(new Intent(context, HomeActivity.class));
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    WebViewActivity.start(this, getString(R.string.app_name), "", false, false);
    finish();
  }
}
