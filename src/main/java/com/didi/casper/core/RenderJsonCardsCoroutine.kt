/*
 * Turns a JSON array of card data into card models when invoked, through toCardModels.
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.business.model.toCardModels

import org.json.JSONArray

internal class RenderJsonCardsCoroutine(private val jsonArray: JSONArray) {

    operator fun invoke(): List<CACasperCardModel> {
        return jsonArray.toCardModels()
    }
}
