/*
 * Sends analytics events through OmegaSDK, first stamping order fields from the current pay
 * parameters into the event's parameter map.
 */
package com.kf.universal.base.track;

import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.kf.universal.base.track.TrackConstants.ParamKeys;
import com.kf.universal.open.param.UniversalPayParams;

import java.util.HashMap;
import java.util.Map;

public class Tracker {

    /**
     * 埋点
     * @param eventId 事件ID
     */
    public static void track(String eventId) {
        track(eventId, null);
    }

    /**
     * 添加事件
     *
     * @param params 事件参数
     */
    public static void track(String eventId, Map<String, Object> params) {
        // With no pay params set, the caller's map, possibly null, is sent untouched.
        UniversalPayParams model = PayParamsHolder.INSTANCE.getParams();
        if (model != null) {
            if (params == null) {
                // A fresh map is made only when none was given, so a caller's non-null map is
                // modified in place.
                params = new HashMap<>();
            }
            // These puts override any same-named entries the caller supplied.
            params.put(ParamKeys.BUSINESS_ID, model.bid);
            params.put(ParamKeys.ORDER_ID, model.oid);
            params.put(ParamKeys.ORDER_STATUS, model.orderStatus);
            params.put(ParamKeys.CAR_LEVEL, model.carLevel);
            if (model.isPrepay) {
                params.put(ParamKeys.SOURCE, 1); // 预付费模型source是1
            } else {
                params.put(ParamKeys.SOURCE, model.source);
            }
        }
        OmegaSDK.trackEvent(eventId, params);
    }

}
