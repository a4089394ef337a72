/*
 * Forwards analytics events to OmegaSDK, replacing a null parameter map with an empty one, and can
 * send an event only by chance for sampling.
 */
package com.didi.sdk.business.api

import com.didichuxing.omega.sdk.init.OmegaSDK
import kotlin.random.Random

/** The app's analytics events, sent through Omega. */
class TrackService private constructor() {

    fun trackEvent(name: String, params: Map<String, Any?>?) {
        OmegaSDK.trackEvent(name, params.orEmpty())
    }

    /** Sends the event with probability [sampleRate]: 1.0 sends every one, 0 none. */
    fun trackSampleEvent(eventId: String, params: Map<String, Any?>?, sampleRate: Float) {
        // nextFloat is uniform in [0, 1), so a rate of 0.25 sends about one call in four; rates
        // above 1 act like 1, and rates of 0 or below act like 0.
        if (Random.nextFloat() < sampleRate) trackEvent(eventId, params)
    }

    companion object {
        private val INSTANCE = TrackService()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
