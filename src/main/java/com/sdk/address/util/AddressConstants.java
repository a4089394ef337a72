/*
 * Shared constants for the address SDK: "sdk_address_"-prefixed action strings, tags for the map
 * point-choosing entry points, parameter keys, language codes, and a few integer option codes.
 * Nothing is computed here; every member is a static field read directly by other classes.
 */
package com.sdk.address.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AddressConstants {
    public static final String MAP_ADDRESS = "map-address";
    /**
     * With SOURCE retention the compiler drops this annotation, so it has no effect at runtime. It
     * declares no members.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AddressSource {

    }

    public static final String LANG_ZH_CN = "zh-CN";
    public static final String LANG_EN_US  = "en-US";

    /**
     * Each action value repeats its constant's name in lower case under the "sdk_address_" prefix,
     * so the string can be inferred from the name.
     */
    public static final String CITY_SELECTED_ACTION = "sdk_address_city_selected_action";
    public static final String DEPARTURE_SELECTED_ACTION = "sdk_address_departure_selected_action";
    public static final String DESTINATION_SELECTED_ACTION = "sdk_address_destination_selected_action";
    public static final String STATION_SELECTED_ACTION = "sdk_address_station_selected_action";
    public static final String ADDRESS_SELECTED_ACTION = "sdk_address_address_selected_action";
    public static final String REC_LEFT_DRAG_ACTION = "sdk_address_rec_left_drag_action";
    public static final String UPDATE_COMPANY_ADDRESS = "sdk_address_update_company_address";

    public static final String FINISH_SUG_ACTIVITY = "sdk_address_finish_sug_activity";

    public static final String LOGOUT_BROADCAST_ACTION = "sdk_address_logout_broadcast_action";

    public static final String CITY_SELECTED_ACTION_FOR_INNER = "sdk_address_city_selected_action_for_inner";


    /**
     * These tags name where the map point-choosing page was opened from. Each value is its
     * constant's name in lower case.
     */
    public static final String SUG_MAP_CHOOSE_T = "sug_map_choose_t";
    public static final String REC_MAP_CHOOSE_T = "rec_map_choose_t";
    public static final String NO_SUG_MAP_CHOOSE_T = "no_sug_map_choose_t";   //无Sug时的地图选点页
    public static final String TOP_TIP_CONTENT_SEARCH_ENTRANCE = "top_tip_content_search_entrance";
    public static final String TOP_TAB_MAP_CHOOSE_T = "top_tab_map_choose_t";
    public static final String SUG_BOTTOM_MAP_CHOOSE_T = "sug_bottom_map_choose_t";

    /**
     * PRE_PAGE_PARAM and CHOOSE_PRE_PAGE_PARAM hold the same string, so reading or writing with
     * either one reaches the same key.
     */
    public static final String PRE_PAGE_PARAM = "map_choose_pre_page_param";
    public static final String CHOOSE_TYPE_PARAM = "map_choose_type_param";
    public static final String CHOOSE_PRE_PAGE_PARAM = "map_choose_pre_page_param";
    public static final String DESTINATION_MODE_PARAM = "map_destination_mode_param";

    public static final String ENTER_POI_CONFIRM_BY_ADDRESS_PAGE = "enter_poi_confirm_by_address_page"; //从地址搜索页进入的终点confirm的判断条件
    public static final String ENTER_POI_CONFIRM_BY_WAY_POINT_PAGE = "enter_poi_confirm_by_way_point_page";    //从途经点进入的终点confirm的判断条件

    /**
     * As static final compile-time constants, these booleans and the int options below are inlined
     * into the classes that use them. Changing a value therefore requires recompiling those
     * callers as well.
     */
    public static final boolean FEATURE_FLAG_ONE = false;
    public static final boolean FEATURE_FLAG_TWO = false;

    /**
     * All three pairs use the values 1 and 2, so an int on its own does not show which pair it
     * came from.
     */
    public static final int OPTION_ONE = 1;
    public static final int OPTION_TWO = 2;

    public static final int OPTION_ONE_B = 1;
    public static final int OPTION_TWO_B = 2;

    public static final int OPTION_ONE_C = 1;
    public static final int OPTION_TWO_C = 2;



    public static final String SEARCH_RECORD_SWITCH = "SEARCH_RECORD_SWITCH";
    /**
     * These three are neither final nor inlined. They start at 1, 2 and 3, and any code can
     * reassign them at runtime.
     */
    public static int variantA = 1;
    public static int variantB = 2;
    public static int variantC = 3;

    public static final int OPTION_TWENTY = 20;

    /**
     * Holds the same string that ApolloMapConfig uses as its private drop-off confirm toggle name.
     */
    public static final String DROPOFF_CONFIRM_ENTRANCE = "map_dropoff_confirm_entrance";


}
