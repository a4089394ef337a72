/*
 * Carries an order id and a running flag; validity means only that the id is not empty.
 */
package com.didi.sdk.business.api.serving.model

/**
 * An order the driver serves. An order without an id is not valid.
 */
class Order(val orderId: String, val isRunning: Boolean = false) {
    fun isValid(): Boolean = orderId.isNotEmpty()
}
