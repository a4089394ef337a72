/*
 * The outcomes of a recognise task. Each one carries the processId given to startAsr, so callers
 * can tell runs apart.
 */
package com.peltelin.driver.order_serving.voiceassistant.interfaces

/**
 * Answers of an assistant recognise task, on the main thread.
 */
interface IAssistantRecognizeCallback {
    fun onRecognizeResult(processId: String?, text: String?)

    fun onRecognizeCancel(processId: String?)

    /** [code]: [ERROR_NO_AUDIO] when no audio source could be had. */
    fun onRecognizeError(processId: String?, code: Int)

    companion object {
        // The only error code defined in this interface.
        const val ERROR_NO_AUDIO = 1
    }
}
