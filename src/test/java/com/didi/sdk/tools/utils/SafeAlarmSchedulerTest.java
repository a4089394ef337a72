/*
 * Checks that SafeAlarmScheduler's static setters schedule on the elapsed-realtime clock and that
 * a new alarm for the same PendingIntent replaces the old one. It also checks that wakeup alarms
 * are downgraded to non-wakeup for listed manufacturers and models. device() changes the reported
 * manufacturer and model and clears the cached sInstance, so the next call builds the scheduler
 * against the new values.
 */
package com.didi.sdk.tools.utils;

import static android.app.AlarmManager.*;
import static com.didi.sdk.tools.utils.SafeAlarmScheduler.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SafeAlarmSchedulerTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final PendingIntent op = PendingIntent.getBroadcast(ctx, 1, new Intent("a"), PendingIntent.FLAG_IMMUTABLE);
    private final AlarmManager am = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);

    private void device(String manufacturer, String model) {
        ShadowBuild.setManufacturer(manufacturer);
        ShadowBuild.setModel(model);
        ReflectionHelpers.setStaticField(SafeAlarmScheduler.class, "sInstance", null);
    }

    /**
     * Requiring exactly one alarm proves each call replaced the previous one. The trigger time
     * equals elapsedRealtime plus the delay because Robolectric's clock does not advance between
     * the call and the check.
     */
    private ScheduledAlarm only(int type, long delay, long interval) {
        List<ScheduledAlarm> alarms = shadowOf(am).getScheduledAlarms();
        assertEquals(1, alarms.size());
        ScheduledAlarm alarm = alarms.get(0);
        assertEquals(type, alarm.getType());
        assertEquals(SystemClock.elapsedRealtime() + delay, alarm.getTriggerAtMs());
        assertEquals(interval, alarm.getIntervalMs());
        return alarm;
    }

    @Test
    public void alarmsOnBootClockReplaceEarlierOnes() {
        device("Google", "Pixel");
        setAlarm(ctx, 5000, op);
        only(ELAPSED_REALTIME, 5000, 0);
        setWakeupAlarm(ctx, 1000, op);
        only(ELAPSED_REALTIME_WAKEUP, 1000, 0);
        setRepeatingAlarm(ctx, 2000, 60000, op);
        only(ELAPSED_REALTIME, 2000, 60000);
        setRepeatingWakeupAlarm(ctx, 3000, 30000, op);
        only(ELAPSED_REALTIME_WAKEUP, 3000, 30000);

        PendingIntent other = PendingIntent.getBroadcast(ctx, 2, new Intent("b"), PendingIntent.FLAG_IMMUTABLE);
        // A null context or a null operation schedules nothing, and cancelAlarm removes op's alarm
        // from above, so only the last call leaves an alarm.
        setAlarm(null, 10, other);
        setAlarm(ctx, 10, null);
        cancelAlarm(ctx, op);
        setAlarm(ctx, 10, other);
        assertEquals(other, only(ELAPSED_REALTIME, 10, 0).operation);
    }

    @Test
    public void wakeupDowngradedOnListedDevices() {
        // Entries one and five are matched by manufacturer, one of them written in lower case, and
        // the rest by model. 'MI 9' is downgraded but 'Mi 9' is not, so model matching is not
        // case-insensitive.
        String[][] devices = {{"Xiaomi", "X"}, {"Acme", "MI 9"}, {"Acme", "mi note"}, {"Acme", "k-touch s2"},
                {"huawei", "P30"}, {"Acme", "Mi 9"}};
        for (String[] d : devices) {
            device(d[0], d[1]);
            // 'Mi 9' is the only entry expected to keep ELAPSED_REALTIME_WAKEUP.
            int expected = d[1].equals("Mi 9") ? ELAPSED_REALTIME_WAKEUP : ELAPSED_REALTIME;
            setWakeupAlarm(ctx, 1000, op);
            only(expected, 1000, 0);
            // Repeating wakeup alarms follow the same downgrade rule and keep their interval.
            setRepeatingWakeupAlarm(ctx, 1000, 5000, op);
            only(expected, 1000, 5000);
        }
    }
}
