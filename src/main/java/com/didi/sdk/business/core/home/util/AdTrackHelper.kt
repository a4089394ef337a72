/*
 * Sends ad tracking requests: doSendReq walks a URL list and passes each non-empty URL to
 * doSendAdReq, which builds an unencrypted, uncached POST on an IO thread. Only URLs whose host
 * equals RESOURCE_HOST also carry an st parameter with the server time.
 */
package com.didi.sdk.business.core.home.util

import android.net.Uri
import android.text.TextUtils

import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.foundation.net.NetCallback
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.tools.utils.StringColorizer
import com.didi.sdk.tools.utils.ThreadUtils
import com.didi.sdk.tools.utils.ServerTime

/**
 * 广告监测
 */
object AdTrackHelper {
    private const val RESOURCE_HOST = "ads.example"

    /**
     * do request
     */
    @JvmStatic
    fun doSendReq(reqUrls: ArrayList<String>?) {
        // A null or empty list returns without doing any work.
        if (reqUrls == null || reqUrls.size <= 0) {
            return
        }
        for (reqUrl in reqUrls) {
            if (StringColorizer.isEmpty(reqUrl)) {
                continue
            }
            doSendAdReq(reqUrl)
        }
    }


    /**
     * 发送单条监测请求
     */
    private fun doSendAdReq(reqUrl: String) {
        // Each URL gets its own IO task, so doSendReq returns before any request is sent.
        ThreadUtils.executeOnIO {
            val reqBuilder = NetRequest.RequestBuilder()
            // 监测域名的请求需带上服务端时间
            if (isAdTrackHost(reqUrl)) {
                reqBuilder.addParam("st", ServerTime.currentTimeMillis())
            }
            val request =  reqBuilder.url(reqUrl)
                .method(NetRequestType.POST)
                .needCache(false)
                .needEncrypt(false)
                .build()
            NetManager.getInstance().execute(request, NetCallback())
        }
    }

    private fun isAdTrackHost(url: String): Boolean {
        val host = Uri.parse(url)?.host
        // The host must match exactly, so a subdomain such as x.ads.example does not count, and a
        // URL with no host gives false.
        return !TextUtils.isEmpty(host) && RESOURCE_HOST == host
    }

}
