/*
 * Tab is a data class, so tabs with equal id and name are equal.
 */
package com.didi.sdk.business.core.msg.api.model

/**
 * The message center's pages; each tab is one page.
 */
class PagerInfo {
    data class Tab(val id: Int, val name: String?)
}
