/*
 * Enlarges the title text to 18 and resizes the main icon to a square of the _150_dp dimension,
 * both on views the parent dialog fragment supplies for the given dialog info.
 */
package com.didi.sdk.business.core.hotmap

import android.widget.ImageView
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.view.dialog.hh.bottom_style.HHDialogFragment
import com.didi.sdk.foundation.tools.DisplayUtils
import com.didi.sdk.tools.widgets.KfTextView

class BlockNavDialog(dialogInfo: DialogServiceProvider.DialogInfo) : HHDialogFragment(dialogInfo) {

    override fun getTitleView(): KfTextView? {
        return super.getTitleView()?.apply {
            textSize = 18f
        }
    }

    override fun getMainIconView(): ImageView? {
        return super.getMainIconView()?.apply {
            // The edited params are assigned back so the view takes the new size; if the parent
            // returns no icon view, nothing is changed.
            val params = layoutParams
            params.height = DisplayUtils.getDimensionPixelSize(R.dimen._150_dp)
            params.width = DisplayUtils.getDimensionPixelSize(R.dimen._150_dp)
            layoutParams = params
        }
    }
}
