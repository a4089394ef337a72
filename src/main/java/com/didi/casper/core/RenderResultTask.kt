/*
 * Passes every card through two helpers that are built once per task, first the start-time one and
 * then the max-duration one, always in that order.
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel

/** Records a rendered card in its manager: the first batch start time and the render durations. */
internal class RenderResultTask(val owner: RenderCardsTask) {
    private val renderStartTimeLambda = RenderStartTimeLambda(this)
    private val maxRenderDurationLambda = MaxRenderDurationLambda(this)

    operator fun invoke(card: CACasperCardModel, batchRenderStartTime: Long, renderDuration: Long) {
        renderStartTimeLambda(card, batchRenderStartTime)
        maxRenderDurationLambda(card, renderDuration)
    }
}
