package com.didi.sdk.business.api

/**
 * The server addresses requests are built on.
 */
class RequestEnvService private constructor() {
    val baseUrl: String = HostResolver.getInstance().resolve("api.service.example/biz-api/v1/")
    val apiV1DriverUrl: String = HostResolver.getInstance().resolve("api.service.example/biz-api/v1/driver/")

    companion object {
        private val INSTANCE = RequestEnvService()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
