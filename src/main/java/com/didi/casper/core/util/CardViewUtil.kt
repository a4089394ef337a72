/*
 * Builds a card's view through a render engine using CasperManager's context, turning any engine
 * exception into a logged null so callers only need to check the result.
 */
package com.didi.casper.core.util

import android.view.View
import com.didi.casper.core.base.protocol.CasperLogger
import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.manager.CasperManager
import com.didi.casper.core.render.CARenderEngineProtocol

object CardViewUtil {

    /**
     * The card's view from [provider] in Casper's context; null without provider or context, or
     * when rendering fails (the failure is logged).
     */
    @JvmStatic
    fun createCardView(provider: CARenderEngineProtocol?, model: CACasperCardModel): View? {
        // Before CasperManager.init there is no context, so the engine is never called.
        val context = CasperManager.context ?: return null
        return runCatching { provider?.renderCard(context, model) }
            .onFailure { CasperLogger.logError(it) }
            .getOrNull()
    }
}
