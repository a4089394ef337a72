/*
 * Adds startAsr to the cancel and release calls of IRecognizeTask; AssistantRecognizeTask
 * implements it.
 */
package com.peltelin.driver.order_serving.voiceassistant.interfaces

interface IAssistantRecognizeTask : IRecognizeTask {
    /** Records and recognises for [recognizeTime] ms, listening for the phrases in [recognitionList]. */
    fun startAsr(
        timestamp: Long,
        processId: String?,
        priority: Int,
        recognizeTime: Int,
        robotId: Int,
        recognitionList: List<String?>?
    )
}
