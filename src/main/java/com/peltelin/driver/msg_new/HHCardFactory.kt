/*
 * Turns a list view-type number into a message-card holder: each known type inflates its own item
 * layout and wraps the view, together with the shared callback, in a matching holder. Types
 * outside zero to three produce no holder.
 */
package com.peltelin.driver.msg_new

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.core.msg.api.card.Holder
import com.didi.sdk.business.core.msg.api.card.ICardFactory
import com.peltelin.driver.R
import com.peltelin.driver.msg_new.holder.ImageHolder
import com.peltelin.driver.msg_new.holder.ServiceNoticeHolder
import com.peltelin.driver.msg_new.holder.SpeakerHolder
import com.peltelin.driver.msg_new.holder.TextHolder

class HHCardFactory : ICardFactory {
    /**
     * Inflating with the parent but attachToRoot false gives the view the parent's layout
     * parameters, while leaving attachment to the list that owns the holder.
     */
    override fun createCard(parent: ViewGroup, viewType: Int, callBack: ICardFactory.ViewHolderCallBack): Holder? {
        var selfHolder: Holder?
        when (viewType) {
            0 -> {
                val view: View = LayoutInflater.from(parent.context).inflate(R.layout.hh_main_msgbox_list_item_text, parent, false)
                selfHolder = TextHolder(view, callBack)
            }
            1 -> {
                val view: View = LayoutInflater.from(parent.context).inflate(R.layout.hh_main_msgbox_list_item_speaker, parent, false)
                selfHolder = SpeakerHolder(view, callBack)
            }
            2 -> {
                val view: View = LayoutInflater.from(parent.context).inflate(R.layout.hh_main_msgbox_list_item_image, parent, false)
                selfHolder = ImageHolder(view, callBack)
            }
            3 -> {
                val view: View = LayoutInflater.from(parent.context).inflate(R.layout.hh_main_msgbox_list_item_service_notice, parent, false)
                selfHolder = ServiceNoticeHolder(view, callBack)
            }
            else -> selfHolder = null
        }
        // Null means the caller gets no card for an unrecognised type, for example viewType 4.
        return selfHolder
    }
}
