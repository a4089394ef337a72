package com.didi.casper.core.render

import android.content.Context
import android.view.View
import com.didi.casper.core.business.model.CACasperCardModel

/**
 * A render engine turns a card model into its view; made by newRenderEngineInstance from the
 * class registered with CasperManager.registerRenderEngine, so it needs a no-arg constructor.
 */
interface CARenderEngineProtocol {

    /** The card's view, or null when this engine cannot show the card. */
    fun renderCard(context: Context, card: CACasperCardModel): View?
}
