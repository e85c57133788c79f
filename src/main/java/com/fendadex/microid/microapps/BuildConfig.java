package com.fendadex.microid.microapps;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.example.busoperator";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "busoperator";
  public static final int VERSION_CODE = 21220131;
  public static final String VERSION_NAME = "22.01.31";

  // Fields from product flavor: busoperator
  public static final String BASE_URL = "http://crsmicrositeapi.ticketing.example/Service.svc/";
  public static final String WEBSITE_URL = "https://www.operator-site.example/";
  public static final int AGENT_ID = 32007;
}
