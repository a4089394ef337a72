/*
 * Turns dispatch push data into dialogs. getDmcHookInfo parses the message's hookInfo JSON into a
 * DialogInfo. showCommonDialog adjusts that DialogInfo's buttons and display time, then hands it
 * to DialogService. showEnvelopeDialog shows popup info through PopupContainer as a
 * DispatchPopFragment. The object keeps no state between calls.
 */
package com.didi.sdk.business.core.dispatch

import android.content.Context
import android.text.TextUtils

import androidx.fragment.app.FragmentManager

import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.api.ErrorLogger
import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.api.push.model.DmcMsg
import com.didi.sdk.business.core.dispatch.component.DispatchPopFragment
import com.didi.sdk.business.core.dispatch.model.DispatchDmcData
import com.didi.sdk.business.core.dispatch.model.DispatchDmcData.ExceptionInfo
import com.didi.sdk.business.view.PopupContainer
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

object DispatchDialogUtils {

    /**
     * Returns null both when hookInfo is empty and when it is not valid JSON. The parse error is
     * only logged, so callers cannot tell the two cases apart.
     */
    fun getDmcHookInfo(dmcMsg: DmcMsg<DispatchDmcData.Data>): DialogInfo? {
        var dialogInfo: DialogInfo? = null

        try {
            if (!TextUtils.isEmpty(dmcMsg.data.hookInfo)) {
                val info = Gson().fromJson<ExceptionInfo>(dmcMsg.data?.hookInfo, ExceptionInfo::class.java)
                dialogInfo = info.dialogInfo
            }
        } catch (e: JsonSyntaxException) {
            ErrorLogger.getInstance().error("DispatchDialogUtils", "解析DMC HookInfo失败")
        }

        return dialogInfo
    }


    fun showCommonDialog(context: Context, hookInfo: DialogInfo?) {
        if (null != hookInfo && !TextUtils.isEmpty(hookInfo.title)) {
            // -1 stands for no countdown. It only wins the max below if showTime is lower still.
            var autoDisappearMs = -1
            val count: Int? = hookInfo.button?.size

            when {
                count != null && count == 2 -> {
                    // With two buttons the longer countdown sets the time, e.g. countdowns of 3
                    // and 5 seconds give 5000 ms.
                    val countDownSeconds = Math.max(hookInfo.button[0].btnCountDown, hookInfo.button[1].btnCountDown)
                    autoDisappearMs = countDownSeconds * 1000
                }

                count != null && count == 1 -> {
                    val countDownSeconds = hookInfo.button[0].btnCountDown
                    autoDisappearMs = countDownSeconds * 1000
                }

                // An empty button list gets one highlighted close button. A null list matches no
                // branch and is left unchanged.
                count != null && count == 0 -> {
                    val defaultBtns = java.util.ArrayList<DialogInfo.DialogButtonInfo>()
                    val knowButton = DialogInfo.DialogButtonInfo()
                    knowButton.text = context.getString(R.string.hh_dispatch_know)
                    knowButton.is_highlight = true
                    knowButton.type = DialogInfo.DialogButtonInfo.TYPE_CLOSE
                    defaultBtns.add(knowButton)
                    hookInfo.button = defaultBtns
                }
            }

            // showTime can only grow here: a showTime of 2000 with a 5000 ms countdown becomes
            // 5000.
            hookInfo.showTime = Math.max(hookInfo.showTime, autoDisappearMs)
            DialogService.getInstance().showDialog(context, hookInfo)
        }
    }

    fun showEnvelopeDialog(supportFragmentManager: FragmentManager, context: Context, popInfo: DispatchDmcData.PopInfo?) {
        // Nothing is shown when popInfo is null or its content is empty.
        if (popInfo != null && !TextUtils.isEmpty(popInfo.content)) {
            PopupContainer.getInstance().show(
                supportFragmentManager, DispatchPopFragment(context, popInfo), 0
            )
        }
    }

}
