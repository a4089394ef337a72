/*
 * Fixed build constants for the core module: a release build with debugging off.
 */
package com.didi.casper.core;

public final class CoreBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.didi.casper.core";
  public static final String BUILD_TYPE = "release";
}
