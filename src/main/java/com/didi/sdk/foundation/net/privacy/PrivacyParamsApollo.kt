/*
 * Keeps three integer switches from a remote toggle and reports each one as enabled only when its
 * value is exactly 1. The init block registers a change listener and also reads the current values
 * once. Each refresh overwrites all three fields and logs them.
 */
package com.didi.sdk.foundation.net.privacy

import com.didi.sdk.business.api.ErrorLogger
import com.didichuxing.apollo.sdk.IToggle
import com.didichuxing.apollo.sdk.ToggleManager

object PrivacyParamsApollo {

    private const val TAG = "PrivacyParamsApollo"
    /**
     * Each field stays 0, which means off, until the init block's first refresh.
     */
    private var allowOldPrivacyParamRemove = 0
    private var allowOldPrivacyHeaderRemove = 0
    private var allowNewPrivacy = 0

    /**
     * 使用原先的隐私协议删除 url param
     */
    fun isAllowOldPrivacyParamRemove(): Boolean {
        // Only 1 enables the switch, so a value of 2 still returns false.
        return allowOldPrivacyParamRemove == 1
    }

    /**
     * 使用原先的隐私协议删除 header param
     */
    fun isAllowOldPrivacyHeaderRemove(): Boolean {
        return allowOldPrivacyHeaderRemove == 1
    }

    fun isAllowNewPrivacy(): Boolean {
        return allowNewPrivacy == 1
    }

    init {
        // Register for toggle changes and read the current values once
        val toggle = ToggleManager.getToggle(
            "kfdriver_privacy_remove_params",
            ToggleManager.OnToggleChangedListener { refreshConfig(it) }
        )
        // The current values are read right away, since the listener only fires on later changes.
        refreshConfig(toggle as IToggle)
    }

    private fun refreshConfig(toggle: IToggle) {
        // A missing parameter falls back to 0, which turns that switch off.
        allowOldPrivacyParamRemove = toggle.getExperiment().getParam(
            "allow_old_privacy_param_remove", 0
        )
        allowOldPrivacyHeaderRemove = toggle.getExperiment().getParam(
            "allow_old_privacy_header_remove", 0
        )
        allowNewPrivacy = toggle.getExperiment().getParam(
            "allow_new_privacy", 0
        )
        ErrorLogger.getInstance().log(
            TAG, "privacy params remove apollo: " +
                    "allow_old_privacy_param_remove=$allowOldPrivacyParamRemove" +
                    ", allow_old_privacy_header_remove=$allowOldPrivacyHeaderRemove" +
                    ", allow_new_privacy=$allowNewPrivacy"
        )
    }

}
