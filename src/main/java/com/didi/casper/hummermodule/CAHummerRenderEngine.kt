/*
 * Gives every card a fresh, empty FrameLayout whose tag holds a new Hummer context created under
 * the Casper namespace. Each call makes its own container and its own context, so nothing is
 * shared between cards.
 */
package com.didi.casper.hummermodule

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.render.CARenderEngineProtocol
import com.didi.hummer.HummerSDK

/**
 * Casper's Hummer render engine: each card is drawn in a container holding its own Hummer context
 * (with the Casper components); registered by CasperHummerModule.init.
 */
class CAHummerRenderEngine : CARenderEngineProtocol {

    override fun renderCard(context: Context, card: CACasperCardModel): View =
        FrameLayout(context).apply { tag = HummerSDK.createContext(CASPER_HUMMER_CONFIG_NAMESPACE) }
}
