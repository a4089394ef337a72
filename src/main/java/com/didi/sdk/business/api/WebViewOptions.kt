/*
 * Groups page-opening options. The only one, an integer type, is fixed at build time through the
 * nested builder and read by WebViewService.
 */
package com.didi.sdk.business.api

/**
 * How [WebViewService.openPage] opens a page.
 */
class WebViewOptions {

    /** [type]: the kind of page, handed to the web page's activity (0 when not set). */
    class Config private constructor(val type: Int) {

        class Builder {
            private var type = 0

            fun setType(type: Int) = apply {
                this.type = type
            }

            fun build() = Config(type)
        }
    }
}
