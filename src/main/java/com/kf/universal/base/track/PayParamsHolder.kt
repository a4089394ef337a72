/*
 * One process-wide slot shared by the pay code; it stays null until a payment stores its params.
 */
package com.kf.universal.base.track

import com.kf.universal.open.param.UniversalPayParams

/** Holds the pay params of the payment in progress; Tracker adds their fields to every event. */
object PayParamsHolder {
    var params: UniversalPayParams? = null
}
