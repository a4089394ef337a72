/*
 * Checks static helpers of the address SDK: common request params, argument validators,
 * traffic-report rules, service-area lookups, status-bar flags and the waypoint tips view.
 * message() turns any validator call into "ok" or the thrown message. This lets each step assert
 * which check fails first as fields are filled in one at a time. at() builds a point with only
 * coordinates set. The xxhdpi qualifier fixes the density at 3, which the tips-view margins depend
 * on.
 */
package com.sdk.address.util;

import static com.sdk.address.util.AddressParamUtil.*;
import static com.sdk.address.util.TrafficReportUtil.*;
import static com.sdk.poibase.ServiceArea.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Color;
import android.util.Pair;
import android.view.*;
import android.widget.RelativeLayout;

import com.sdk.address.R;
import com.sdk.address.waypointV6.widget.WayPointAddTipsViewV6;
import com.sdk.poibase.*;
import com.sdk.poibase.model.*;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi")
public class AddressHelpersTest {

    private static String message(ThrowingRunnable check) {
        try {
            check.run();
            return "ok";
        } catch (Throwable e) {
            // Catching Throwable turns assertion errors and unchecked exceptions alike into
            // comparable text.
            return e.getMessage();
        }
    }

    private static RpcPoiBaseInfo at(double lng, double lat) {
        RpcPoiBaseInfo info = new RpcPoiBaseInfo();
        info.lng = lng;
        info.lat = lat;
        return info;
    }

