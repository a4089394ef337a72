/*
 * Eager singleton whose getters compute each value anew on every call, so a change in vendor
 * selection or default locale shows at the next call.
 */
package com.didi.sdk.map.setting;

import com.didi.common.MapVendorSelector;
import com.didi.common.map.MapVendor;
import com.didi.sdk.business.api.ContextProviderService;

import java.util.Locale;

/**
 * The map settings in force: the map type of the vendor chosen for this app, and the language.
 */
public final class MapSettings {
    private static final MapSettings INSTANCE = new MapSettings();

    private MapSettings() {
    }

    public static MapSettings getInstance() {
        return INSTANCE;
    }

    /** The chosen vendor's name in lower case, such as "didi" or "google". */
    public String getMapType() {
        MapVendor vendor = MapVendorSelector.selectVendor(MapVendor.DIDI, ContextProviderService.getInstance().getAppContext());
        return vendor.name().toLowerCase(Locale.US);
    }

    /** The device language as a tag such as "zh-CN". */
    public String getLanguage() {
        return Locale.getDefault().toLanguageTag();
    }
}
