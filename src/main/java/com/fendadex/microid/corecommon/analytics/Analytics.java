/*
 * Logs one app_opened Firebase Analytics event whose parameters are the app version code, the SDK
 * level and the package name.
 */
package com.fendadex.microid.corecommon.analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class Analytics {

  public static void trackAppOpened(int versionCode, int sdkInt, String packageName,
      FirebaseAnalytics firebaseAnalytics) {
    Bundle params = new Bundle();
    params.putInt("version_code", versionCode);
    params.putInt("sdk_int", sdkInt);
    params.putString("package_name", packageName);
    firebaseAnalytics.logEvent("app_opened", params);
  }
}
