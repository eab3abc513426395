package com.gartavo.qiudai;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.solbevex.nuanting";
  public static final String BUILD_TYPE = "release";
  public static final String SANYAN_APP_ID = "YOUR_SANYAN_APP_ID";
  public static final String APP_CHANNEL_ID = "D6404BE34556";
  public static final String FLAVOR = "vivo";
  public static final int VERSION_CODE = 39;
  public static final String VERSION_NAME = "1.2.4.1";
  public static final String BUILD_DATE = "2021-7-12 14:21:40";
}
