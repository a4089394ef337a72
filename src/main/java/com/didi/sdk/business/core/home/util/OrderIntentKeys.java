/*
 * Extends OrderActionKeys, RequestFlags and OrderCancelActionKeys, so code that names or
 * implements this single interface sees all their constants together with the intent keys below.
 */
package com.didi.sdk.business.core.home.util;

/**
 * 整理intent的key值，为多次传递的Intent统一Key值
 */
public interface OrderIntentKeys extends OrderActionKeys, RequestFlags, OrderCancelActionKeys {

    // 订单详情
    String ACTION_GO_TO_DETAIL = "driver.intent.action.go.to.detail";
    /**
     * The detail and service actions use dotted strings, while the other keys here use
     * underscores.
     */
    String ACTION_GO_TO_SERVICE = "driver.intent.action.go.to.service";

    String NEW_ORDER_PARAMS_NEEDED = "new_order_params_needed";
    String ORDER_PASSENGER_ID = "order_passenger_id";

    // 改单信息
    String PARAMETER_ORDER_CHANGE_STATUS = "parameter_order_change_status";
    /**
     * The value keeps a parameter_ prefix that the constant name lacks, so searching by name alone
     * will not find the string.
     */
    String ORDER_CHANGE_OID = "parameter_order_change_oid";
    String STATUS_CHANGED_BUNDLE = "parameter_status_changed_bundle";

    String PARAMETER_ORDER_STATE_LOADING_BUNDLE = "parameter_order_state_loading_bundle";
    String EXTRA_DATA_ORDER_BILL_KEY = "extra_data_order_bill_key";

    String PARAMETER_RECEIVE_MSG_DATA_BY_PUSH = "parameter_receive_msg_data_by_push";
}
