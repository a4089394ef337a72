/*
 * Builds a fresh Switch for each call, pairing the given name with whether the toggle store
 * reports that toggle enabled at that moment.
 */
package com.didi.sdk.business.api

import com.didichuxing.apollo.sdk.ToggleManager

/**
 * Remote on/off switches, read from the toggle store at call time.
 */
class SwitchManager private constructor() {
    class Switch(val name: String, val isOpen: Boolean)

    fun getSwitch(name: String): Switch? = Switch(name, ToggleManager.getToggle(name).isEnabled)

    companion object {
        private val INSTANCE = SwitchManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
