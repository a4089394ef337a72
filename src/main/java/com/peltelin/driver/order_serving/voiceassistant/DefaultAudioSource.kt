/*
 * Adapts a RecordDataBuffer to IVoiceDataSource, forwarding start, stop and frame fetches to it.
 * create() is the only way to build one and returns null when no buffer can be made, so every
 * returned source holds a buffer.
 */
package com.peltelin.driver.order_serving.voiceassistant

import com.peltelin.driver.order_serving.voiceassistant.interfaces.IVoiceDataSource

/**
 * Default audio source to fetch audio data
 */
class DefaultAudioSource private constructor() : IVoiceDataSource {

    private var voiceBuffer: RecordDataBuffer? = null

    companion object {
        fun create() : DefaultAudioSource? {
            val buffer = RecordDataBuffer.create()
            return buffer?.run {
                val source = DefaultAudioSource()
                source.voiceBuffer = buffer
                source
            }
        }
    }

    override fun start() {
        voiceBuffer?.run {
            start()
        }
    }

    override fun stop() {
        voiceBuffer?.run {
            stop()
        }
    }

    /**
     * Null if the buffer is stopped or nothing arrives within one second.
     */
    override fun fetchPcm16kVoiceFrame(): ByteArray? {
        return voiceBuffer?.run {
            getFrame()
        }
    }
}
