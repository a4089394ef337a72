/*
 * Builds a card holder for a parent view and integer view type, and gives it a callback for
 * reporting unread message count changes.
 */
package com.didi.sdk.business.core.msg.api.card

import android.view.ViewGroup
import com.didi.sdk.business.core.msg.api.model.UnReadMsgCountChangedMsg

interface ICardFactory {
    fun createCard(
        parent: ViewGroup, viewType: Int,
        callBack: ViewHolderCallBack
    ): Holder?

    interface ViewHolderCallBack {
        fun updateMsgCount(msgCount: UnReadMsgCountChangedMsg)
    }
}
