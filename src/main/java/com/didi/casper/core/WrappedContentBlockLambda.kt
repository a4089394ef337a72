/*
 * Wraps a card-content function in a class of this type and forwards each call to it unchanged.
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel

internal class WrappedContentBlockLambda(
    private val itemContentBlock: (CACasperCardModel?) -> String?
) : (CACasperCardModel?) -> String? {

    override fun invoke(model: CACasperCardModel?): String? =
        itemContentBlock(model)
}
