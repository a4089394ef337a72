/*
 * Queues PCM byte arrays pushed by AudioRecordManager so a reader can pull them one at a time.
 * start() registers this buffer as a consumer and stop() unregisters it; repeated calls return
 * early on the flag, and both clear the queue so frames do not carry over between sessions.
 * getFrame() returns null at once unless started.
 */
package com.peltelin.driver.order_serving.voiceassistant

import com.didi.sdk.audiorecorder.AudioRecordManager
import com.didi.sdk.audiorecorder.helper.recorder.Supporter
import com.didi.sdk.business.api.ErrorLogger
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Buffers the 16k PCM frames fed by the audio recorder
 */
class RecordDataBuffer private constructor() : Supporter.Pcm16kConsumer {

    private val mCache: LinkedBlockingDeque<ByteArray> = LinkedBlockingDeque()
    private val mStartedFlag: AtomicBoolean = AtomicBoolean(false)

    companion object {
        fun create() : RecordDataBuffer? {
            return with(AudioRecordManager.get()) {
                if (isAvailable()) {
                    RecordDataBuffer()
                } else {
                    null
                }
            }
        }
    }

    fun start() {
        if (mStartedFlag.get()) {
            return
        }
        mCache.clear()
        ErrorLogger.getInstance().log(VoiceAssistantHelper.TAG, "DefaultAudioSource -> RecordDataBuffer start")
        mStartedFlag.set(true)
        AudioRecordManager.get().addPcm16kConsumer(this)
    }

    fun stop() {
        if (!mStartedFlag.get()) {
            return
        }
        ErrorLogger.getInstance().log(VoiceAssistantHelper.TAG, "DefaultAudioSource -> RecordDataBuffer stop")
        mStartedFlag.set(false)
        AudioRecordManager.get().removePcm16kConsumer(this)
        mCache.clear()
    }

    fun getFrame(): ByteArray? {
        return if (mStartedFlag.get()) {
            try {
                // Blocks up to 1000 ms; poll gives null on timeout, and a caught interrupt also
                // becomes null.
                mCache.poll(1000, TimeUnit.MILLISECONDS)
            } catch (e: Exception) {
                null
            }
        } else null
    }

    override fun onPcm16kFeed(bytes: ByteArray, length: Int) {
        // Stores the array as given and ignores length; the deque has no set bound, so frames pile
        // up while nobody reads.
        mCache.add(bytes)
    }

    override fun setPcm16kProvider(pcm16kProvider: Supporter.Pcm16kProvider) {
        // not need to save the audio's origin source
    }
}
