/*
 * An audio input that a recognise task polls: start it, pull frames until time runs out, then stop
 * it.
 */
package com.peltelin.driver.order_serving.voiceassistant.interfaces

/**
 * Where a recognise task takes its audio from.
 */
interface IVoiceDataSource {
    fun start()

    fun stop()

    /** The next 16k PCM frame, or null when there is none. */
    fun fetchPcm16kVoiceFrame(): ByteArray?
}
