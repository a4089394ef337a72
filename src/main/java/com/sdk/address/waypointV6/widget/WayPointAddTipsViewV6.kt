/*
 * Inflates a clickable tip view, exposes its close ImageView, and gives itself RelativeLayout
 * params that pin it to the parent's right edge with dp-converted margins.
 */
package com.sdk.address.waypointV6.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import com.sdk.address.R
import com.sdk.address.util.DensityUtil

class WayPointAddTipsViewV6(context: Context) : RelativeLayout(context) {

    lateinit var closeView: ImageView

    init {
        initView()
    }

    private fun initView() {
        isClickable = true
        LayoutInflater.from(context).inflate(R.layout.way_point_tips_layout_view_v6, this)
        // The cast throws if the inflated view with this id is not an ImageView.
        closeView = findViewById<View>(R.id.way_point_address_click_tips_close) as ImageView

        val dp14Y: Int = DensityUtil.dp2px(context, 14f)
        val dp58X: Int = DensityUtil.dp2px(context, 58f)

        val params = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // align to the parent's right edge
        params.addRule(ALIGN_PARENT_RIGHT)
        // 上偏移14dp
        params.topMargin = -dp14Y
        // 右偏移58dp
        params.rightMargin = dp58X

        // The negative top margin lifts the view 14dp above where it would otherwise sit.
        this.layoutParams = params
    }
}
