/*
 * String keys for trip-cancel and bottom-click actions, each valued as its name in lowercase;
 * OrderIntentKeys extends this interface.
 */
package com.didi.sdk.business.core.home.util;

/**
 * 取消行程相关keys
 */
public interface OrderCancelActionKeys {


    String ACTION_ORDER_CANCEL_BY_PASSENGER = "action_order_cancel_by_passenger";
    String ACTION_ORDER_CANCELED_BY_DRIVER = "action_order_canceled_by_driver";
    String ACTION_ORDER_BOTTOM_CLICK = "action_order_bottom_click";

}
