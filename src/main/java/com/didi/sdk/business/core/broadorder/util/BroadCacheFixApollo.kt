/*
 * Holds three remote switches read from the "kfdriver_broadorder_cache_fix" toggle and exposes
 * each as a Boolean that is true only when the stored value is exactly 1. The object's init
 * fetches the toggle and passes a callback that reruns refreshConfig with each new state.
 * refreshConfig copies the three parameters (default 0), pushes the location-report flag to
 * registered listeners and logs all three values. Listeners sit in a thread-safe set and are
 * notified from a snapshot copy.
 */
package com.didi.sdk.business.core.broadorder.util

import com.didi.sdk.business.api.ErrorLogger
import com.didichuxing.apollo.sdk.IToggle
import com.didichuxing.apollo.sdk.ToggleManager
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

object BroadCacheFixApollo {
    private const val TAG = "BroadCacheFixApollo"

    /**
     * Backed by ConcurrentHashMap, so add and remove work from any thread and registering the same
     * listener twice keeps one entry.
     */
    private val mToggleChangeListeners: MutableSet<IToggleChangeListener> =
        Collections.newSetFromMap(ConcurrentHashMap())

    /**
     * Raw parameter values; any value other than 1 reads as false through the getters, so 0 or 2
     * both disable the switch.
     */
    private var allowClearWhenMemoryExpired = 0
    private var allowClearWhenGlobalPushResult = 0
    private var allowCheckWhenLocationReport = 0

    @JvmStatic
    val isAllowClearWhenMemoryExpired: Boolean
        get() = allowClearWhenMemoryExpired == 1

    @JvmStatic
    val isAllowClearWhenGlobalPushResult: Boolean
        get() = allowClearWhenGlobalPushResult == 1

    @JvmStatic
    val isAllowCheckWhenLocationReport: Boolean
        get() = allowCheckWhenLocationReport == 1

    @JvmStatic
    fun registerToggleChangeListener(listener: IToggleChangeListener) {
        mToggleChangeListeners.add(listener)
    }

    @JvmStatic
    fun unregisterToggleChangeListener(listener: IToggleChangeListener) {
        mToggleChangeListeners.remove(listener)
    }

    init {
        val apolloToggle =
            ToggleManager.getToggle("kfdriver_broadorder_cache_fix") { state ->
                refreshConfig(state)
            }
        // Applies the toggle fetched here right away; the lambda above only reruns refreshConfig
        // for states handed to it later.
        refreshConfig(apolloToggle)
    }

    private fun refreshConfig(toggle: IToggle) {
        val params = toggle.getExperiment()
        allowClearWhenGlobalPushResult =
            params.getParam("allow_clear_when_global_push_result", 0)
        allowClearWhenMemoryExpired =
            toggle.getExperiment()
                .getParam("allow_clear_when_memory_expired", 0)
        allowCheckWhenLocationReport =
            toggle.getExperiment()
                .getParam("allow_check_when_location_report", 0)

        // Iterating a copy lets a listener register or unregister during its callback without
        // disturbing this loop. Only the location-report flag is pushed; the other two are read on
        // demand through their getters.
        for (listener in mToggleChangeListeners.toList()) {
            listener.onLocationReportChanged(isAllowCheckWhenLocationReport)
        }

        ErrorLogger.getInstance().log(
            TAG, "kfdriver_broadorder_cache_fix: "
                    + "allow_clear_when_global_push_result=$allowClearWhenGlobalPushResult, "
                    + "allow_clear_when_memory_expired=$allowClearWhenMemoryExpired, "
                    + "allow_check_when_location_report=$allowCheckWhenLocationReport"
        )
    }

    /**
     * Called on every refresh, even when the flag did not change. Calling the register method
     * first runs init, so a new listener never receives the initial value and must read
     * isAllowCheckWhenLocationReport itself.
     */
    interface IToggleChangeListener {
        fun onLocationReportChanged(allow: Boolean)
    }
}
