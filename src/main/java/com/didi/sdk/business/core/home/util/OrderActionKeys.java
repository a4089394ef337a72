/*
 * String keys for order-related actions; OrderIntentKeys extends this interface, so each key can
 * also be reached through it.
 */
package com.didi.sdk.business.core.home.util;

/**
 * 放置order的action
 * @see com.didi.sdk.business.core.home.util.OrderIntentKeys
 */
public interface OrderActionKeys {

    String ACTION_HIDDEN_ORDER_SAFETY_DIALOG = "action_hidden_order_safety_dialog";
    String ACTION_SHOW_ORDER_SAFETY_DIALOG = "action_show_order_safety_dialog";
    String ACTION_SHOW_ORDER_SAFETY_TIPS = "action_show_order_safety_tips";

    String ACTION_CANCEL_TRIP = "action_cancel_trip";
    /**
     * CURRENT_OID lacks the action_ prefix that its neighbors carry.
     */
    String CURRENT_OID = "current_oid";

    // get day info provider
    String ACTION_GET_DAY_INFO = "action.get.dayinfo";

    /**
     * Order lifecycle keys; each value is its constant name in lowercase.
     */
    String ACTION_ORDER_STATUS_CHANGED = "action_order_status_changed";
    String ACTION_ORDER_STATUS_PRE_CHANGED = "action_order_status_pre_changed";
    String ACTION_ORDER_STATUS_ERROR = "action_order_status_error";
    String ACTION_ORDER_STATUS_DELETE = "action_order_status_delete";
    String ACTION_ORDER_FINISH_SUCCESS = "action_order_finish_success";
    String ACTION_ORDER_STATE_LOADING = "action_order_state_loading";
    String ACTION_ORDER_GRAB_SUCCESS = "action_order_grab_success";
    String ACTION_END_CHARGE_SUCCESS= "action_end_charge_success";

    String ACTION_WALK_ORDER_MODIFY_BY_SERVICE = "action_walk_order_modify_by_service";
}
