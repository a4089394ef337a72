/*
 * Callback interface with a no-argument clear event and a Boolean visibility-change event.
 */
package com.sdk.address.waypointV6.widget

interface EditTextActionListener {
    fun onClear()
    fun onDrawableVisibleChanged(visible: Boolean)
}
