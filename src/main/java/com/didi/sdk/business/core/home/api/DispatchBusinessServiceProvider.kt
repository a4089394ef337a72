/*
 * Interface that holds only the Callback pair; both outcomes carry untyped Any? values that
 * callers must cast.
 */
package com.didi.sdk.business.core.home.api

/**
 * Dispatch requests of the home page.
 */
interface DispatchBusinessServiceProvider {
    /** Outcome of a dispatch request: the answer, or the failed response. */
    interface Callback {
        fun onSuccess(t: Any?)

        fun onFail(response: Any?)
    }
}
