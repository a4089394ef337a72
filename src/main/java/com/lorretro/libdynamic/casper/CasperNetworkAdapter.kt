/*
 * Sends Casper's requests as POSTs to the environment's base URL plus a path. The call returns its
 * string result, so the caller waits for it.
 */
package com.lorretro.libdynamic.casper

import com.didi.casper.core.network.adapter.NetworkProtocol
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.NetRequestManager

/** Casper's network: POSTs to the driver API through the app's net layer. */
class CasperNetworkAdapter : NetworkProtocol {
    /**
     * The path is joined to baseUrl with no separator added, and the header map is always empty.
     */
    override fun request(path: String, params: Map<String, Any?>): String =
        NetRequestManager.get().execute("POST", RequestEnvService.getInstance().baseUrl + path, params, emptyMap())
}
