/*
 * Queues playback requests and handles them one at a time in a posted step that logs the decoded
 * text. play assigns an increasing id, adds the task to a priority queue guarded by the queue's
 * own lock, and posts one speakNext. Each posted step polls a single task, so every play leads to
 * one task being spoken, though not always its own. cancel removes a task that is still queued and
 * reports it as finished and cancelled.
 */
package com.didi.sdk.business.api

import com.didi.sdk.tools.utils.ThreadUtils
import java.util.PriorityQueue
import java.util.concurrent.atomic.AtomicInteger

/**
 * Plain stand-in for the TTS engine: queues the texts (UTF-8 voice data) by priority, then by
 * order, and "speaks" each one on the main thread by logging it; the listener hears start and
 * finish.
 */
class TTService private constructor() : TTServiceProvider {
    private class Task(val id: Int, val priority: Int, val text: String, val msgId: String,
                       val listener: TTServiceProvider.Listener)

    private val nextId = AtomicInteger()
    /**
     * Higher priority polls first, and equal priorities go by ascending id, which is request
     * order. E.g. id 1 at priority 0 and id 2 at priority 5 are spoken as 2, then 1.
     */
    private val queue = PriorityQueue<Task>(compareByDescending<Task> { it.priority }.thenBy { it.id })

    override fun play(voiceData: ByteArray, priority: Int, listener: TTServiceProvider.Listener,
                      msgId: String, extInfo: String?): Int {
        // The voice bytes are decoded as UTF-8 text, and ids start at 1.
        val task = Task(nextId.incrementAndGet(), priority, String(voiceData, Charsets.UTF_8), msgId, listener)
        synchronized(queue) { queue.add(task) }
        ThreadUtils.postDelayed({ speakNext() }, 0)
        return task.id
    }

    override fun cancel(taskId: Int) {
        // A task that was already polled, or an unknown id, returns without any callback. A step
        // posted for a removed task later finds one task fewer and may return without speaking.
        val task = synchronized(queue) { queue.find { it.id == taskId }?.also { queue.remove(it) } } ?: return
        ThreadUtils.runOnUiThread { task.listener.onFinish(taskId, true) }
    }

    private fun speakNext() {
        val task = synchronized(queue) { queue.poll() } ?: return
        task.listener.onStart(task.id)
        ErrorLogger.getInstance().info(TAG, "speak " + task.msgId + ": " + task.text)
        // Here onFinish always gets cancelled false, straight after onStart on the same thread.
        task.listener.onFinish(task.id, false)
    }

    companion object {
        private const val TAG = "TTService"
        private val INSTANCE = TTService()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
