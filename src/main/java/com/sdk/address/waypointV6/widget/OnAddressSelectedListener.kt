/*
 * Callback interface for a nullable RpcPoi selection with an isRec flag, plus an entrance-type
 * click.
 */
package com.sdk.address.waypointV6.widget

import com.sdk.poibase.model.RpcPoi

interface OnAddressSelectedListener {
    fun onAddressSelected(address: RpcPoi?, isRec: Boolean)
    fun onMapSelectEntranceClick(entranceType: String)
}
