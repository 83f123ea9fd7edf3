package com.cytaza.globalspeed;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.cytaza.globalspeed";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "baidu";
  public static final int VERSION_CODE = 37;
  public static final String VERSION_NAME = "3.3.1";
  public static final String product_value = "baidu";
  public static final boolean isDebug = false;
}
