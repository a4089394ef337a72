/*
 * Supplies the order tab types as a list, which holds only the HH_SELECTOR tab.
 */
package com.didi.sdk.business.core.orderselector

import com.didi.sdk.business.core.orderselector.constants.OrderTabType

class FlavorConfig {
    companion object {
        fun getTabs(): List<OrderTabType> = listOf(
            OrderTabType.HH_SELECTOR
        )
    }
}
