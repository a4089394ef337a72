package com.didi.sdk.business.core.broadorder.model

/** The outcome of striving for the broad order [orderId]. */
class BroadOrderStriveResult(val orderId: String)
