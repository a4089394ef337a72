package com.didi.payment.sign.hundredeighteenfbisb;

import static org.junit.Assert.assertEquals;

import com.didi.payment.base.utils.PayBaseParamUtil;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class TrackHelperTest {

    @Test
    public void eventsCarryPassengerAndCityAndBindErrorsMapByChannel() {
        PayBaseParamUtil.setProvider(context -> Map.of("uid", "u1", "city_id", "c1", "token", "t"));
        Map<String, Object> own = new HashMap<>();
        own.put("passenger_id", "mine");
        TrackHelper.trackEvent(RuntimeEnvironment.getApplication(), "sign_sw");
        TrackHelper.trackEventWithParams(RuntimeEnvironment.getApplication(), "sign_ck", own);
        for (int channel : new int[] {194, 133, 134, 150}) {
            TrackHelper.trackBindError(channel, "e" + channel);
        }

        List<String> logs = ShadowLog.getLogsForTag(OmegaSDK.TAG).stream().map(l -> l.msg)
                .filter(m -> m.startsWith("sign_") || m.startsWith("tong_")).collect(Collectors.toList());
        assertEquals(List.of("sign_sw {city_id=c1, passenger_id=u1}",
                "sign_ck {city_id=c1, passenger_id=u1}",
                "tong_p_x_password_free_wechat_bind_error {errMsg=e194}",
                "tong_p_x_password_free_wechat_bind_error {errMsg=e133}",
                "tong_p_x_password_free_alipay_bind_error {errMsg=e134}"), logs);
        assertEquals("u1", own.get("passenger_id"));
    }
}
