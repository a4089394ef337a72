/*
 * Chooses which map vendor an app should use, mostly from the running app's package name and
 * partly from remote toggles read through ToggleManager. selectVendor walks a fixed chain of
 * package checks where the first match wins, and a package that matches nothing falls back to the
 * caller's default, or to DIDI when that default is null. The other methods each read a single
 * toggle and keep no state between calls, so every call reflects the toggle's current value.
 */
package com.didi.common;

import android.content.Context;

import com.didi.common.map.MapVendor;
import com.didichuxing.apollo.sdk.IToggle;
import com.didichuxing.apollo.sdk.ToggleManager;
import com.didichuxing.security.safecollector.PackageInfoCollector;

public class MapVendorSelector {

    /**
     * Gates the TENCENT choice for GSUI_PACKAGE in selectVendor; with the toggle off that package
     * gets DIDI.
     */
    private static final String NEW_MAP_TYPE_TOGGLE = "didimap_android_new_map_type_toggle";

    private static final String GSUI_PACKAGE = "com.sdu.didi.gsui";
    private static final String GSUI_HK_PACKAGE = "com.sdu.didi.gsui.hk";
    private static final String PAX_DRIVER_PACKAGE = "com.app99.driver";

    private static final String PASSENGER_MAP_TYPE_TOGGLE = "didimap_android_passenger_maptype_toggle";

    private static final String PSGER_NEW_MAP_TYPE_TOGGLE = "didimap_android_psger_new_maptype_toggle";

    private static final String PROVIDER_PACKAGE = "com.didichuxing.provider";

    /**
     * Toggle that switches PROVIDER_PACKAGE to DIDI; when it is off, that package falls through to
     * the default handling.
     */
    private static final String SOFA_DRIVER_MAP_KEY = "sofa_driver_didi_map";

    private static final String PAX_PACKAGE = "com.app99.pax";

    private static final String GSUI_TW_PACKAGE = "com.sdu.didi.gsui.tw";

    private static final String PSNGER_PACKAGE = "com.sdu.didi.psnger";

    private static final String MAP_TYPE_KEY = "map_type";
    
    private static final String NAVI_FEATURE_KEY = "NAVI_FEATURE";

    private static final String DIDIGLOBAL = "didiglobal";

    private static final String GSUI_JP_PACKAGE = "com.sdu.didi.gsui.jp";

    private static final String MAPROUTER_DEMO_PACKAGE = "com.didichuxing.map.maprouter.demo";
    private static final String MAPROUTER_DEMO_HK_PACKAGE = "com.didichuxing.map.maprouter.demo.hk";
    private static final String MAPROUTER_DEMO_TW_PACKAGE = "com.didichuxing.map.maprouter.demo.tw";
    private static final String MAPROUTER_DEMO_JP_PACKAGE = "com.didichuxing.map.maprouter.demo.jp";
    private static final String MAPROUTER_DEMO_GLOBAL_PACKAGE = "com.didichuxing.map.maprouter.demo.global";

    private static final String DRIVER_PACKAGE = "com.didiglobal.driver";
    private static final String AU_DRIVER_PACKAGE = "com.didiglobal.driver.au";
    
    private static final String HAWAII_GOOGLE_TILE_TOGGLE = "hawaii_show_google_tile_toggle";
    
    private static final String MAP_TYPE_TOGGLE = "didimap_android_map_type_toggle";

    private static final String DIDI = "didi";

    private static final String TENCENT = "tencent";

    private static final String SHARETRACK_PACKAGE = "com.didi.sharetrack";

    private static final String NAVI_FEATURE_TOGGLE = "didimap_android_hwi_navi_feature_toggle";
    
    private static final String NAVI_BOBAO_TOGGLE = "didimap_android_hwi_navi_bobao_toggle";

