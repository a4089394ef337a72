/*
 * Schedules one-shot and repeating alarms on the elapsed-since-boot clock through the platform
 * AlarmManager, and cancels them. Every method returns without doing anything when the context or
 * PendingIntent is null or the alarm service cannot be obtained, so callers get no error signal.
 * Each scheduling method first cancels whatever is registered for the same PendingIntent, so the
 * latest call replaces earlier ones. Wakeup variants differ only in clock type: they can fire
 * while the device sleeps, while the others are delivered once it next wakes.
 */
package com.didi.sdk.tools.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.SystemClock;

import com.peltelin.driver.util.SystemServiceUtil;

class AlarmScheduler {
    /**
     * The trigger time is relative to boot. For example, a 5000 ms delay requested at 100000 ms
     * since boot fires at 105000, and wall-clock changes do not move it.
     */
    public void setAlarm(Context context, long delayMs, PendingIntent operation) {
        if (context == null || operation == null) {
            // Invalid parameter
            return;
        }
        AlarmManager am = (AlarmManager) SystemServiceUtil.getSystemService(context, Context.ALARM_SERVICE);
        if (am == null) {
            return;
        }
        // Clearing any alarm that matches this PendingIntent leaves only the new trigger time
        // registered.
        am.cancel(operation);
        am.set(AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + delayMs, operation);
    }

    public void setWakeupAlarm(Context context, long delayMs, PendingIntent operation) {
        if (context == null || operation == null) {
            // Invalid parameter
            return;
        }
        AlarmManager am = (AlarmManager) SystemServiceUtil.getSystemService(context, Context.ALARM_SERVICE);
        if (am == null) {
            return;
        }
        am.cancel(operation);
        // The wakeup clock type lets this alarm wake a sleeping device, which is the only
        // difference from setAlarm.
        am.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + delayMs, operation);
    }

    public void setRepeatingAlarm(Context context, long delayMs, long intervalMs, PendingIntent operation) {
        if (context == null || operation == null) {
            // Invalid parameter
            return;
        }
        AlarmManager am = (AlarmManager) SystemServiceUtil.getSystemService(context, Context.ALARM_SERVICE);
        if (am == null) {
            return;
        }
        am.cancel(operation);
        // First trigger is after delayMs, then it repeats every intervalMs. Cancelling first keeps
        // repeats from piling up on one PendingIntent.
        am.setRepeating(AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + delayMs, intervalMs, operation);
    }

    public void setRepeatingWakeupAlarm(Context context, long delayMs, long intervalMs, PendingIntent operation) {
        if (context == null || operation == null) {
            // Invalid parameter
            return;
        }
        AlarmManager am = (AlarmManager) SystemServiceUtil.getSystemService(context, Context.ALARM_SERVICE);
        if (am == null) {
            return;
        }
        am.cancel(operation);
        // Same as setRepeatingAlarm, except that each repeat may also wake the device.
        am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + delayMs, intervalMs, operation);
    }

    public void cancelAlarm(Context context, PendingIntent operation) {
        if (context == null || operation == null) {
            // Invalid parameter
            return;
        }
        AlarmManager am = (AlarmManager) SystemServiceUtil.getSystemService(context, Context.ALARM_SERVICE);
        if (am == null) {
            return;
        }
        // Only alarms that match this PendingIntent are removed; if none are pending, nothing
        // changes.
        am.cancel(operation);
    }
}
