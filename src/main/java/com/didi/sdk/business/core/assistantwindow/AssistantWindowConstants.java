/*
 * Fixed build metadata for the assistant window module (version 1.0, code 1, release, debug off),
 * plus source and channel name strings.
 */
package com.didi.sdk.business.core.assistantwindow;

public final class AssistantWindowConstants {
    public static final String VERSION_NAME = "1.0";
    public static final String PACKAGE_NAME = "com.didi.sdk.business.core.assistantwindow";
    public static final boolean DEBUG_ENABLED = false;
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 1;
    public static final String KF_SOURCE = "kf";
    public static final String KF_ARM_ALL = "kfArmAll";
    public static final String ARM_ALL = "armAll";
    public static final String CHANNEL_HH = "hh";
    /**
     * Holds the same "kf" value as KF_SOURCE.
     */
    public static final String CHANNEL_KF = "kf";
}
