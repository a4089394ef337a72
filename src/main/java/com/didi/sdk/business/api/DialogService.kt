/*
 * Shows a dialog fragment built from a DialogInfo and reports each show to the callback in the
 * DialogConfig given to init. showDialog first picks a host activity. When there is none, it logs
 * an error and returns; otherwise it shows the fragment on that activity's support fragment
 * manager and then notifies.
 */
package com.didi.sdk.business.api

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.dialog.config.DialogConfig
import com.didi.sdk.business.view.dialog.hh.bottom_style.HHDialogFragment

/**
 * Shows common dialogs as [HHDialogFragment]s; the app inits it with a [DialogConfig] at start.
 */
class DialogService private constructor() : DialogServiceProvider {
    var config: DialogConfig? = null
        private set

    fun init(config: DialogConfig) {
        this.config = config
    }

    /** Shown on [context] when it is a FragmentActivity, else on the current activity. */
    override fun showDialog(context: Context, info: DialogServiceProvider.DialogInfo) {
        // A context that is not a FragmentActivity, such as the application context, falls back to
        // the tracked current activity, which may itself be null or of another type.
        val activity = context as? FragmentActivity
            ?: ContextProviderService.getInstance().currentActivity as? FragmentActivity
        if (activity == null) {
            ErrorLogger.getInstance().error(TAG, "no activity to show dialog " + info.title)
            return
        }
        HHDialogFragment(info).show(activity.supportFragmentManager, TAG)
        // Skipped silently before init, or when the config has no callback.
        config?.callback?.notifyDialogAction(mapOf("action" to "show", "title" to info.title))
    }

    companion object {
        private const val TAG = "DialogService"
        private val INSTANCE = DialogService()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
