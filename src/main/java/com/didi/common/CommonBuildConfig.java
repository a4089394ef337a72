/*
 * Fixed release build constants for the common module, with debugging off.
 */
package com.didi.common;

public final class CommonBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.didi.common";
  public static final String BUILD_TYPE = "release";
}
