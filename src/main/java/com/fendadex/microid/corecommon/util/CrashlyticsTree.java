/*
 * A Timber tree that forwards warning-and-above logs to Crashlytics. It prefixes each message with
 * the package name and records any throwable attached to the log call.
 */
package com.fendadex.microid.corecommon.util;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import timber.log.Timber;

public class CrashlyticsTree extends Timber.Tree {

  private final String packageName;

  public CrashlyticsTree(String packageName) {
    this.packageName = packageName;
  }

  @Override protected void log(int priority, String tag, String message, Throwable t) {
    // VERBOSE, DEBUG and INFO rank below WARN and are dropped; WARN, ERROR and ASSERT pass
    // through.
    if (priority < Log.WARN) {
      return;
    }
    FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
    crashlytics.log(packageName + ": " + message);
    if (t != null) {
      crashlytics.recordException(t);
    }
  }
}
