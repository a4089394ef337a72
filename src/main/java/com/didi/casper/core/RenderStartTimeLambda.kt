/*
 * Sets the owner's render start time once, then returns that stored value.
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel

internal class RenderStartTimeLambda(
    private val renderResultTask: RenderResultTask
) : (CACasperCardModel, Long) -> Long {

    // Keeps the first batch start time seen
    override fun invoke(card: CACasperCardModel, batchRenderStartTime: Long): Long {
        // Zero counts as unset, so later batches never move it: starting 500 and then 800 returns
        // 500 both times.
        if (renderResultTask.owner.owner.renderStartTime == 0L) {
            renderResultTask.owner.owner.renderStartTime = batchRenderStartTime
        }
        return renderResultTask.owner.owner.renderStartTime
    }
}
