/*
 * Static entry point that picks, once per process, which scheduler backs every alarm call. It uses
 * the compat scheduler, which drops wakeup behaviour, on certain manufacturers and one device
 * model, and the plain scheduler otherwise. Each public method forwards to that shared instance.
 * The choice is made on the first call and is not re-evaluated, so a device check that changed
 * later would have no effect.
 */
package com.didi.sdk.tools.utils;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import com.didichuxing.security.safecollector.DeviceInfo;

/**
 * 此类用于替代AlarmManager
 */
public final class SafeAlarmScheduler {
    /**
     * 使用ELAPSED_REALTIME模式设置闹钟，设备在休眠状态下闹钟无效
     */
    public static void setAlarm(Context context, long delayMs, PendingIntent operation) {
        getInstance().setAlarm(context, delayMs, operation);
    }

    /**
     * 使用ELAPSED_REALTIME_WAKEUP模式设置闹钟（部分机型上退化为ELAPSED_REALTIME模式）
     */
    public static void setWakeupAlarm(Context context, long delayMs, PendingIntent operation) {
        getInstance().setWakeupAlarm(context, delayMs, operation);
    }

    /**
     * 使用ELAPSED_REALTIME模式设置重复闹钟
     */
    public static void setRepeatingAlarm(Context context, long delayMs, long intervalMs, PendingIntent operation) {
        getInstance().setRepeatingAlarm(context, delayMs, intervalMs, operation);
    }

    /**
     * 使用ELAPSED_REALTIME_WAKEUP模式设置重复闹钟（部分机型上退化为ELAPSED_REALTIME模式）
     */
    public static void setRepeatingWakeupAlarm(Context context, long delayMs, long intervalMs, PendingIntent operation) {
        getInstance().setRepeatingWakeupAlarm(context, delayMs, intervalMs, operation);
    }

    /**
     * 取消闹钟
     */
    public static void cancelAlarm(Context context, PendingIntent operation) {
        getInstance().cancelAlarm(context, operation);
    }

    private static volatile AlarmScheduler sInstance;

    /**
     * Because the method is synchronized, concurrent first calls still build a single instance,
     * and the device checks run only while sInstance is null.
     */
    private static synchronized AlarmScheduler getInstance() {
        if (sInstance == null) {
            // Manufacturer and model are compared case-insensitively, so a lowercase manufacturer
            // string still matches the uppercase literal here.
            if (isXiaomiDevice() || "K-TOUCH S2".equalsIgnoreCase(DeviceInfo.getModel())
                    || "HUAWEI".equalsIgnoreCase(android.os.Build.MANUFACTURER)) {
                sInstance = new CompatAlarmScheduler();
            } else {
                sInstance = new AlarmScheduler();
            }
        }
        return sInstance;
    }

    /**
     * True when the manufacturer matches case-insensitively or the model starts with exactly "MI"
     * or "mi". A mixed-case prefix such as "Mi" does not match.
     */
    static boolean isXiaomiDevice() {
        return "xiaomi".equalsIgnoreCase(android.os.Build.MANUFACTURER) ||
                DeviceInfo.getModel().startsWith("MI") ||
                DeviceInfo.getModel().startsWith("mi");
    }

    /**
     * The private constructor prevents instances, so only the static methods are used.
     */
    private SafeAlarmScheduler() {
    }
}
