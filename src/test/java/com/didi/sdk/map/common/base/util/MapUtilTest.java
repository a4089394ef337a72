/*
 * Tests MapUtil's static helpers against Robolectric's Application; the xxhdpi qualifier fixes the
 * screen density, so padding and distance results derived from dp stay stable. POIs come from
 * poi(), which fills only base_info, and that is all the matching helpers read here. The location
 * checks depend on order: the first lookup runs before the fine-location permission is granted,
 * and the shadow LocationManager is seeded after.
 */
package com.didi.sdk.map.common.base.util;

import static com.didi.sdk.map.common.base.util.MapUtil.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.location.*;
import android.view.View;

import com.didi.common.map.Map;
import com.didi.common.map.MapVendor;
import com.didi.common.map.model.*;
import com.sdk.poibase.model.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi")
public class MapUtilTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static RpcPoi poi(double lat, double lng, String name) {
        RpcPoi poi = new RpcPoi();
        poi.base_info = new RpcPoiBaseInfo();
        poi.base_info.lat = lat;
        poi.base_info.lng = lng;
        poi.base_info.displayname = name;
        return poi;
    }

    @Test
    public void poiMatchingByLocationAndName() {
        RpcPoi named = poi(30, 120, "A");
        RpcPoi unnamed = poi(31, 121, null);
        List<RpcPoi> list = Arrays.asList(named, unnamed);
        // containsPoiLocation compares coordinates only; the name "x" matches neither entry, yet
        // the call still succeeds.
        assertTrue(containsPoiLocation(list, poi(31, 121, "x")));
        // A longitude off by 0.000001 already misses, and a null target returns false instead of
        // throwing.
        assertFalse(containsPoiLocation(list, poi(31, 121.000001, "x")) || containsPoiLocation(list, null));
        assertTrue(containsPoiDisplayName(list, poi(30, 120, "A")));
        // The names must be equal; a null name does not match the entry whose name is also null.
        assertFalse(containsPoiDisplayName(list, poi(30, 120, "B")) || containsPoiDisplayName(list, poi(31, 121, null)));
        // findPoiByLatLng tolerates a latitude difference of 0.0000001 but not 0.001, so it is
        // looser than containsPoiLocation above.
        assertSame(unnamed, findPoiByLatLng(list, new LatLng(31.0000001, 121)));
        assertNull(findPoiByLatLng(list, new LatLng(31.001, 121)));
    }

    @Test
    public void screenAndFormatRules() {
        assertEquals("1", getAppCode(app));
        // The limit is three times getScaleFactor(20): scale*3 passes, scale*3.1 fails, and a
        // negative distance also fails.
        float scale = getScaleFactor(20);
        assertTrue(isDistanceWithinLimit(scale * 3, 20, app));
        assertFalse(isDistanceWithinLimit(scale * 3.1, 20, app) || isDistanceWithinLimit(-1, 20, app));
        // Accepted forms are '#' followed by 6 or 8 hex digits in any letter case; the loop shows
        // null, 3 digits, a missing '#', 7 digits and a non-hex letter rejected.
        assertTrue(isValidHexColor("#a1B2c3") && isValidHexColor("#FFa1B2c3"));
        for (String bad : new String[]{null, "#abc", "a1b2c3", "#a1b2c3d", "#g1b2c3"}) {
            assertFalse(bad, isValidHexColor(bad));
        }
        // Left and right stay 30 with or without a context, while top and bottom change when a
        // context is supplied.
        Padding fixed = buildMapPadding(null);
        Padding dp = buildMapPadding(app);
        assertEquals(Arrays.asList(30, 100, 30, 500), Arrays.asList(fixed.left, fixed.top, fixed.right, fixed.bottom));
        assertEquals(Arrays.asList(30, 75, 30, 510), Arrays.asList(dp.left, dp.top, dp.right, dp.bottom));
        StringBuilder prefixes = new StringBuilder();
        for (MapVendor vendor : MapVendor.values()) {
            prefixes.append(getVendorPrefix(vendor)).append(',');
        }
        // The empty entry after dmap means one vendor gets an empty prefix; the expected string
        // also fixes MapVendor's declaration order.
        assertEquals("dmap,,gmap,tmap,amap,", prefixes.toString());

        View view = new View(app);
        view.setMinimumWidth(20);
        view.setMinimumHeight(10);
        // A bare View has no content of its own, so the 20x10 bitmap shows captureViewBitmap
        // sizing the capture from these minimums.
        Bitmap bitmap = captureViewBitmap(view);
        assertEquals(Arrays.asList(20, 10), Arrays.asList(bitmap.getWidth(), bitmap.getHeight()));
    }

    @Test
    public void lastKnownLocationAndCentre() {
        assertNull(getLastKnownLatLng(app));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(30.5);
        location.setLongitude(120.25);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        LatLng last = getLastKnownLatLng(app);
        // Compared as a string rather than with a delta; 30.5 and 120.25 are exact in binary, so
        // no rounding shows.
        assertEquals("30.5 120.25", last.latitude + " " + last.longitude);

        Map map = new Map();
        // Before the camera moves, the result object still exists, but its latLng is null.
        assertNull(getCenterCoordinate(map).latLng);
        map.moveCamera(new CameraPosition(last));
        // The helper returns the camera's target instance itself and labels it with the gcj02
        // coordinate type.
        assertSame(last, getCenterCoordinate(map).latLng);
        assertEquals("gcj02", getCenterCoordinate(map).coordinateType);
    }

    @Test
    public void markerSizeByType() {
        // The index is the type value; the table also covers types with no size, which
        // getSizeForType returns as 0.
        int[] sizes = {0, 85, 90, 100, 95, 95, 75, 70, 65, 73, 74, 0, 0, 0, 0, 60, 68, 0};
        for (int type = 0; type < sizes.length; type++) {
            assertEquals("type " + type, sizes[type], MarkerSizeConfig.getSizeForType(type));
        }
    }
}
