/*
 * Reads two boolean feature flags from Firebase Remote Config. Each getter reads the active value
 * on every call, so the result follows whichever config is active at that moment.
 */
package com.fendadex.microid.corecommon.util;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class RemoteConfig {

  private final FirebaseRemoteConfig firebaseRemoteConfig;

  public RemoteConfig(FirebaseRemoteConfig firebaseRemoteConfig, long versionCode,
      String websiteUrl) {
    this.firebaseRemoteConfig = firebaseRemoteConfig;
  }

  public boolean isCheckoutReviewV2() {
    return firebaseRemoteConfig.getBoolean("checkout_review_v2");
  }

  public boolean isMantisPgCheckout() {
    return firebaseRemoteConfig.getBoolean("mantis_pg_checkout");
  }
}
