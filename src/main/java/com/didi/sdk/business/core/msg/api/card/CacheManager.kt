/*
 * Process-wide singleton that holds the message center's tab list; the list starts empty.
 */
package com.didi.sdk.business.core.msg.api.card

import com.didi.sdk.business.core.msg.api.model.PagerInfo

/**
 * Caches shared by the message center, such as its tabs.
 */
class CacheManager private constructor() {
    @Volatile
    private var tabs: MutableList<PagerInfo.Tab> = mutableListOf()

    /**
     * Returns the live list, so changes made through it alter the cache until the next setTabCache
     * swaps in a new list.
     */
    val tabCache: MutableList<PagerInfo.Tab>
        get() = tabs

    /** Replaces the cached tabs with a copy of tabs; null empties the cache. */
    fun setTabCache(tabs: MutableList<PagerInfo.Tab>?) {
        this.tabs = tabs?.toMutableList() ?: mutableListOf()
    }

    companion object {
        private val INSTANCE = CacheManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
