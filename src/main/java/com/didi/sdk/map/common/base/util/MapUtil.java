/*
 * Static helpers for the map layer, with no instances and no state beyond a debug flag that gates
 * logDebug. The POI helpers all rest on isSamePoiLocation, which matches two POIs only by exact
 * latitude and longitude, and containsPoiDisplayName adds a name check on top. Other helpers
 * convert GeoPoint and location-SDK results to LatLng, turn dp into pixels for map padding, map
 * the host package and map vendor to short codes, and render a View to a Bitmap. None of the
 * methods depend on each other's call order.
 */
package com.didi.sdk.map.common.base.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.didi.common.map.Map;
import com.didi.common.map.MapVendor;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.Padding;
import com.didi.sdk.map.common.base.model.Coordinate;
import com.didi.sdk.map.common.base.model.GeoPoint;
import com.didi.sdk.map.setting.MapSettings;
import com.didi.sdk.util.ScreenUtil;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager;
import com.didichuxing.bigdata.dp.locsdk.LocDataDef;
import com.didichuxing.security.safecollector.PackageInfoCollector;
import com.sdk.poibase.model.RpcPoi;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MapUtil {
    private static boolean debugEnabled = false;

    /**
     * Coordinates are compared with exact double equality, so two points a rounding step apart
     * count as different; a null on either side gives false.
     */
    public static boolean isSamePoiLocation(RpcPoi poi1, RpcPoi poi2) {
        return (poi1 == null || poi2 == null || poi1.base_info.lat != poi2.base_info.lat || poi1.base_info.lng != poi2.base_info.lng) ? false : true;
    }

    public static boolean containsPoiLocation(List<RpcPoi> list, RpcPoi rpcPoi) {
        boolean found = false;
        // An empty list or a null POI returns false before any scan; otherwise the scan stops at
        // the first location match.
        if (com.didi.sdk.util.collection.CollectionUtil.isEmpty(list) || rpcPoi == null) {
            return false;
        }
        Iterator iterator = list.iterator();
        while (true) {
            if (iterator.hasNext()) {
                if (isSamePoiLocation((RpcPoi) iterator.next(), rpcPoi)) {
                    found = true;
                    break;
                }
            } else {
                break;
            }
        }
        return found;
    }

    public static boolean containsPoiDisplayName(List<RpcPoi> list, RpcPoi rpcPoi) {
        boolean found = false;
        if (com.didi.sdk.util.collection.CollectionUtil.isEmpty(list) || rpcPoi == null) {
            return false;
        }
        Iterator iterator = list.iterator();
        while (true) {
            if (iterator.hasNext()) {
                RpcPoi item = (RpcPoi) iterator.next();
                // A match needs both the same coordinates and the same non-empty display name.
                if (isSamePoiLocation(item, rpcPoi) && isSameDisplayName(item, rpcPoi)) {
                    found = true;
                    break;
                }
            } else {
                break;
            }
        }
        return found;
    }

    private static boolean isSameDisplayName(RpcPoi poi1, RpcPoi poi2) {
        // If either display name is empty, the result is false, so two unnamed POIs at the same
        // spot never count as having the same name.
        return (poi1 == null || poi1.base_info == null || poi2 == null || poi2.base_info == null || TextUtils.isEmpty(poi1.base_info.displayname) || TextUtils.isEmpty(poi2.base_info.displayname) || !poi1.base_info.displayname.equals(poi2.base_info.displayname)) ? false : true;
    }

    public static boolean hasMatchingPoi(List<com.didi.sdk.map.common.base.marker.holder.PoiMarkerHolder> markerHolders, RpcPoi poi) {
        if (com.didi.sdk.util.collection.CollectionUtil.isEmpty(markerHolders) || poi == null) {
            return false;
        }
        // Null holders are skipped, and the first holder whose POI shares the location wins.
        for (com.didi.sdk.map.common.base.marker.holder.PoiMarkerHolder h : markerHolders) {
            if (h != null && isSamePoiLocation(h.getPoi(), poi)) {
                return true;
            }
        }
        return false;
    }

    public static com.didi.sdk.map.common.base.marker.holder.PoiMarkerHolder findPoiHolder(List<com.didi.sdk.map.common.base.marker.holder.PoiMarkerHolder> markerHolders, RpcPoi poi) {
        if (com.didi.sdk.util.collection.CollectionUtil.isEmpty(markerHolders) || poi == null) {
            return null;
        }
        for (com.didi.sdk.map.common.base.marker.holder.PoiMarkerHolder h : markerHolders) {
            if (h != null && isSamePoiLocation(h.getPoi(), poi)) {
                return h;
            }
        }
        return null;
    }

    public static LatLng toLatLng(GeoPoint geoPoint) {
        if (geoPoint == null) {
            return null;
        }
        return new LatLng(geoPoint.latitude, geoPoint.longitude, geoPoint.altitude);
    }

    // Maps the host app's package name to its app code.
    public static String getAppCode(Context context) {
        char appType;
        String pkgName = PackageInfoCollector.getPackageName(context.getApplicationContext());
        // The case constants are checked against hashCode and then confirmed with equals, so a
        // name whose hash collides falls through to default. For example, "com.didi.es.psngr" sets
        // type 0 and returns "3", "com.sdu.didi.gsui" sets type 1 and returns "2", and any other
        // package returns "1".
        switch (pkgName.hashCode()) {
            case -702898867:
                if (pkgName.equals("com.sdu.didi.gsui")) {
                    appType = 1;
                    break;
                }
            case 1059424173:
                if (pkgName.equals("com.didi.es.psngr")) {
                    appType = 0;
                    break;
                }
            default:
                appType = 65535;
                break;
        }
        switch (appType) {
            case 0:
                return "3";
            case 1:
                return "2";
            default:
                return "1";
        }
    }

    public static boolean isCurrentMapType(String mapType) {
        return MapSettings.getInstance().getMapType().equals(mapType);
    }

    public static boolean isDistanceWithinLimit(double latLngZoomDistance, int rapZoom, Context context) {
        boolean within = false;
        if (context == null) {
            return false;
        }
        if (latLngZoomDistance < 0.0d) {
            return false;
        }
        // The distance is scaled down by screen density before it is compared with the zoom's
        // scale factor. With a distance of 300 and density 3.0 the value is 100, which is within
        // the limit when the factor is at least 100. This uses ScreenUtil's density, not the local
        // getDensity.
        if (latLngZoomDistance / ScreenUtil.getDensity(context) <= getScaleFactor(rapZoom)) {
            within = true;
        }
        return within;
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static float getScaleFactor(int rapZoom) {
        return ScaleUtil.getScaleFactor(rapZoom);
    }

    public static void logDebug(String tag, String content) {
        if (debugEnabled) {
            Log.d(tag, "---map2019---" + content);
        }
    }

    private static String wifiInfoToJson(LocDataDef.LocWifiInfo wifiInfo) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The wifi MAC is written under the key "bssid". A JSONException is swallowed, so
            // whatever keys were already put are still returned.
            jsonObject.put("bssid", wifiInfo.mac);
            jsonObject.put("ssid", wifiInfo.ssid);
            jsonObject.put("level", wifiInfo.level);
            jsonObject.put("time_diff", wifiInfo.time_diff);
        } catch (JSONException e) {
        }
        return jsonObject.toString();
    }

    public static Bitmap captureViewBitmap(View view) {
        if (view == null) {
            return null;
        }
        // Order matters here: the layout params are replaced with wrap_content, the view is
        // measured with no size limit, and then it is laid out at that measured size. Without
        // this, an unattached view would have zero size and an empty cache. The returned bitmap is
        // the view's own drawing cache, not a separate copy.
        view.setDrawingCacheEnabled(true);
        view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    public static String getVendorPrefix(MapVendor vendor) {
        switch (vendor) {
            case DIDI:
                return "dmap";
            case GOOGLE:
                return "gmap";
            case TENCENT:
                return "tmap";
            case AMAP:
                return "amap";
            // A vendor with no prefix gets an empty string.
            default:
                return "";
        }
    }

    public static int dpToPx(Context context, float dpValue) {
        // Adding 0.5 before truncation rounds positive results to the nearest pixel. For example,
        // at density 2.75, 25dp gives 68.75 + 0.5 = 69.25, which becomes 69.
        return (int) ((context.getResources().getDisplayMetrics().density * dpValue) + 0.5f);
    }

    public static Padding buildMapPadding(Context context) {
        if (context == null) {
            // Without a context these fixed values are used directly as pixels, because no density
            // is available to scale the dp values.
            return new Padding(30, 100, 30, 500);
        }
        return new Padding(dpToPx(context, 10.0f), dpToPx(context, 25.0f), dpToPx(context, 10.0f), dpToPx(context, 170.0f));
    }

    public static RpcPoi findPoiByLatLng(List<RpcPoi> list, LatLng latLng) {
        if (latLng == null || list == null || list.isEmpty()) {
            return null;
        }
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            RpcPoi poi = (RpcPoi) iterator.next();
            // A LatLng is built from each POI's base_info and compared through LatLngUtil, and the
            // first hit is returned.
            if (LatLngUtil.isSameLatLng(new LatLng(poi.base_info.lat, poi.base_info.lng), latLng)) {
                return poi;
            }
        }
        return null;
    }

    public static boolean isValidHexColor(String hexColor) {
        // Only "#" followed by exactly 6 or 8 hex digits passes, such as "#FF8800" or "#80FF8800".
        // Short forms like "#F80" are rejected.
        if (TextUtils.isEmpty(hexColor) || (!hexColor.matches("^#([0-9a-fA-F]{6})$") && !hexColor.matches("^#([0-9a-fA-F]{8})$"))) {
            return false;
        }
        return true;
    }

    public static LatLng getLastKnownLatLng(Context context) {
        if (context != null) {
            // Returns null when there is no context or no last known fix. Altitude is dropped.
            DIDILocation location = DIDILocationManager.getInstance(context).getLastKnownLocation();
            if (location != null) {
                return new LatLng(location.getLatitude(), location.getLongitude());
            }
        }
        return null;
    }

    public static Coordinate getCenterCoordinate(Map map) {
        LatLng centerPoint = null;
        if (!(map == null || map.getCameraPosition() == null)) {
            centerPoint = map.getCameraPosition().target;
        }
        // A Coordinate is always returned, tagged as GCJ-02. Its point is null when the map or its
        // camera position is missing.
        return new Coordinate(centerPoint, "gcj02");
    }

    public static String joinPoiStrings(List<RpcPoi> list) {
        if (com.didi.sdk.util.collection.CollectionUtil.isEmpty(list)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // Null entries are skipped, and each POI's toString is followed by a newline, so a
        // non-empty result ends with "\n".
        for (RpcPoi poi : list) {
            if (poi != null) {
                sb.append(poi.toString());
                sb.append("\n");
            }
        }
        return sb.toString();
    }

    public static String emptyString() {
        return "";
    }

}
