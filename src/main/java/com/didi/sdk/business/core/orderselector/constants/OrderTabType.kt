/*
 * Enum with a single constant, HH_SELECTOR, the only tab it offers.
 */
package com.didi.sdk.business.core.orderselector.constants

/**
 * The tabs an order selector can show.
 */
enum class OrderTabType {
    HH_SELECTOR
}
