/*
 * Dialog that builds its layout in code: a vertical LinearLayout with the pop content above a
 * second text showing the hh_dispatch_know string. The Context and PopInfo come from the
 * constructor, and a null PopInfo or content passes null as the first text.
 */
package com.didi.sdk.business.core.dispatch.component

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.core.dispatch.R
import com.didi.sdk.business.core.dispatch.model.DispatchDmcData
import com.didi.sdk.tools.widgets.KfTextView

/**
 * The envelope popup: the pop info's content and a "know" button that closes it.
 */
class DispatchPopFragment(private val ctx: Context, private val popInfo: DispatchDmcData.PopInfo?) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(ctx)
        root.orientation = LinearLayout.VERTICAL
        root.addView(KfTextView(ctx).apply { text = popInfo?.content })
        root.addView(KfTextView(ctx).apply {
            setText(R.string.hh_dispatch_know)
            // dismissAllowingStateLoss closes the dialog even after the host's state is saved,
            // where plain dismiss would throw.
            setOnClickListener { dismissAllowingStateLoss() }
        })
        return root
    }
}
