/*
 * A preference-level API type, built around an Android SharedPreferences instance.
 */
package com.fendadex.microid.coreapi;

import android.content.SharedPreferences;

public class PreferenceApi {

  public PreferenceApi(SharedPreferences sharedPreferences) {
  }
}
