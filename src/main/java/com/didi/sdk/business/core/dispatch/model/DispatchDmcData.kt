/*
 * Container grouping three holders whose fields are all nullable and default to null, so any of
 * them may be absent when read.
 */
package com.didi.sdk.business.core.dispatch.model

import com.didi.sdk.business.api.DialogServiceProvider

/**
 * Dispatch messages from the message center (DMC).
 */
class DispatchDmcData {

    /** A DMC message's data; [hookInfo] is the JSON text of an [ExceptionInfo]. */
    class Data(val hookInfo: String? = null)

    class ExceptionInfo(val dialogInfo: DialogServiceProvider.DialogInfo? = null)

    /** The envelope popup. */
    class PopInfo(val content: String? = null)
}
