/*
 * Constant keys for two card-text toggles, one for the strived notice and one for passenger
 * cancellation, each naming title, subtitle and tts parameters.
 */
package com.didi.sdk.business.core.broadorder.view

class BroadOrderViewApollos {
    companion object {

        const val strivedCardText = "hhdriver_strived_card_text"
        const val strivedTitle = "title"
        const val strivedSubtitle = "subtitle"
        const val strivedTts = "tts"

        // 乘客取消通知format
        const val passengerCancelCardText = "hhdriver_passenger_cancel_card_text"
        /**
         * Same parameter strings as the strived ones; only the toggle name differs.
         */
        const val passengerCancelTitle = "title"
        const val passengerCancelSubtitle = "subtitle"
        const val passengerCancelTts = "tts"
    }
}
