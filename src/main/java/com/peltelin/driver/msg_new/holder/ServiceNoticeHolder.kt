package com.peltelin.driver.msg_new.holder

import android.view.View
import com.didi.sdk.business.core.msg.api.card.Holder
import com.didi.sdk.business.core.msg.api.card.ICardFactory

/**
 * Holder of the message center's service-notice card (view type 3).
 */
class ServiceNoticeHolder(view: View, val callBack: ICardFactory.ViewHolderCallBack) : Holder(view)
