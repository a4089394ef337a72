/*
 * Registers itself for one application's activity lifecycle callbacks. Activity creation and
 * destruction update a SparseArray keyed by each activity's identity hash. Starts and stops move a
 * counter that decides whether the app is in front. report sends every listener the current state.
 * Resumed, paused and save-state events are ignored.
 */
package com.lorretro.libdynamic.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.SparseArray
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps the stack of living activities and whether the app is in front; every activity created or
 * destroyed, and every front/back change, is reported to the listeners with a copy of the stack.
 */
class ActivityStackMonitor private constructor() : Application.ActivityLifecycleCallbacks {
    private val stack = SparseArray<String>()
    private val listeners = CopyOnWriteArrayList<ActivityStackListener>()
    private var startedCount = 0
    private var registeredApp: Application? = null

    fun register(app: Application, listener: ActivityStackListener) {
        // Registering with a new application resets the stack, the counter and the listener list.
        // Registering again with the same application only adds the listener.
        if (registeredApp !== app) {
            registeredApp = app
            stack.clear()
            listeners.clear()
            startedCount = 0
            app.registerActivityLifecycleCallbacks(this)
        }
        // addIfAbsent keeps the same listener from getting every report twice.
        listeners.addIfAbsent(listener)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // The key is the identity hash, so two live instances of one activity class are two
        // separate entries.
        stack.put(System.identityHashCode(activity), activity.javaClass.name)
        report()
    }

    override fun onActivityDestroyed(activity: Activity) {
        stack.remove(System.identityHashCode(activity))
        report()
    }

    override fun onActivityStarted(activity: Activity) {
        // Reports only on the change from zero started activities to one, the move into the
        // foreground. Later starts stay silent.
        if (startedCount++ == 0) report()
    }

    override fun onActivityStopped(activity: Activity) {
        // Reports only when the last started activity stops, the move to the background.
        if (--startedCount == 0) report()
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    private fun report() {
        val inForeground = startedCount > 0
        // Each listener gets its own clone of the stack and cannot change the monitor's copy.
        // CopyOnWriteArrayList lets a listener register while this loop runs.
        listeners.forEach { it.onActivityChanged(stack.clone(), inForeground) }
    }

    companion object {
        /**
         * One instance per process, made on first use; Kotlin's lazy is synchronized by default.
         */
        @JvmStatic
        val instance by lazy { ActivityStackMonitor() }
    }
}
