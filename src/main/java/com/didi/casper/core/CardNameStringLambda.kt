/*
 * Maps a card to its name as text; a null card or name gives "null".
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel

internal object CardNameStringLambda : (CACasperCardModel?) -> String {

    override fun invoke(card: CACasperCardModel?): String =
        card?.cardName.toString()
}
