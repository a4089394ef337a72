/*
 * Main-thread work goes through one lazy Handler on the main looper; background work goes to one
 * shared cached pool.
 */
package com.didi.sdk.tools.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs work on the main thread or on the shared IO pool.
 */
object ThreadUtils {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    val ioExecutor: ExecutorService = Executors.newCachedThreadPool()

    @JvmStatic
    fun runOnUiThread(action: () -> Unit) {
        // On the main thread the action runs synchronously before returning; from any other thread
        // it is queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) action() else mainHandler.post { action() }
    }

    @JvmStatic
    fun postDelayed(action: () -> Unit, delayMillis: Long) {
        mainHandler.postDelayed({ action() }, delayMillis)
    }

    @JvmStatic
    fun executeOnIO(action: () -> Unit) {
        ioExecutor.execute { action() }
    }
}
