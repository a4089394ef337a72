/*
 * Sends a start event and an end event for one module through TrackReporter, then reads them back
 * from the log tag the analytics SDK writes under. Both events must carry the app's xenv and the
 * shared module fields, and only the end event carries the outcome. getExtraMap is checked with
 * and without a package type.
 */
package com.didichuxing.pkg.download.report

import com.didi.crossplatform.track.model.EngineItem
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.peltelin.driver.app.third.pkg.DriverPkgDownloadProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class PkgTrackReporterTest {

    @Test
    fun startAndEndEventsCarryTheAppsXenv() {
        // The empty version string shows up as an empty o_module_version value, followed directly
        // by the comma separator.
        val tracker = TrackReporter.track("offline-mod", "", null)
        TrackReporter.trackNoPkgCommonEngineStart(tracker, EngineItem.CommonIndicator.DOWNLOAD_BUNDLE)
        TrackReporter.trackNoPkgCommonEngineEnd(tracker, EngineItem.CommonIndicator.DOWNLOAD_BUNDLE, false, "io", -49977)

        // Filtering on o_engine=Offline drops unrelated events logged under the same tag, leaving
        // this test's start and end events in that order.
        val events = ShadowLog.getLogsForTag(OmegaSDK.TAG).map { it.msg }.filter { "o_engine=Offline" in it }
        assertEquals(2, events.size)
        for (event in events) {
            assertTrue(event, listOf("o_xenv=" + DriverPkgDownloadProvider.XENV, "o_engine_version=1.2.0", "o_module=offline-mod",
                "o_module_version=,", "o_resource=,", "o_indicator=download_bundle").all { it in event })
        }
        assertTrue(events[0], "o_stage=start" in events[0])
        assertTrue(events[1], listOf("o_stage=end", "o_succeed=false", "o_error_msg=io", "o_error_code=-49977").all { it in events[1] })
        // Both maps include o_xenv; o_pkgtype appears only when a type is given, and a null type
        // leaves just o_xenv.
        assertEquals(mapOf("o_pkgtype" to "zip", "o_xenv" to DriverPkgDownloadProvider.XENV), TrackReporter.getExtraMap("zip"))
        assertEquals(mapOf("o_xenv" to DriverPkgDownloadProvider.XENV), TrackReporter.getExtraMap(null))
    }
}
