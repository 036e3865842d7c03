package com.weather.forcast.accurate.weatherlive;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.weather.forcast.accurate.weatherlive";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 45;
  public static final String VERSION_NAME = "1.3.1";
  public static final boolean RELEASE_AD = Boolean.parseBoolean("true");
  public static final boolean SHOW_AD = Boolean.parseBoolean("true");
  public static final boolean TEST_AD = Boolean.parseBoolean("false");
}
