/*
 * Reads the login state from SharedPreferences; if the is_logged_in key is missing, the user
 * counts as logged out.
 */
package com.fendadex.microid.coreapi;

import android.content.SharedPreferences;

public class SharedPreferenceAPI {

  private final SharedPreferences sharedPreferences;

  public SharedPreferenceAPI(SharedPreferences sharedPreferences) {
    this.sharedPreferences = sharedPreferences;
  }

  public boolean isLoggedIn() {
    return sharedPreferences.getBoolean("is_logged_in", false);
  }
}
