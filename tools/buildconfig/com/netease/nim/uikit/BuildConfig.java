package com.netease.nim.uikit;

/**
 * Written by the build (pom.xml filters tools/buildconfig into target/generated-sources): the addresses
 * are the pom's app.* properties. A system property of the same name, set before this class is first
 * used, points a run elsewhere, e.g. at the backend stand-in on this machine.
 */
public final class BuildConfig {
  public static final String BUILD_TYPE = "${app.build.type}";
  public static final String SERVER_URL = System.getProperty("app.server.url", "${app.server.url}");
  public static final String SERVER_URL_IM = System.getProperty("app.server.url.im", "${app.server.url.im}");
  public static final String H5_URL = System.getProperty("app.h5.url", "${app.h5.url}");
  public static final String SERVER_URL_SHARE = System.getProperty("app.server.url.share", "${app.server.url.share}");
  public static final String SERVER_URL_PAY = System.getProperty("app.server.url.pay", "${app.server.url.pay}");
  public static final String IMG_URL = System.getProperty("app.img.url", "${app.img.url}");
  public static final String VIDEO_URL = System.getProperty("app.video.url", "${app.video.url}");
}
