/*
 * Parses a JSON card array into card models and records render timings on a CACasperManager. The
 * manager holds the timing state and an engine that is built lazily. Each renderCards call creates
 * a RenderCardsTask, which parses the array and passes each card alone to BindCardViewsCoroutine.
 * It hands each card's measured time to a RenderResultTask, logs one line per card, and then sends
 * a single sampled stat event that reads the manager's fields after the whole batch.
 */
package com.didi.casper.core

import com.didi.casper.core.base.protocol.CasperLogger
import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.manager.CasperManager
import com.didi.casper.core.render.CARenderEngineProtocol
import com.didi.casper.core.render.newRenderEngineInstance
import com.lorretro.libdynamic.track.DynamicTracker
import org.json.JSONArray

/**
 * Renders a business's cards with the engine made from [engineClass] and keeps the render times:
 * the first batch start, the running maximum and each card's recorded duration.
 */
class CACasperManager(private val engineClass: Class<*>? = CasperManager.renderEngineClass) {

    var maxRenderTime = 0L
    var renderStartTime = 0L
    /**
     * Keys are compared by identity, since CACasperCardModel has no equals of its own, and kept in
     * insertion order. For the stat event they become a name-keyed map, where two cards with the
     * same name string keep only the later one's duration.
     */
    val sdkRenderDurationParams = LinkedHashMap<CACasperCardModel, Long>()

    /**
     * The engine is made on first use, at most once per manager, from the class captured when the
     * manager was constructed, so a later registerRenderEngine does not change it.
     */
    private val renderEngine: CARenderEngineProtocol? by lazy { newRenderEngineInstance(engineClass) }

    /** The engine gives each card its view. */
    fun getCardViewProvider(): CARenderEngineProtocol? = renderEngine

    /** Turns the JSON cards into card models with views (main thread) and tracks the render stats. */
    fun renderCards(jsonArray: JSONArray): List<CACasperCardModel> = RenderCardsTask(this, jsonArray)()

    companion object {
        const val RENDER_STAT_EVENT = "casper_card_render_stat"
        const val RENDER_STAT_SAMPLE_RATE = 0.1f
    }
}

internal class RenderCardsTask(val owner: CACasperManager, private val jsonArray: JSONArray) {

    operator fun invoke(): List<CACasperCardModel> {
        val batchRenderStartTime = System.currentTimeMillis()
        // batchRenderStartTime was taken before parsing, so it also covers the parse, while each
        // duration below covers only one card's bind call.
        val cards = RenderJsonCardsCoroutine(jsonArray)()
        val resultTask = RenderResultTask(this)
        cards.forEach { card ->
            val start = System.currentTimeMillis()
            // Binding one card at a time lets the time difference belong to that card alone, e.g.
            // 1040 - 1000 gives 40 ms.
            BindCardViewsCoroutine(owner, listOf(card))()
            resultTask(card, batchRenderStartTime, System.currentTimeMillis() - start)
        }
        cards.map(WrappedContentBlockLambda(CardViewStatusLambda)).forEach { CasperLogger.log(it.toString()) }
        DynamicTracker.trackSampleEvent(
            CACasperManager.RENDER_STAT_EVENT,
            mapOf(
                "tenant" to CasperManager.tenant,
                "cards" to cards.mapNotNull(CardNameLambda).joinToString(","),
                "render_start_time" to owner.renderStartTime,
                "max_render_time" to owner.maxRenderTime,
                "card_render_time" to owner.sdkRenderDurationParams.entries.associate { CardNameStringLambda(it.key) to it.value }
            ),
            CACasperManager.RENDER_STAT_SAMPLE_RATE
        )
        return cards
    }
}
