package com.didi.casper.core.business

/** Asks the server for the cards under preview. */
class CACasperPreviewRequestModel(
    val path: String = "casper/preview/cards",
    val params: Map<String, Any?> = emptyMap()
)
