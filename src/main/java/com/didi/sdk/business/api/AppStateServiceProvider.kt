/*
 * Tracks foreground and background from activity lifecycle callbacks. A count of started
 * activities moves the app to foreground on the 0-to-1 step and to background on the 1-to-0 step,
 * and only those steps notify listeners. Switching from A to B therefore sends nothing, because B
 * starts before A stops. Listeners registered before init are dropped by it, so they must register
 * afterwards.
 */
package com.didi.sdk.business.api

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's front/back state from its activities: the first activity started tells the listeners
 * [STATE_FOREGROUND], the last one stopped [STATE_BACKGROUND]. Also knows the resumed activity.
 */
class AppStateServiceProvider private constructor() : Application.ActivityLifecycleCallbacks {

    interface ForegroundStateChangeListener {
        fun onForegroundStateChanged(state: Int)
    }

    private val listeners = CopyOnWriteArrayList<ForegroundStateChangeListener>()
    private var startedCount = 0
    /**
     * Held weakly so this singleton does not keep a finished activity alive.
     */
    private var resumed = WeakReference<Activity>(null)

    /** The activity now resumed; null while none is. */
    val resumedActivity: Activity?
        get() = resumed.get()

    /** Watches [app]'s activities; what was known of an earlier app (listeners, activities) is dropped. */
    fun init(app: Application) {
        listeners.clear()
        startedCount = 0
        resumed = WeakReference(null)
        app.registerActivityLifecycleCallbacks(this)
    }

    fun registerForegroundStateChangeListener(listener: ForegroundStateChangeListener) {
        // addIfAbsent means a listener registered twice still gets one call per change.
        listeners.addIfAbsent(listener)
    }

    override fun onActivityStarted(activity: Activity) {
        // The post-increment compares the old count: 0 -> 1 fires foreground, while 1 -> 2 fires
        // nothing.
        if (startedCount++ == 0) dispatch(STATE_FOREGROUND)
    }

    override fun onActivityStopped(activity: Activity) {
        // The pre-decrement compares the new count: 1 -> 0 fires background, while 2 -> 1 fires
        // nothing.
        if (--startedCount == 0) dispatch(STATE_BACKGROUND)
    }

    override fun onActivityResumed(activity: Activity) {
        resumed = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        // Clears only when the pausing activity is still the recorded one, so an activity that
        // resumed before this pause is not forgotten.
        if (resumed.get() === activity) resumed = WeakReference(null)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    private fun dispatch(state: Int) {
        // Listeners run in registration order on the thread that delivered the lifecycle callback.
        listeners.forEach { it.onForegroundStateChanged(state) }
    }

    companion object {
        const val STATE_BACKGROUND = 0
        const val STATE_FOREGROUND = 1
        private val INSTANCE = AppStateServiceProvider()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
