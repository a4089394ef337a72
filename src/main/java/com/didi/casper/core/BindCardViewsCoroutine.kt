/*
 * Gives each card in the list a view when it lacks one, creating it through the manager's card
 * view provider. Cards that already hold a view keep it, and null entries are skipped.
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.util.CardViewUtil

internal class BindCardViewsCoroutine(
    private val manager: CACasperManager,
    private val cards: List<CACasperCardModel?>?
) {

    // Returns null when there is no card list
    operator fun invoke(): Unit? {
        return cards?.forEach {
            it?.also { model ->
                if (model.view == null){
                    model.view =
                        CardViewUtil.createCardView(manager.getCardViewProvider(), model)
                }
            }
        }
    }
}
