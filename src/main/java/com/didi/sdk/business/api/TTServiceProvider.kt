/*
 * Declares the playback contract: play queues voice data with a priority and a listener and
 * returns an id, cancel takes that id, and the listener reports start and finish for each id.
 */
package com.didi.sdk.business.api

/**
 * Text-to-speech playback: play returns a task id that cancel takes.
 */
interface TTServiceProvider {
    fun play(voiceData: ByteArray, @Priority priority: Int, listener: Listener, msgId: String, extInfo: String?): Int

    fun cancel(taskId: Int)

    /** Playback priority; higher values speak first. */
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER)
    annotation class Priority

    interface Listener {
        fun onStart(taskId: Int)

        /** cancelled: the task was cancelled before it was spoken. */
        fun onFinish(taskId: Int, cancelled: Boolean)
    }
}
