/*
 * Models one card and builds models from a JSON array; a card's view starts null and is set later.
 */
package com.didi.casper.core.business.model

import android.view.View
import org.json.JSONArray
import org.json.JSONObject

/** One card: its name, its data from the server, and the view once it is built. */
class CACasperCardModel(val cardName: String?, val data: JSONObject?) {
    var view: View? = null
}

/** Every object in the array becomes a card ("card_name", "data"); other entries are skipped. */
fun JSONArray.toCardModels(): List<CACasperCardModel> =
    (0 until length()).mapNotNull { index ->
        optJSONObject(index)?.let {
            // isNull is checked first because optString would turn a missing or JSON-null name
            // into a string instead of null; data stays null unless it is a JSON object.
            CACasperCardModel(if (it.isNull("card_name")) null else it.optString("card_name"), it.optJSONObject("data"))
        }
    }
