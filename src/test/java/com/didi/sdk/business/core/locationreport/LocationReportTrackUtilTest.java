/*
 * Drives the static location-report error tracker through toggle snapshots and reads the tracked
 * events back from the log.
 */
package com.didi.sdk.business.core.locationreport;

import static com.didi.sdk.business.core.locationreport.LocationReportTrackUtil.*;
import static org.junit.Assert.assertEquals;

import com.didichuxing.apollo.sdk.TestToggles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/** Every Nth location-report error is tracked with its type; nothing while the toggle is off or has no limit. */
@RunWith(RobolectricTestRunner.class)
public class LocationReportTrackUtilTest {

    @Test
    public void everyNthErrorTrackedWhileToggleOn() {
        // With a countdown of 3, types 1 to 7 track only the 3rd and 6th errors, which are types 3
        // and 6.
        TestToggles.with("kfdriver_mixing_err_report", true, "loc_report_err_count_down", 3).apply();
        resetLocReportErrCount();
        for (int type = 1; type <= 7; type++) {
            trackLocReportErr(type);
        }
        // Resetting clears the count left by the seven calls above, so the two calls after it
        // reach only 2.
        resetLocReportErrCount();
        trackLocReportErr(1);
        trackLocReportErr(1);
        // Turning the toggle off and setting a countdown of 1 in the same snapshot still tracks
        // nothing for error 4.
        TestToggles.with("kfdriver_mixing_err_report", false, "loc_report_err_count_down", 1).apply();
        trackLocReportErr(4);
        // This snapshot carries no countdown, so the call after it is not tracked either.
        TestToggles.with("kfdriver_mixing_err_report", true).apply();
        trackLocReportErr(4);
        assertEquals(List.of("tech_loc_report_fail {err_type=3}", "tech_loc_report_fail {err_type=6}"),
                ShadowLog.getLogsForTag("OmegaSDK").stream().map(l -> l.msg)
                        .filter(m -> m.startsWith("tech_loc_report_fail")).collect(Collectors.toList()));
    }
}
