/*
 * Holds string keys for map operation events, locale tags and a few fixed values, with no
 * behaviour of its own.
 */
package com.didi.sdk.map.common.base.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class OperationConstants {
    /**
     * SOURCE retention means this marker is dropped at compile time, so it can only guide
     * source-level checks of which strings are event keys and cannot be seen at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EventKeyMarker {
    }

    public static final String backToLoc = "back_to_loc";
    public static final String clickPoi = "click_poi";
    public static final String searchPoi = "search_poi";
    public static final String sugPoi = "sug_poi";
    public static final String recPoi = "rec_poi";
    public static final String sugListTail = "sug_list_tail";
    public static final String recTabHead = "rec_tab_head";
    public static final String dragMap = "drag_map";
    public static final String followLocation = "follow_location";
    public static final String changeCity = "change_city";
    public static final String changeLang = "change_lang";
    public static final String changeProduct = "change_product";
    public static final String changeSubProduct = "change_sub_product";
    public static final String selectFunction = "select_function";
    public static final String clickCardListPoi = "click_card_list_poi";
    public static final String destinationConfirmMode = "destination_confirm_mode";
    public static final String orderAfterStartPoiConfirm = "order_after_start_poi_confirm";
    public static final String unknownKey = "unknown";
    /**
     * These locale tags use the language-region form with a hyphen, not an underscore.
     */
    public static final String localeEnUs = "en-US";
    public static final String localeZhCn = "zh-CN";
    /**
     * "operation_key" and "default" can be used as a key and a fallback value for the event
     * strings above, and "unknown" covers an operation with no specific key.
     */
    public static final String operationKey = "operation_key";
    public static final String defaultValue = "default";
    public static final String locPoiInvalid = "loc_poi_invalid";

}
