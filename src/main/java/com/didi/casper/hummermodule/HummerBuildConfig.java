/*
 * Fixed build constants for the hummer module, marking a release build with debugging off.
 */
package com.didi.casper.hummermodule;

public final class HummerBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.didi.casper.hummermodule";
  public static final String BUILD_TYPE = "release";
}
