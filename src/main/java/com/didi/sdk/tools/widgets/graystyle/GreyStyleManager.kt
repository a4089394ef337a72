/*
 * init stores the name list, registers for activity callbacks and asks for the flag, so only
 * activities created afterwards are seen. Listed activities are tracked until destroyed and greyed
 * at creation if the flag is already on; when it turns on later, every tracked activity still
 * alive is greyed at once.
 */
package com.didi.sdk.tools.widgets.graystyle

import android.app.Activity
import android.app.Application
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import com.didi.sdk.tools.widgets.graystyle.net.GreyStyleFlagRequest
import java.util.Collections
import java.util.WeakHashMap

/**
 * Draws the listed pages (activities by simple name) in grey when the server's flag is on: their
 * decor view gets a layer painted through a saturation-0 colour matrix. Off or failed: untouched.
 */
object GreyStyleManager : Application.ActivityLifecycleCallbacks {
    /**
     * Weak keys let a collected activity drop out even without onActivityDestroyed.
     */
    private val pages = Collections.newSetFromMap(WeakHashMap<Activity, Boolean>())
    private var whitePages: List<String> = emptyList()

    @Volatile
    private var greyStyle = false

    /** Watches the app's activities and asks [request] for the flag once; until it answers, pages stay as they are. */
    @JvmStatic
    fun init(app: Application, request: GreyStyleFlagRequest, whitePages: List<String>) {
        this.whitePages = whitePages
        greyStyle = false
        app.registerActivityLifecycleCallbacks(this)
        request.request(object : GreyStyleFlagRequest.Callback {
            override fun onSuccess() {
                greyStyle = true
                // Copies the set first, so the loop does not iterate the live set while lifecycle
                // callbacks add or remove entries.
                pages.toList().forEach { applyGrey(it) }
            }

            override fun onFailure() {
                greyStyle = false
            }
        })
    }

    private fun applyGrey(activity: Activity) {
        // Saturation 0 turns every colour into its grey luminance; rendering the decor view
        // through a hardware layer with this paint greys all of its children.
        val paint = Paint().apply { colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) }) }
        activity.window.decorView.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Compares simple names exactly, so same-named classes in different packages both match.
        if (activity.javaClass.simpleName !in whitePages) return
        pages.add(activity)
        if (greyStyle) applyGrey(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        pages.remove(activity)
    }
}
