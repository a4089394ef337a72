/*
 * The stopping contract shared by recognise tasks: cancel ends one run, and release ends the task
 * for good.
 */
package com.peltelin.driver.order_serving.voiceassistant.interfaces

interface IRecognizeTask {
    /** Stops a running recognition; [needCallback] tells the callback it was cancelled. */
    fun cancel(needCallback: Boolean)

    /** Cancels without callback; the task cannot start again. */
    fun release()
}
