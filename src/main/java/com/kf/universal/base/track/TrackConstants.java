/*
 * Gathers the string keys and event ids used for analytics tracking into two nested constant
 * holders: ParamKeys names the parameters attached to an event and EventIds names the events
 * themselves. Tracker reads ParamKeys to stamp the current order's fields onto events when pay
 * params are set, and event id strings are passed on unchanged as the event name.
 */
package com.kf.universal.base.track;

public class TrackConstants {

    /** 埋点参数 key */
    public static class ParamKeys {
        /** 业务id */
        public static final String BUSINESS_ID = "business_id";
        /**
         * Tracker does not fill this key; any channel value has to be in the params map handed to
         * Tracker.
         */
        public static final String PAY_CHANNEL = "pay_channel";
        /**
         * Tracker overwrites this key whenever pay params are set: 1 for a prepay order, otherwise
         * the params' source, so a caller's own value is replaced.
         */
        public static final String SOURCE = "source";
        /** 页面是否全屏 */
        public static final String IS_FULL_SCREEN = "is_full_screen";
        /** 订单状态 */
        public static final String ORDER_STATUS = "order_status";
        /**
         * Of the keys from here on, Tracker itself fills only ORDER_ID and CAR_LEVEL; the rest
         * reach an event only through the caller's params map.
         */
        public static final String SCENE = "scene";
        /** 订单id */
        public static final String ORDER_ID = "order_id";
        public static final String TYPE = "type";
        public static final String TITLE = "title";
        public static final String DETAIL_ID = "detail_id";
        public static final String DEFAULT_CHECKBOX = "default_checkbox";
        public static final String STATUS = "status";
        /**
         * Unlike the multi-word keys around it, this string has no underscore; it is sent exactly
         * as written.
         */
        public static final String CAR_LEVEL = "carlevel";
        public static final String PAY_MODEL = "pay_model";
        public static final String CASH_SHOW_STATUS = "cash_show_status";
        public static final String SKU_TYPE = "sku_type";
        public static final String SKU_ID = "sku_id";
        public static final String FEE_TIP_TYPE = "fee_tip_type";
        public static final String PAY_TYPE = "pay_type";
        public static final String BILL_STATUS = "bill_status";
        public static final String AUTHORIZATION_STATUS = "authorization_status";
        public static final String CONTRACT_NAME = "contract_name";
        public static final String REALNAME_STATUS = "realname_status";
        public static final String REALNAME_NAME = "realname_name";
    }

    /** 埋点事件 id */
    public static class EventIds {

        /**
         * Event ids are sent verbatim with their mixed casing, such as prePay and payWay, so the
         * case is part of the id.
         */
        public static final String KF_BUBBLE_PREPAY_OK_CK = "kf_bubble_prePay_ok_ck";

        public static final String KF_END_PRICE_EXPLAIN_SW = "kf_end_price_explain_sw";
        public static final String KF_END_PRICE_EXPLAIN_CK = "kf_end_price_explain_ck";
        public static final String KF_END_PRICE_QUESTIONS_SW = "kf_end_price_questions_sw";
        public static final String KF_END_PRICE_QUESTIONS_CK = "kf_end_price_questions_ck";

        public static final String KF_BUBBLE_PREPAY_SW = "kf_bubble_prePay_sw";
        public static final String KF_BUBBLE_PREPAY_AGREE_CK = "kf_bubble_prePay_agree_ck";
        public static final String KF_BUBBLE_PREPAY_ITEM_CK = "kf_bubble_prePay_item_ck";

        public static final String KF_BUBBLE_PREPAY_MONTHPAY_SW = "kf_bubble_prePay_monthPay_sw";

        public static final String KF_PAY_BILL_SW = "kf_pay_bill_sw";
        public static final String KF_BUBBLE_PAYWAY_ITEM_CK = "kf_bubble_payWay_item_ck";
        public static final String KF_PAY_PAYWAY_CK = "kf_pay_payWay_ck";
        public static final String KF_BUBBLE_PAYWAY_SW = "kf_bubble_payWay_sw";
        public static final String KF_PAY_ECONOMIC_CARD_SW = "kf_pay_economic_card_sw";
        public static final String KF_PAY_ECONOMIC_CARD_BUTTON_CK = "kf_pay_economic_card_button_ck";
        public static final String KF_BUBBLE_PAYWAY_OK_CK = "kf_bubble_payWay_ok_ck";
        public static final String KF_PAY_PAYIT_CK = "kf_pay_payIt_ck";
        public static final String KF_PAY_PAYIT_SUCCESS_SW = "kf_pay_payIt_success_sw";
        public static final String KF_PAY_FEEWARNING_SW = "kf_pay_feewarning_sw";
        public static final String KF_PAY_FEEWARNING_CK = "kf_pay_feewarning_ck";
        /**
         * These four ids carry a fin_pay_xzyf prefix rather than kf_; here they are plain strings
         * with no other handling.
         */
        public static final String FIN_PAY_XZYF_CASHIER_SW = "fin_pay_xzyf_cashier_sw";
        public static final String FIN_PAY_XZYF_CASHIER_CONTRACT_SW = "fin_pay_xzyf_cashier_contract_sw";
        public static final String FIN_PAY_XZYF_CASHIER_CONTRACT_CK = "fin_pay_xzyf_cashier_contract_ck";
        public static final String FIN_PAY_XZYF_CASHIER_POLICY_SELECTBOX_CK = "fin_pay_xzyf_cashier_policy_selectbox_ck";
        public static final String KF_PAY_GOODS_ICON_CK = "kf_pay_goods_icon_ck";
        public static final String KF_PAY_GOODS_TAG_SW = "kf_pay_goods_tag_sw";
        public static final String KF_PAY_DEFAULT_CHANNEL = "kf_pay_default_channel";
        public static final String KF_PAY_PAGE_BILL_CK = "kf_pay_page_bill_ck";
        public static final String KF_PAY_PAGE_BILL_REFUND_CK = "kf_pay_page_bill_refund_ck";
    }
}