    @Test
    public void commonParamsFilledInPlace() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("appversion", "old");
        // With a null context, the given map is filled in place and returned. Keys already
        // present, such as appversion, are kept.
        assertSame(params, buildCommonParams(null, params));
        assertEquals("old", params.get("appversion"));
        assertEquals(1, params.get("datatype"));
        assertTrue(params.get("time") instanceof Long && params.containsKey("channel") && params.containsKey("lang"));
        // A null map makes the helper build a new one holding all five keys.
        params = buildCommonParams(RuntimeEnvironment.getApplication(), null);
        assertTrue(params.keySet().containsAll(Arrays.asList("appversion", "channel", "datatype", "time", "lang")));
    }

    @Test
    public void validatorsReportFirstFailedCheck() {
        AddressParam p = new AddressParam();
        // An empty token from the callback counts as missing.
        p.getUserInfoCallback = () -> "";
        assertEquals("AddressParam is null", message(() -> validateTargetAddress(null)));
        assertEquals("AddressParam.sdkMapType is null", message(() -> validateMapParam(p)));
        // The token is checked before the map types, since sdkMapType is still null here.
        assertEquals("AddressParam.token is null", message(() -> validateTokenParam(p)));
        p.sdkMapType = "didi";
        assertEquals("AddressParam.mapType is null", message(() -> validateMapParam(p)));
        p.getUserInfoCallback = () -> "token";
        // Once the token is present, validateTokenParam goes on to check mapType.
        assertEquals("AddressParam.mapType is null", message(() -> validateTokenParam(p)));
        p.mapType = "didi";
        assertEquals("ok", message(() -> validateTokenParam(p)));
        // validateTokenParam passes without targetAddress, while validateMapParam still requires
        // it.
        assertEquals("AddressParam.targetAddress is null", message(() -> validateMapParam(p)));
        p.addressType = 5;
        // Type 5 is rejected. The message carries more text after this prefix, so only the start
        // is compared.
        assertTrue(message(() -> validateHomeCompanyPoi(p, null)).startsWith("AddressParam.addressType illegal"));
        p.addressType = AddressParam.ADDRESS_TYPE_COMPANY;
        assertEquals("Address is null", message(() -> validateHomeCompanyPoi(p, null)));
        assertEquals("ok", message(() -> validateHomeCompanyPoi(p, new RpcPoi())));
        // An empty name fails the same way as a missing one.
        assertEquals("addressName is null", message(() -> validateAddressName(p, "")));
        PoiSelectParam select = new PoiSelectParam();
        assertEquals("PPoiSelectParam.startPoiAddressPair is null!", message(() -> validatePoiSelectParam(select)));
        select.startPoiAddressPair = new Pair<>(null, null);
        // Only the pair itself must be non-null; a pair holding two nulls passes.
        assertEquals("ok", message(() -> validatePoiSelectParam(select)));
    }

    @Test
    public void trafficReportRules() {
        AddressParam p = new AddressParam();
        // The code depends on state: a null param gives 2, no current address gives 5, a current
        // address but no target gives 8, and both set gives 1.
        assertEquals(2, checkAddress(null).code);
        assertEquals(5, checkAddress(p).code);
        p.currentAddress = at(1, 1);
        assertEquals(8, checkAddress(p).code);
        p.targetAddress = at(2, 2);
        assertEquals(1, checkAddress(p).code);

        PoiSelectParam s = new PoiSelectParam();
        p.isDisplayTrafficReport = s.isDisplayTrafficReport = true;
        // Among these product ids only 260 shows the report, and both param types follow the same
        // rule.
        for (int id : new int[]{260, 310, 362, 272}) {
            p.productid = s.productid = id;
            assertEquals(id == 260, shouldShowTrafficReport(p) && shouldShowTrafficReport(s));
        }
        p.productid = s.productid = 260;
        p.isGlobalRequest = s.isGlobalRequest = true;
        // A global request turns the report off, even for 260 with display on.
        assertFalse(shouldShowTrafficReport(p) || shouldShowTrafficReport(s));
        p.isGlobalRequest = s.isGlobalRequest = p.isDisplayTrafficReport = s.isDisplayTrafficReport = false;
        // With display off, the report stays hidden for 260 too.
        assertFalse(shouldShowTrafficReport(p) || shouldShowTrafficReport(s));
    }

    @Test
    public void serviceAreaIncludesPolygon() {
        // The same point lies outside the default area yet inside the service area, which also
        // covers an extra polygon.
        assertFalse(isInDefaultServiceArea(139.69, 35.68));
        assertTrue(isInServiceArea(139.69, 35.68) && isInServiceArea(141.35, 43.06));
        assertFalse(isInServiceArea(116.4, 39.9) || isInServiceArea(150, 40));

        AddressParam p = new AddressParam();
        CommonParam c = new CommonParam();
        assertFalse(isAddressInServiceArea(null) || isCommonInServiceArea(null));
        assertFalse(isAddressInServiceArea(p) || isCommonInServiceArea(c));
        p.currentAddress = c.currentAddress = at(135.5, 34.7);
        assertTrue(isAddressInServiceArea(p) && isCommonInServiceArea(c));
        p.currentAddress = c.currentAddress = at(116.4, 39.9);
        assertFalse(isAddressInServiceArea(p) || isCommonInServiceArea(c));
        // A global request counts as in the area whatever the current point is.
        p.isGlobalRequest = c.isGlobalRequest = true;
        assertTrue(isAddressInServiceArea(p) && isCommonInServiceArea(c));
    }

    @Test
    public void statusBarFlagsAndTipsView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        StatusBarUtil.setLightStatusBar(activity);
        // setLightStatusBar(activity) sets exactly these three flags and makes the bar
        // transparent.
        int light = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        assertEquals(light, decor.getSystemUiVisibility());
        assertEquals(Color.TRANSPARENT, window.getStatusBarColor());
        StatusBarUtil.setLightStatusBar(activity, true);
        // Passing true clears only the light flag and keeps the other two.
        assertEquals(light & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, decor.getSystemUiVisibility());
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        StatusBarUtil.setStatusBarColorWhite(activity);
        // setStatusBarColorWhite ORs the light flag into the existing flags rather than replacing
        // them.
        assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, decor.getSystemUiVisibility());
        assertEquals(Color.WHITE, window.getStatusBarColor());

        WayPointAddTipsViewV6 tips = new WayPointAddTipsViewV6(activity);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tips.getLayoutParams();
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_RIGHT]);
        // The margins are in pixels; at density 3 these equal -14dp and 58dp.
        assertEquals(Arrays.asList(-42, 174), Arrays.asList(params.topMargin, params.rightMargin));
        assertTrue(tips.isClickable());
        // getCloseView returns the same child that a lookup by that id finds.
        assertSame(tips.findViewById(R.id.way_point_address_click_tips_close), tips.getCloseView());
    }
}
