/*
 * Fragment that inflates hh_home_fragment and ties the card to the view's lifetime. The card is
 * made in onViewCreated from the root view and that context's NetworkManager, and it is released
 * and cleared in onDestroyView before super.
 */
package com.didi.sdk.business.core.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.didi.sdk.business.core.home.component.widgets.listen.HomeV2ListenAssistantCardView
import com.didichuxing.tracklib.cache.network.NetworkManager
import com.peltelin.driver.R

/**
 * The home page: holds the listen assistant card, which follows the network state while shown.
 */
class HHHomeFragment : Fragment() {
    var listenCardView: HomeV2ListenAssistantCardView? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.hh_home_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        listenCardView = HomeV2ListenAssistantCardView(view, NetworkManager.getInstance(view.context))
    }

    override fun onDestroyView() {
        listenCardView?.release()
        // Clearing the field keeps the fragment, which outlives its view, from holding the old
        // view's card, and leaves listenCardView null until a view exists again.
        listenCardView = null
        super.onDestroyView()
    }
}
