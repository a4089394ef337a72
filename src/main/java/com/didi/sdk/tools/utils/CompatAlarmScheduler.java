/*
 * Turns both wakeup requests into their non-wakeup counterparts, so alarms set through it never
 * wake a sleeping device. The other methods are inherited unchanged.
 */
package com.didi.sdk.tools.utils;

import android.app.PendingIntent;
import android.content.Context;

/**
 * Replaces wakeup alarms with non-wakeup alarms on devices that need it.
 */
final class CompatAlarmScheduler extends AlarmScheduler {
    @Override
    public void setWakeupAlarm(Context context, long delayMs, PendingIntent operation) {
        super.setAlarm(context, delayMs, operation);
    }

    @Override
    public void setRepeatingWakeupAlarm(Context context, long delayMs, long intervalMs, PendingIntent operation) {
        super.setRepeatingAlarm(context, delayMs, intervalMs, operation);
    }
}
