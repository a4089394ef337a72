/*
 * Raises the owner's maximum render time to cover each reported duration.
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel
import kotlin.comparisons.maxOf

internal class MaxRenderDurationLambda(
    private val renderResultTask: RenderResultTask
) : (CACasperCardModel, Long) -> Unit {

    override fun invoke(cardModel: CACasperCardModel, renderDuration: Long) {
        renderResultTask.owner.owner.maxRenderTime =
            maxOf(renderResultTask.owner.owner.maxRenderTime, renderDuration)

        // Stores the running maximum, not this card's own duration: durations 30 then 20 both
        // store 30.
        renderResultTask.owner.owner.sdkRenderDurationParams[cardModel] =
            renderResultTask.owner.owner.maxRenderTime
    }
}
