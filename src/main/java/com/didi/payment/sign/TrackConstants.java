/*
 * Defines the string event names and parameter keys for the OmegaSDK analytics calls in
 * TrackHelper. TrackHelper passes these event names to OmegaSDK.trackEvent and uses the Params
 * keys to attach the passenger and city ids. Its trackBindError method picks a bind-error event
 * name from a channel id.
 */
package com.didi.payment.sign;

/**
 * Holds only static nested classes of constants, and no state or behaviour.
 */
public class TrackConstants {

    /**
     * Each value is passed verbatim to OmegaSDK as the event name, so renaming a constant is
     * harmless but editing its string changes which event gets recorded.
     */
    public static class EventNames {
        public static final String PAYMENT_INSURED_CLICK = "tone_p_x_wallet_payment_payment_insured_ck";
        /**
         * TrackHelper.trackBindError sends this event for channel ids 194 and 133, with the
         * caller's error text under the errMsg key.
         */
        public static final String PASSWORD_FREE_WECHAT_BIND_ERROR = "tong_p_x_password_free_wechat_bind_error";
        public static final String PAYMENT_TRAVELCARD_SWITCH = "tone_p_x_wallet_payment_travelcard_sw";
        public static final String PASSWORD_FREE_NETBANK_BIND_ERROR = "tong_p_x_password_free_netbank_bind_error";
        public static final String PAYMENT_GUIDE_CLICK = "tone_p_x_wallet_payment_payment_guide_ck";
        public static final String PASSWORD_FREE_QQ_BIND_ERROR = "tong_p_x_password_free_qq_bind_error";
        public static final String AUTOPAY_RETURN_BUTTON_CLICK = "kf_autopay_return_bt_ck";
        public static final String PAYMENT_TEHUIFANLI_SWITCH = "tone_p_x_wallet_payment_tehuifanli_sw";
        public static final String PAYSET_SIGN_CHANNEL_CLICK = "kf_payset_sign_channel_ck";
        public static final String AUTOPAY_POPUP_SWITCH = "kf_autopay_popup_sw";
        public static final String PAYSET_SIGN_CHANNEL_CLOSE_CLICK = "kf_payset_sign_channel_close_ck";
        public static final String PAYMENT_TRAVELCARD_CLICK = "tone_p_x_wallet_payment_travelcard_ck";
        public static final String PAYMENT_TEHUIFANLI_CLICK = "tone_p_x_wallet_payment_tehuifanli_ck";
        public static final String PAYSET_SIGN_CHANNEL_CLOSE_POPUP_CANCEL_CLICK = "kf_payset_sign_channel_close_popup_cancel_ck";
        public static final String AUTOPAY_PAYWAY_ITEM_CLICK = "kf_autopay_payway_item_ck";
        /**
         * TrackHelper.trackBindError sends this event for channel id 134.
         */
        public static final String PASSWORD_FREE_ALIPAY_BIND_ERROR = "tong_p_x_password_free_alipay_bind_error";
        public static final String AUTOPAY_POPUP_CLOSE_CLICK = "kf_autopay_popup_close_ck";
        public static final String PAY19_BIND_ERROR = "tong_p_x_19pay__bind_error";
        public static final String PAYSET_SIGN_CHANNEL_SWITCH = "kf_payset_sign_channel_sw";
        public static final String PAYSET_SIGN_CHANNEL_CLOSE_POPUP_CONFIRM_CLICK = "kf_payset_sign_channel_close_popup_confirm_ck";
    }

    /**
     * Parameter keys for tracked events. TrackHelper.trackEventWithParams fills PASSENGER_ID and
     * CITY_ID on every call, replacing anything the caller put under those keys.
     */
    public static class Params {
        /**
         * TrackHelper fills this key from the uid entry of the map that
         * PayBaseParamUtil.getPayBaseParams returns.
         */
        public static final String PASSENGER_ID = "passenger_id";
        public static final String PAY_CHANNEL = "pay_channel";
        public static final String CHANNEL_ID = "channel_id";
        /**
         * TrackHelper fills this key from the city_id entry of that same map, so the key it reads
         * and the key it sends are the same string.
         */
        public static final String CITY_ID = "city_id";
        public static final String BT_TXT = "bt_txt";
        public static final String AUTO_PAY_STATUS = "auto_pay_status";
    }
}
