package com.didi.onehybrid.api.core

/**
 * A web view made by a WebViewFactory.
 */
interface IWebView
