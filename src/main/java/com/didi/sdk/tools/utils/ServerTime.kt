/*
 * Returns device wall-clock milliseconds, so changing the device clock changes it too.
 */
package com.didi.sdk.tools.utils

/**
 * The server's clock. The app keeps no offset to the server, so the device clock stands for it.
 */
object ServerTime {
    @JvmStatic
    fun currentTimeMillis(): Long = System.currentTimeMillis()
}
