/*
 * Toggles two listen-assistant views in response to network state changes. The constructor looks
 * up both views by id and registers a NetworkListener with the given INetworkManager, so release
 * must be called to unregister it. When the network comes back and the driver is online, the
 * listener hides both views. When the network drops while the driver is online, it shows them
 * again. ClickHotMapCardCallback is a separate dispatch callback that opens a URL on success or
 * toasts the error message on failure.
 */
package com.didi.sdk.business.core.home.component.widgets.listen

import android.net.Uri
import android.view.View
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.business.api.UriRouterService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.home.api.DispatchBusinessServiceProvider
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.tools.utils.ThreadUtils
import com.didichuxing.tracklib.cache.network.INetworkManager
import com.peltelin.driver.R

class HomeV2ListenAssistantCardView(root: View, private val networkManager: INetworkManager) {
    val listen_assistant_top_view: View = root.requireViewById(R.id.listen_assistant_top_view)
    val listen_card_normal: View = root.requireViewById(R.id.listen_card_normal)
    private val networkListener = NetworkListener()

    init {
        networkManager.registerListener(networkListener)
    }

    fun release() {
        networkManager.unregisterListener(networkListener)
    }

    /**
     * Counts as hidden only when both views are GONE; if either one is INVISIBLE, this returns
     * false.
     */
    fun isListenCardsHidden() =
        listen_assistant_top_view.visibility == View.GONE && listen_card_normal.visibility == View.GONE

    /** Hides the listen exception card at once; the top view goes with HideListenCardsRunnable. */
    fun hideListenCardsNow() {
        listen_card_normal.visibility = View.GONE
    }

    fun showListenCards() {
        listen_assistant_top_view.visibility = View.VISIBLE
        listen_card_normal.visibility = View.VISIBLE
    }

    class ClickHotMapCardCallback(private val url: String) : DispatchBusinessServiceProvider.Callback {
        override fun onSuccess(t: Any?) {
            UriRouterService.getInstance().openUri(Uri.parse(url))
        }

        override fun onFail(response: Any?) {
            // A response that is null or not a BaseNetResponse yields a null message for the
            // toast.
            ToastService.getInstance().showToast((response as? BaseNetResponse)?.errmsg)
        }

    }


    inner class NetworkListener:INetworkManager.NetworkStateListener {
        override fun onAvailable() {
            // Skips the online lookup when both cards are already gone, so repeated availability
            // events do nothing.
            if (isListenCardsHidden()) {
                return
            }
            val onlineState = OnlineStateBusinessService.getInstance()
            val isFullOnline = onlineState.isOnline()

            //在线标识设置为true时候，立马隐藏listen异常卡片
            if (isFullOnline) {
                // The action handed to ThreadUtils hides both views, and the next line hides the
                // normal card directly as well.
                ThreadUtils.runOnUiThread(HideListenCardsAction())
                hideListenCardsNow()
            }
        }

        override fun onUnavailable() {
            val onlineState = OnlineStateBusinessService.getInstance()
            val isFullOnline = onlineState.isOnline()
            if (isFullOnline) {
                // Cards reappear only if the online flag is true; when offline, visibility stays
                // as it is.
                showListenCards()
            }

        }

        inner class HideListenCardsAction() :()->Unit {
            override fun invoke() {
                hideListenCards()
            }

            fun hideListenCards() {
                HideListenCardsRunnable().run()

            }

            inner class HideListenCardsRunnable :Runnable{
                override fun run() {
                    listen_assistant_top_view.setVisibility(View.GONE)
                    listen_card_normal.setVisibility(View.GONE)
                }
            }
        }


    }


}
