package com.didi.onehybrid.api

import android.content.Context
import com.didi.onehybrid.api.core.IWebView

/**
 * 创建IWebView的工厂
 */
interface WebViewFactory {
    /**
     * 创建IWebView
     * @param  context 上下文
     * @return IWebView实例
     */
    fun createWebView(context: Context): IWebView
}
