// Stand-in for the Firebase SDK, not served here.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class FirebaseAnalytics {

  private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

  public final Map<String, Bundle> loggedEvents = new HashMap<>();

  public static FirebaseAnalytics getInstance(Context context) {
    return INSTANCE;
  }

  /**
   * Keeps only the last params per name; Firebase sends each event.
   */
  public void logEvent(String name, Bundle params) {
    loggedEvents.put(name, params);
  }
}
