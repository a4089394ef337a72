/*
 * startAsr refuses to start after release or while a run is active, and reports an error when
 * there is no audio source. Otherwise it marks a new session token and polls frames into the
 * recogniser on an IO thread until the time ends or the token changes. The text is then posted to
 * the main thread and delivered only if the run is still current. cancel clears the token, which
 * ends the loop and drops the result.
 */
package com.peltelin.driver.order_serving.voiceassistant.task

import com.didi.sdk.asr.SpeechRecognizer
import com.didi.sdk.tools.utils.ThreadUtils
import com.peltelin.driver.order_serving.voiceassistant.VoiceAssistantHelper
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeCallback
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeTask

/**
 * One recognition at a time: the default audio source's frames go to the speech recogniser for
 * recognizeTime ms, then the recognised text goes to the callback.
 */
class AssistantRecognizeTask(private val callback: IAssistantRecognizeCallback) : IAssistantRecognizeTask {
    /** The running recognition; null when none runs. */
    @Volatile
    private var session: Any? = null
    private var processId: String? = null
    private var released = false

    fun getTask(): IAssistantRecognizeTask = this

    override fun startAsr(
        timestamp: Long,
        processId: String?,
        priority: Int,
        recognizeTime: Int,
        robotId: Int,
        recognitionList: List<String?>?
    ) {
        // A start during an active run or after release is ignored, and no callback is made for
        // either.
        if (released || session != null) return
        val source = VoiceAssistantHelper.createAudioSource()
        if (source == null) {
            callback.onRecognizeError(processId, IAssistantRecognizeCallback.ERROR_NO_AUDIO)
            return
        }
        // Each run gets a fresh token, and the IO loop and the UI post compare against it. So
        // after a cancel and a new start, the old run's text never reaches the callback.
        val current = Any()
        session = current
        this.processId = processId
        source.start()
        ThreadUtils.executeOnIO {
            val recognizer = SpeechRecognizer()
            recognizer.start(recognitionList)
            val end = System.currentTimeMillis() + recognizeTime
            // A null frame is skipped and polling goes on until the deadline. For example,
            // recognizeTime 3000 polls for about three seconds from this point.
            while (session === current && System.currentTimeMillis() < end) {
                source.fetchPcm16kVoiceFrame()?.let { recognizer.feed(it) }
            }
            source.stop()
            val text = recognizer.stop()
            ThreadUtils.runOnUiThread {
                // If this run is still current, it is cleared and its text delivered. After a
                // cancel, the text is dropped.
                if (session === current) {
                    session = null
                    callback.onRecognizeResult(processId, text)
                }
            }
        }
    }

    override fun cancel(needCallback: Boolean) {
        if (session == null) return
        // Clearing the token ends the IO loop at its next check and stops that run's result from
        // being delivered.
        session = null
        if (needCallback) callback.onRecognizeCancel(processId)
    }

    override fun release() {
        cancel(false)
        released = true
    }
}
