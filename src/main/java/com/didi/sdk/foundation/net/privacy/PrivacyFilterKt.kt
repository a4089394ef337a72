/*
 * Removes forbidden keys from request header and parameter maps, using the privacy filter from the
 * network config. Each extension returns its receiver unchanged when it is null, when filtering is
 * switched off globally, or when the filter does not apply to the URL. Otherwise it returns a new
 * map holding only the allowed entries.
 */
package com.didi.sdk.foundation.net.privacy

import com.didi.sdk.foundation.net.NetRequestManager

//过滤hearder
internal fun MutableMap<String, Any?>?.removePrivacyHeader(url: String): Map<String, Any?>? {
    this ?: return this
    if (NetRequestManager.get().isPrivacyFilterEnabled().not()) {
        return this
    }
    val privacyFilter = NetRequestManager.get().getNetConfig()?.getPrivacyFilter()
    // Comparing with true makes a missing config or filter count as "do not filter".
    return if (privacyFilter?.shouldFilterHeader(url) == true) {
        // Allowed entries go into a fresh map, so the caller's map is left as it was.
        val result = mutableMapOf<String, Any?>()
        this.entries.forEach {
            // key不在禁用列表
            if (privacyFilter.isHeaderForbidden(it.key, url).not()) {
                result[it.key] = it.value
            }
        }
        result
    } else {
        this
    }

}

//过滤param
internal fun MutableMap<String, Any?>?.removePrivacyParam(url: String): Map<String, Any?>? {
    this ?: return this
    if (NetRequestManager.get().isPrivacyFilterEnabled().not()) {
        return this
    }
    val privacyFilter = NetRequestManager.get().getNetConfig()?.getPrivacyFilter()
    // Same null-safe check as for headers, but against the parameter rules.
    return if (privacyFilter?.shouldFilterParam(url) == true) {
        val result = mutableMapOf<String, Any?>()
        this.entries.forEach {
            // key不在禁用列表
            if (privacyFilter.isParamForbidden(it.key, url).not()) {
                result[it.key] = it.value
            }
        }
        result
    } else {
        this
    }

}
