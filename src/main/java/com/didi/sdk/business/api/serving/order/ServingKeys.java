/*
 * Holds string constants for order work, nested as Keys.OrderParams for parameter keys and
 * Keys.OrderActions for order event action names. The interfaces declare constants only.
 */
package com.didi.sdk.business.api.serving.order;

/**
 * @description 订单常用的key
 */
public interface ServingKeys {
    interface Keys {
        interface OrderParams {
            String ORDER_BUSINESS_ID = "order_business_id";
            String PARAMS_OID = "params_oid";
            String ORDER_PASSENGER_ID = "order_passenger_id";
            /**
             * This key is camelCase while the other parameter keys are snake_case, so it must be
             * matched exactly as written.
             */
            String IS_ORDER_PRE_FINISHED = "isOrderPreFinished";
            String PARAMS_DATA = "params_data";
            String PARAMS_TRAVEL_ID = "params_travel_id";
            String IM_PRODUCT_ID = "im_product_id";
            String O_STATE = "o_state";
            String PARAMS_PAY_STATUS = "params_pay_status";
        }

        interface OrderActions {
            /**
             * This value is upper case while the other action values are lower case, so string
             * matches must use this exact case.
             */
            String ACTION_GET_PAYMENT = "ACTION_GET_PAYMENT";
            String ACTION_ORDER_STATUS_CHANGED = "action_order_status_changed";
            String ACTION_ORDER_CANCELED_BY_DRIVER =
                    "action_order_canceled_by_driver";
            String ACTION_ORDER_STATUS_ERROR = "action_order_status_error";
            String ACTION_ORDER_SERVING_ACTIVITY_FINISHED =
                    "action_order_serving_activity_finished";
            String ACTION_ORDER_FINISH_SUCCESS =
                    "action_order_finish_success";
            String ACTION_ORDER_CANCEL_BY_PASSENGER =
                    "action_order_cancel_by_passenger";
        }
    }
}
