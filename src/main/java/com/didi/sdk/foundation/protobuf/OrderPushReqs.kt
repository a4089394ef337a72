package com.didi.sdk.foundation.protobuf

import com.google.gson.annotations.SerializedName

// Payloads of the order pushes, decoded from their JSON by the listener of their type.

/** A new order was sent to the driver. */
data class DriverNewOrderComingReq(@SerializedName("oid") val oid: String? = null)

/** The order was cancelled. */
data class DriverOrderCancelledReq(@SerializedName("oid") val oid: String? = null)

/** The driver failed to grab the order. */
data class OspreyOrderStriveFailReq(@SerializedName("oid") val oid: String? = null)

/** The driver grabbed the order. */
data class OspreyOrderStriveSuccReq(@SerializedName("oid") val oid: String? = null)

/** The order was grabbed. */
data class OspreyOrderStrivedReq(@SerializedName("oid") val oid: String? = null)
