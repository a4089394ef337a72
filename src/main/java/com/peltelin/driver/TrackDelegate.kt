/*
 * Forwards tracking events from the dynamic library's tracker to TrackService, passing name and
 * parameters on unchanged, except that sampled events always report a rate of one.
 */
package com.peltelin.driver

import com.didi.sdk.business.api.TrackService
import com.lorretro.libdynamic.track.DynamicTracker

class TrackDelegate : DynamicTracker.TrackerDelegate {
    override fun trackEvent(name: String, params: MutableMap<String, Any?>?) {
        TrackService.getInstance().trackEvent(name, params)
    }

    override fun trackSampleEvent(eventId: String, params: Map<String, Any?>?, sampleRate: Float) {
        // 采样率固定按1.0上报
        TrackService.getInstance().trackSampleEvent(eventId, params, 1.0f)
    }
}
