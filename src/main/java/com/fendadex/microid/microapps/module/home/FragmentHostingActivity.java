/*
 * Starts the hosting screen with a HomeContent section. The enum travels as a Serializable extra
 * and is read back with getSerializableExtra.
 */
package com.fendadex.microid.microapps.module.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class FragmentHostingActivity extends Activity {

  public static void start(Context context, HomeContent homeContent) {
    Intent starter = new Intent(context, FragmentHostingActivity.class);
    starter.putExtra("intent_home_content", homeContent);
    context.startActivity(starter);
  }
}
