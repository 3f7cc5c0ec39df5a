package ca.zenvazo.optinlibrary;

import java.util.Date;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  @Deprecated
  public static final String APPLICATION_ID = "ca.zenvazo.optinlibrary";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "production";
  public static final int VERSION_CODE = 26;
  public static final String VERSION_NAME = "1.2";
  public static final String LIBRARY_PACKAGE_NAME = "ca.zenvazo.optinlibrary";
  public static final java.util.Date BUILD_TIME = new java.util.Date(1624477163888L);
  public static final boolean ENABLE_LOGS = false;
  public static final boolean ENABLE_STUB_MODE = false;
}
