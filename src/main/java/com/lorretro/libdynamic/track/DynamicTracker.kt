/*
 * Static forwarders over a single delegate slot. KfDynamic.init fills the slot, and each call
 * reads it once and passes its arguments through unchanged.
 */
package com.lorretro.libdynamic.track

/** The dynamic library's events, handed to the app's tracker delegate (none: dropped). */
object DynamicTracker {

    interface TrackerDelegate {
        fun trackEvent(name: String, params: MutableMap<String, Any?>?)

        fun trackSampleEvent(eventId: String, params: Map<String, Any?>?, sampleRate: Float)
    }

    /**
     * Volatile, so events sent from any thread see the delegate that init set.
     */
    @Volatile
    var delegate: TrackerDelegate? = null

    @JvmStatic
    fun trackEvent(name: String, params: MutableMap<String, Any?>?) {
        delegate?.trackEvent(name, params)
    }

    @JvmStatic
    fun trackSampleEvent(eventId: String, params: Map<String, Any?>?, sampleRate: Float) {
        delegate?.trackSampleEvent(eventId, params, sampleRate)
    }
}
