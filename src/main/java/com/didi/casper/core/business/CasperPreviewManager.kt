/*
 * Loads preview cards by looking up the network registered with CasperManager, building the
 * request on the caller's coroutine, and then sending it and parsing the body on the IO
 * dispatcher. Every failure ends in an empty list, so a missing network and a bad answer look the
 * same to callers.
 */
package com.didi.casper.core.business

import com.didi.casper.core.base.protocol.CasperLogger
import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.business.model.toCardModels
import com.didi.casper.core.manager.CasperManager
import com.didi.casper.core.network.adapter.NetworkProtocol
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

object CasperPreviewManager {

    /**
     * Fetches the preview cards (the answer's "data" array) through the registered network; none
     * without a network or when the request fails.
     */
    suspend fun downloadPreviewCards(request: () -> CACasperPreviewRequestModel): List<CACasperCardModel> {
        // Returns before the request lambda runs when no network is registered.
        val network = CasperManager.get(NetworkProtocol::class.java) ?: return emptyList()
        val model = request()
        return withContext(Dispatchers.IO) {
            // Network throws and JSON parse errors both land in runCatching, and a body without a
            // "data" array gives null, which orEmpty turns into an empty list.
            runCatching { JSONObject(network.request(model.path, model.params)).optJSONArray("data")?.toCardModels() }
                .onFailure { CasperLogger.logError(it) }
                .getOrNull().orEmpty()
        }
    }
}
