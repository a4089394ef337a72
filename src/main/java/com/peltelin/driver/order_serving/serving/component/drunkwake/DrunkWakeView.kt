/*
 * A banner that reacts to one push message type while attached to a window. It checks the push's
 * "oid" against the current order in OrderServingService's cache and requests info for that order.
 * The network callback shows the view with the returned text and button label, or hides it on null
 * data or error. Once shown, it hides itself after five minutes. Tapping opens the returned url in
 * a web page. Detaching unregisters the listener, cancels the pending request by its tag and drops
 * the pending dismiss.
 */
package com.peltelin.driver.order_serving.serving.component.drunkwake

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.didi.sdk.business.api.ErrorLogger
import com.didi.sdk.business.api.WebViewOptions
import com.didi.sdk.business.api.WebViewService
import com.didi.sdk.business.api.push.CommonDiPushListener
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.push.didi.DiPushManager
import com.didi.sdk.foundation.tools.setContentText
import com.didi.sdk.tools.utils.StringColorizer
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.component.drunkwake.model.DrunkWakeInfo
import com.peltelin.driver.order_serving.serving.component.drunkwake.model.DrunkWakeModel
import com.peltelin.driver.order_serving.track.OrderServingTrack

import org.json.JSONObject

class DrunkWakeView : FrameLayout, View.OnClickListener {
    /**
     * Registered in onAttachedToWindow and unregistered in onDetachedFromWindow, so pushes are
     * handled only while attached.
     */
    private val pushListener: CommonDiPushListener
    private val callBack: CallBack
    /**
     * Holds only the most recent request's tag, and that is the request onDetachedFromWindow
     * cancels.
     */
    private var currentRequestTag: Any? = null

    /**
     * Posted by updateView to hide the banner once DEFAULT_DISMISS_TIME passes.
     */
    private val dismissRunnable = Runnable {
        visibility = View.GONE
    }

    /**
     * Last non-null response data; onClick reads its url, and the value stays after the view is
     * hidden.
     */
    private var data: DrunkWakeInfo.Data? = null
    /**
     * Set by the push listener before the request starts, then used by both tracking calls.
     */
    private var orderId: String? = null

    /**
     * Each constructor repeats the same setup. The layout is inflated with attachToRoot true so
     * updateView can find its children by id, and the whole view acts as the click target.
     */
    constructor(context: Context) : super(context) {
        pushListener = PushListener()
        callBack = CallBack()
        LayoutInflater.from(context).inflate(R.layout.hh_main_layout_trip_drunk_wake, this, true)
        setOnClickListener(this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        pushListener = PushListener()
        callBack = CallBack()
        LayoutInflater.from(context).inflate(R.layout.hh_main_layout_trip_drunk_wake, this, true)
        setOnClickListener(this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        pushListener = PushListener()
        callBack = CallBack()
        LayoutInflater.from(context).inflate(R.layout.hh_main_layout_trip_drunk_wake, this, true)
        setOnClickListener(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        DiPushManager.registerListener(pushListener)
    }

    override fun onDetachedFromWindow() {
        DiPushManager.unregisterListener(pushListener)
        // Cancelling the request keeps a late response from changing visibility after the view is
        // detached.
        currentRequestTag?.let {
            NetRequestManager.get().cancelRequest(it)
        }
        // Without this, the dismiss could still fire on a detached view.
        removeCallbacks(dismissRunnable)
        super.onDetachedFromWindow()
    }

    fun requestDrunkWakeInfo(oid: String) {
        currentRequestTag = DrunkWakeModel.requestDrunkWakeInfo(oid, callBack)
    }

    /**
     * Returns the push's order id if it matches the current order, else null.
     */
    fun getPushOid(msg: String?): String? {
        if (msg == null) {
            return null
        }
        return try {
            val msgObj = JSONObject(msg)
            val currentOrderId = OrderServingService.getInstance()
                .orderCache
                .currentOrderId
            val pushOrderId = msgObj.optString("oid")
            // If the current order is "A" and the push is {"oid":"B"}, this returns null. A
            // missing "oid" gives an empty string and also returns null, and malformed JSON falls
            // to the catch.
            if (StringColorizer.isEmpty(pushOrderId) || pushOrderId != currentOrderId) {
                null
            } else {
                pushOrderId
            }
        } catch (e: Exception) {
            null
        }
    }

    fun updateView(result: DrunkWakeInfo.Data) {
        val drunkWakeTv = findViewById<KfTextView>(R.id.drunk_wake_tv)
        drunkWakeTv.setContentText(result.text)
        val wakeBtn = findViewById<KfTextView>(R.id.drunk_wake_btn)
        wakeBtn.setContentText(result.btnText)
        // Restarts the countdown, so a second response within five minutes gives a full 300000 ms
        // again.
        removeCallbacks(dismissRunnable)
        postDelayed(dismissRunnable, DEFAULT_DISMISS_TIME)
        OrderServingTrack.trackDrunkWakeShow(orderId)
    }

    override fun onClick(v: View?) {
        // With no url, a tap does nothing and no click is tracked.
        if (!StringColorizer.isEmpty(data?.url)) {
            data?.url?.let {
                WebViewService.getInstance()
                    .openPage(context, it, WebViewOptions.Config.Builder().setType(1).build())
            }
            OrderServingTrack.trackDrunkWakeClick(orderId)
        }
    }

    /**
     * 订单醒酒提醒透传
     */
    inner class PushListener : CommonDiPushListener {

        override fun getTargetMsgType(): Int {
            return 2089
        }

        override fun onReceived(msg: String?) {
            // Non-matching pushes are ignored. orderId is set before the request so updateView's
            // tracking sees it.
            getPushOid(msg)?.let {
                orderId = it
                requestDrunkWakeInfo(it)
            }
        }
    }

    inner class CallBack : NetRequestCallback<DrunkWakeInfo> {
        override fun onReceiveResponse(id: String?, response: DrunkWakeInfo?) {
            val info = response?.data
            // The view becomes visible only when both the response and its data are non-null.
            if (response == null || info == null) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                data = info
                updateView(info)
            }
            ErrorLogger.getInstance().log(TAG + "requestDrunkWakeInfo onReceiveResponse")
        }

        override fun onReceiveError(id: String?, response: BaseNetResponse?) {
            visibility = View.GONE
            ErrorLogger.getInstance().log(TAG + "requestDrunkWakeInfo onReceiveError")
        }
    }

    companion object {
        /**
         * 5 × 60 × 1000 = 300000 ms, which is five minutes.
         */
        private const val DEFAULT_DISMISS_TIME = 5 * 60 * 1000L
        private const val TAG = "DrunkWakeView->"
    }
}
