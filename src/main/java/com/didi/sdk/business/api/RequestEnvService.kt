package com.didi.sdk.business.api

import com.didi.sdk.business.core.home.util.ServerConstants

/**
 * The server addresses requests are built on.
 */
class RequestEnvService private constructor() {
    val baseUrl: String = ServerConstants.API_BASE_URL
    val apiV1DriverUrl: String = ServerConstants.DRIVER_API_URL

    companion object {
        private val INSTANCE = RequestEnvService()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
