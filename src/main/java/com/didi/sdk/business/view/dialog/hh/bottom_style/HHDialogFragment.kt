/*
 * DialogFragment built in code in two steps. onCreateView adds the icon, title, content and button
 * views. onViewCreated then fills the title and icon through the open getters, so a subclass
 * overriding them decides which views get those values. Button taps go through onButtonClick,
 * which uses the callback from DialogService's config.
 */
package com.didi.sdk.business.view.dialog.hh.bottom_style

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.tools.widgets.KfTextView

/**
 * The common dialog: main icon, title, content and one view per button. It closes itself after
 * [DialogInfo.showTime] ms when that is above 0.
 */
open class HHDialogFragment(private val dialogInfo: DialogInfo) : DialogFragment() {
    private var titleView: KfTextView? = null
    private var mainIconView: ImageView? = null

    open fun getTitleView(): KfTextView? = titleView

    open fun getMainIconView(): ImageView? = mainIconView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        mainIconView = ImageView(context).also {
            root.addView(it, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        titleView = KfTextView(context).also { root.addView(it) }
        root.addView(KfTextView(context).apply { text = dialogInfo.content })
        // A null button list adds no buttons; list order is the on-screen order.
        dialogInfo.button?.forEach { button ->
            root.addView(KfTextView(context).apply {
                text = button.text
                // Keeps the current typeface and only adds bold.
                if (button.is_highlight) setTypeface(typeface, Typeface.BOLD)
                setOnClickListener { onButtonClick(button) }
            })
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getTitleView()?.text = dialogInfo.title
        // A null view from the getter skips this step; iconRes 0 hides the icon instead of leaving
        // an empty image.
        getMainIconView()?.apply {
            if (dialogInfo.iconRes != 0) setImageResource(dialogInfo.iconRes) else visibility = View.GONE
        }
        if (dialogInfo.showTime > 0) {
            // Example: showTime 3000 closes the dialog about 3 s after the view is created.
            // dismissAllowingStateLoss avoids the exception plain dismiss throws once the state is
            // saved.
            view.postDelayed({ dismissAllowingStateLoss() }, dialogInfo.showTime.toLong())
        }
    }

    /** Scheme buttons go to the DialogConfig callback; every tap is reported and closes the dialog. */
    private fun onButtonClick(button: DialogInfo.DialogButtonInfo) {
        val callback = DialogService.getInstance().config?.callback
        val activity = activity
        // The scheme is handed on only while the dialog is attached to an activity. With no config
        // callback, both calls are skipped, but the dialog still closes.
        if (button.type == DialogInfo.DialogButtonInfo.TYPE_SCHEME && activity != null) {
            callback?.handleButtonSchemeClick(activity, button)
        }
        callback?.notifyDialogAction(mapOf("action" to "click", "title" to dialogInfo.title, "button" to button.text))
        dismissAllowingStateLoss()
    }
}
