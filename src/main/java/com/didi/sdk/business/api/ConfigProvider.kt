/*
 * Keeps one process-wide, mutable default colour string in an eagerly created singleton; any
 * caller can read or replace it through getInstance.
 */
package com.didi.sdk.business.api

/**
 * App-wide display settings; the default highlight colour text helpers use (#RRGGBB or #AARRGGBB).
 */
class ConfigProvider private constructor() {
    var defaultColor: String = "#46648C"

    companion object {
        private val INSTANCE = ConfigProvider()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
