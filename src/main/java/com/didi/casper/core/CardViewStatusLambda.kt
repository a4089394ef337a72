/*
 * Builds a status line with a card's name and whether its view is set; a null card reads "null
 * view is not null: false".
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel

internal object CardViewStatusLambda : (CACasperCardModel?) -> String {

    override fun invoke(card: CACasperCardModel?): String =
        "${card?.cardName} view is not null: ${card?.view != null}"
}