    /**
     * Lookup order matters: exact package names are tested before the DIDIGLOBAL substring rule,
     * so an exact match always decides first.
     */
    public static MapVendor selectVendor(MapVendor defaultVendor, Context appContext) {
        String pkgName = "";
        // With a null context the name stays empty, matches no branch, and the result is
        // defaultVendor, or DIDI when that is null.
        if (appContext != null && appContext.getApplicationContext() != null) {
            pkgName = PackageInfoCollector.getPackageName(appContext.getApplicationContext());
        }

        // For the passenger package only an explicit GOOGLE default is honoured; DMAP_ONLY, any
        // other vendor and null all map to DIDI.
        if (pkgName.equals(PSNGER_PACKAGE)) {
            if (defaultVendor == MapVendor.GOOGLE) {
                return MapVendor.GOOGLE;
            } else if (defaultVendor == MapVendor.DMAP_ONLY) {
                return MapVendor.DIDI;
            } else {
                return MapVendor.DIDI;
            }
        } else if (pkgName.equals(GSUI_PACKAGE)) {
            IToggle toggle = ToggleManager.getToggle(NEW_MAP_TYPE_TOGGLE);
            if (toggle.isEnabled()) {
                return MapVendor.TENCENT;
            } else {
                return MapVendor.DIDI;
            }
        } else if(PROVIDER_PACKAGE.equals(pkgName)){
            IToggle toggle = ToggleManager.getToggle(SOFA_DRIVER_MAP_KEY);
            if (toggle.isEnabled()) {
                return MapVendor.DIDI;
            }
        } else if (PAX_PACKAGE.equals(pkgName)) {
            return MapVendor.GOOGLE;
        } else if (PAX_DRIVER_PACKAGE.equals(pkgName)) {
            return MapVendor.GOOGLE;
        } else if (GSUI_TW_PACKAGE.equals(pkgName)) {
            return MapVendor.GOOGLE;
        } else if (MAPROUTER_DEMO_PACKAGE.equals(pkgName)) {
            return MapVendor.DIDI;
        } else if (GSUI_JP_PACKAGE.equals(pkgName)) {
            return MapVendor.GOOGLE;
        } else if (GSUI_HK_PACKAGE.equals(pkgName)) {
            return MapVendor.DIDI;
        } else if (MAPROUTER_DEMO_PACKAGE.equals(pkgName)) {
            return MapVendor.DIDI;
        } else  if (MAPROUTER_DEMO_TW_PACKAGE.equals(pkgName)) {
            return MapVendor.GOOGLE;
        } else  if (MAPROUTER_DEMO_JP_PACKAGE.equals(pkgName)) {
            return MapVendor.GOOGLE;
        } else  if (MAPROUTER_DEMO_HK_PACKAGE.equals(pkgName)) {
            return MapVendor.DIDI;
        } else if (DRIVER_PACKAGE.equals(pkgName)) {
            return MapVendor.GOOGLE;
        } else if (MAPROUTER_DEMO_GLOBAL_PACKAGE.equals(pkgName)) {
            return MapVendor.GOOGLE;
        } else if (AU_DRIVER_PACKAGE.equals(pkgName)) {
            return MapVendor.GOOGLE;
        } else if (pkgName.indexOf(DIDIGLOBAL) > 0) {
            return MapVendor.GOOGLE;
        } else if (SHARETRACK_PACKAGE.equals(pkgName)) {
            return MapVendor.DIDI;
        }

        // Reached by packages that match no branch and by PROVIDER_PACKAGE when its toggle is off.
        if(defaultVendor == null){
            return MapVendor.DIDI;
        }

        return defaultVendor;
    }

    public static boolean isMapTypeEnabled() {
        // The toggle is read on every call, so the result can change between calls.
        return ToggleManager.getToggle(MAP_TYPE_TOGGLE).isEnabled();
    }
    
    /**
     * @return the NAVI_FEATURE parameter of the navigation feature toggle, or "" when the toggle is off
     */
    public static String getNaviFeature() {
        IToggle toggle = ToggleManager.getToggle(NAVI_FEATURE_TOGGLE);
        String feature = "";
        if (toggle.isEnabled()) {
            // The current empty string is passed as the fallback value, and the cast means a
            // parameter that is not a String throws ClassCastException.
            feature = (String) toggle.getExperiment().getParam(NAVI_FEATURE_KEY, (Object) feature);
        }
        return feature;
    }

    /**
     * Only the passenger app reads the Google tile toggle; every other app gets false.
     */
    public static boolean isHawaiiGoogleTileEnabled(Context context) {
        // A null context returns false before any package or toggle lookup.
        if (context == null) {
            return false;
        }
        String pkgName = "";
        if (context != null && context.getApplicationContext() != null) {
            pkgName = PackageInfoCollector.getPackageName(context.getApplicationContext());
        }

        if (pkgName.equals(PSNGER_PACKAGE)) {
            return (ToggleManager.getToggle(HAWAII_GOOGLE_TILE_TOGGLE, true).isEnabled());
        }
        return false;
    }

    public static boolean isDefaultEnabled(){
        // Always true, whatever the package or toggles.
        return true;
    }
}
