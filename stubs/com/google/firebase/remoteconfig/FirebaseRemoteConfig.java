// Stand-in for the Firebase SDK, not served here: false for a key with no value.
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {

  private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

  private final Map<String, Object> values = new HashMap<>();

  public static FirebaseRemoteConfig getInstance() {
    return INSTANCE;
  }

  public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
  }

  public void setDefaults(Map<String, Object> defaults) {
    values.clear();
    values.putAll(defaults);
  }

  public boolean getBoolean(String key) {
    return Boolean.parseBoolean(String.valueOf(values.get(key)));
  }
}
