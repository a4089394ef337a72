/*
 * Sets driver, location and app values and reads the driver info from BusinessApi twice, changing
 * the token and the city in between. The second read shows the new values, so the info is built
 * again at each call rather than cached. The test also checks three fields whose values are fixed.
 */
package com.peltelin.driver.app.third.map;

import static org.junit.Assert.assertEquals;

import com.didi.map.sug.business.data.SugDriverInfo;
import com.didi.sdk.business.api.AppInfoService;
import com.didi.sdk.business.api.BusinessApi;
import com.didi.sdk.business.api.DriverInfoService;
import com.didi.sdk.business.api.LocationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's BusinessApi config builds a fresh driver info from the current values at each request. */
@RunWith(RobolectricTestRunner.class)
public class MapInitHelperTest {

    @Test
    public void eachRequestBuildsDriverInfoFromCurrentValues() {
        DriverInfoService driver = DriverInfoService.getInstance();
        driver.setToken("t1");
        driver.setDriverId(7);
        driver.setTicket("k1");
        LocationService.getInstance().setCityName("Lima");
        AppInfoService.getInstance().setBizType(3);
        SugDriverInfo first = BusinessApi.getInstance().getDriverInfo();
        driver.setToken("t2");
        LocationService.getInstance().setCityName("Quito");
        // Between the two reads only the token and the city changed; the id, ticket and biz type
        // did not.
        SugDriverInfo second = BusinessApi.getInstance().getDriverInfo();

        assertEquals("t1 7 k1 Lima 3", first.token + " " + first.driverId + " " + first.ticket + " " + first.cityName + " " + first.bizType);
        assertEquals("t2 Quito", second.token + " " + second.cityName);
        // roadDestDist, productId and caseId come out as 3000, 598 and 1 whatever values were set
        // above.
        assertEquals("3000 598 1", second.roadDestDist + " " + second.productId + " " + second.caseId);
    }
}
