/*
 * Sends analytics events through OmegaSDK. Generic events get the passenger id and city id from
 * the pay base params added before sending. Bind errors instead map a channel id to an event name
 * and send only the error message.
 */
package com.didi.payment.sign;

import android.content.Context;
import android.text.TextUtils;

import com.didi.payment.base.utils.PayBaseParamUtil;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

public class TrackHelper {

    public static void trackEvent(Context context, String eventId) {
        // Passes a fresh mutable map so the identity fields can be added.
        trackEventWithParams(context, eventId, new HashMap<String, Object>());
    }

    /**
     * Writes into the caller's map, so the map must be modifiable, and any existing PASSENGER_ID
     * or CITY_ID entries are overwritten.
     */
    public static void trackEventWithParams(Context context, String eventId, Map<String, Object> params) {
        Map specialInfo = PayBaseParamUtil.getPayBaseParams(context);
        params.put(TrackConstants.Params.PASSENGER_ID, specialInfo.get("uid"));
        params.put(TrackConstants.Params.CITY_ID, specialInfo.get("city_id"));
        OmegaSDK.trackEvent(eventId, params);
    }

    // Channels without a mapped bind-error event are not tracked.
    public static void trackBindError(int channelId, String errorMsg) {
        String eventName = null;
        // Channels 194 and 133 both map to the WeChat event and 134 to Alipay; for example,
        // channel 134 with "timeout" sends the Alipay event with errMsg "timeout".
        switch (channelId) {
            case 194:
                eventName = TrackConstants.EventNames.PASSWORD_FREE_WECHAT_BIND_ERROR;
                break;
            case 133:
                eventName = TrackConstants.EventNames.PASSWORD_FREE_WECHAT_BIND_ERROR;
                break;
            case 134:
                eventName = TrackConstants.EventNames.PASSWORD_FREE_ALIPAY_BIND_ERROR;
                break;
        }
        if (!TextUtils.isEmpty(eventName)) {
            Map<String, Object> params = new HashMap<>();
            params.put("errMsg", errorMsg);
            OmegaSDK.trackEvent(eventName, "", params);
        }
    }
}
