/*
 * Process-wide queue of DialogFragments across FragmentManagers. showNext shows the head only
 * while nothing is showing. A lifecycle callback on that popup's own manager clears showing when
 * that exact fragment instance is destroyed, then starts the next.
 */
package com.didi.sdk.business.view

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Shows popups one at a time: a popup asked for while another is up waits (higher priority
 * first) and is shown when the one before it is gone. Main thread only.
 */
class PopupContainer private constructor() {
    private class Popup(val fragmentManager: FragmentManager, val fragment: DialogFragment, val priority: Int)

    private val waiting = ArrayList<Popup>()
    private var showing: Popup? = null

    fun show(fragmentManager: FragmentManager, fragment: DialogFragment, priority: Int) {
        // Inserts before the first popup of strictly lower priority, so equal priorities keep call
        // order: waiting [5, 3] plus 4 gives [5, 4, 3], and plus 3 gives [5, 3, 3].
        val index = waiting.indexOfFirst { it.priority < priority }
        waiting.add(if (index < 0) waiting.size else index, Popup(fragmentManager, fragment, priority))
        showNext()
    }

    private fun showNext() {
        if (showing != null || waiting.isEmpty()) return
        val popup = waiting.removeAt(0)
        // A popup whose manager is already destroyed is dropped, and the next one is tried.
        if (popup.fragmentManager.isDestroyed) {
            showNext()
            return
        }
        // Set before showing, so a show call made meanwhile only queues.
        showing = popup
        popup.fragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                if (f !== popup.fragment) return
                fm.unregisterFragmentLifecycleCallbacks(this)
                showing = null
                showNext()
            }
        }, false)
        popup.fragment.show(popup.fragmentManager, TAG)
    }

    companion object {
        private const val TAG = "PopupContainer"
        private val INSTANCE = PopupContainer()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
