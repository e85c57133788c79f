// Stand-in for the Firebase SDK, not served here.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.List;

public class FirebaseCrashlytics {

  private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

  public boolean collectionEnabled;
  public final List<String> logs = new ArrayList<>();
  public final List<Throwable> recordedExceptions = new ArrayList<>();

  public static FirebaseCrashlytics getInstance() {
    return INSTANCE;
  }

  public void setCrashlyticsCollectionEnabled(boolean enabled) {
    collectionEnabled = enabled;
  }

  public void log(String message) {
    logs.add(message);
  }

  /**
   * Keeps the throwable in a list; Crashlytics reports it as non-fatal.
   */
  public void recordException(Throwable throwable) {
    recordedExceptions.add(throwable);
  }
}
