package com.drabeto.cloud;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.drabeto.cloud";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "Pd";
  public static final int VERSION_CODE = 14;
  public static final String VERSION_NAME = "1.2.1";
  public static final String APISERVERURL = "https://api.example/prod-api/";
  public static final String MEETING_HOST = "http://203.0.113.20:8831";
  public static final String MCU_URL = "203.0.113.10";
  public static final boolean IS_RELEASE = true;
  public static final boolean LOG_DEBUG = true;
}
