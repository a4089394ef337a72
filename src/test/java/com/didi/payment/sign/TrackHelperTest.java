/*
 * Checks what TrackHelper sends to Omega, read back from ShadowLog. Plain and parameterised events
 * gain city_id and passenger_id from DriverInfoService, and bind errors are mapped to an event
 * name by channel.
 */
package com.didi.payment.sign;

import static org.junit.Assert.assertEquals;

import com.didi.sdk.business.api.DriverInfoService;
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
        // The driver as the sign-in service sets it; the app's own PayBaseParamUtil provider reads it.
        DriverInfoService.getInstance().setDriverId(42);
        DriverInfoService.getInstance().setRegisteredCity("c1");
        Map<String, Object> own = new HashMap<>();
        own.put("passenger_id", "mine");
        TrackHelper.trackEvent(RuntimeEnvironment.getApplication(), "sign_sw");
        TrackHelper.trackEventWithParams(RuntimeEnvironment.getApplication(), "sign_ck", own);
        // Channels 194 and 133 map to the wechat event, 134 maps to the alipay one, and 150 sends
        // nothing.
        for (int channel : new int[] {194, 133, 134, 150}) {
            TrackHelper.trackBindError(channel, "e" + channel);
        }

        List<String> logs = ShadowLog.getLogsForTag(OmegaSDK.TAG).stream().map(l -> l.msg)
                .filter(m -> m.startsWith("sign_") || m.startsWith("tong_")).collect(Collectors.toList());
        // The two sign events print identically, so the passenger_id supplied by the caller does
        // not survive.
        assertEquals(List.of("sign_sw {city_id=c1, passenger_id=42}",
                "sign_ck {city_id=c1, passenger_id=42}",
                "tong_p_x_password_free_wechat_bind_error {errMsg=e194}",
                "tong_p_x_password_free_wechat_bind_error {errMsg=e133}",
                "tong_p_x_password_free_alipay_bind_error {errMsg=e134}"), logs);
        // The caller's own map is changed in place: its passenger_id is replaced by the driver id
        // as a Long.
        assertEquals(42L, own.get("passenger_id"));
    }
}
