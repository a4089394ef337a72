/*
 * Maps a card model to its card name, which may be null.
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel

internal object CardNameLambda : (CACasperCardModel) -> String? {

    override fun invoke(card: CACasperCardModel): String? {
        return card.cardName
    }
}
