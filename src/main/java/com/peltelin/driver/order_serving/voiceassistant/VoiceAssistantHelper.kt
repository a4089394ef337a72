/*
 * Entry point for the voice assistant: builds recognition tasks and audio sources and forwards
 * start, cancel and release to a task. Every perform method accepts a null task and then does
 * nothing. TAG prefixes the log lines written by RecordDataBuffer.
 */
package com.peltelin.driver.order_serving.voiceassistant

import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeCallback
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeTask
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IRecognizeTask
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IVoiceDataSource
import com.peltelin.driver.order_serving.voiceassistant.task.AssistantRecognizeTask

/**
 * delegate layer controlling asr tasks
 */
object VoiceAssistantHelper {

    const val TAG = "VoiceAssistantHelper -> "

    // create new assistant task
    fun createAssistantRecognizeTask(callback: IAssistantRecognizeCallback): IAssistantRecognizeTask {
        // Builds an AssistantRecognizeTask around the callback and hands back only the interface
        // returned by getTask().
        return AssistantRecognizeTask(callback).getTask()
    }

    // create new audio data source
    fun createAudioSource(): IVoiceDataSource? {
        // Null when AudioRecordManager reports it is not available.
        return DefaultAudioSource.create()
    }

    // start record voice and start asr task
    fun performStartAsr(task: IAssistantRecognizeTask?, timestamp: Long, processId: String?, priority: Int, recognizeTime: Int, robotId: Int, recognitionList: List<String?>?) {
        task?.startAsr(timestamp, processId, priority, recognizeTime, robotId, recognitionList)
    }

    fun performCancelTask(task: IRecognizeTask?, needCallback: Boolean) {
        task?.cancel(needCallback)
    }

    fun performRelease(task: IRecognizeTask?) {
        task?.release()
    }
}
