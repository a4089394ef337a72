/*
 * Reads remote toggle settings through ToggleManager for map level, recommendation/suggestion
 * caching, the logo view, drop-off confirm and the commute URL. Each call looks the toggle up
 * again; nothing is cached here. Getters that return a value read an experiment parameter only
 * when the toggle is enabled. They pass a default to getParam, so both a disabled toggle and a
 * missing parameter give that default.
 */
package com.sdk.address.util;

import android.content.Context;

import com.didichuxing.apollo.sdk.IToggle;
import com.didichuxing.apollo.sdk.ToggleManager;
import com.sdk.poibase.cache.CacheSupport;

public class ApolloMapConfig {
    private static final String APOLLO_BEST_VIEW_MAP_LEVEL = "map_confirmstart_bestview_maplevel_android";
    private static final String KEY_NORMAL_MAP_LEVEL = "normal_maplevel";
    /**
     * Used both when the toggle is off and as the getParam fallback.
     */
    private static final float DEFAULT_MAP_LEVEL = 17;

    private static final String APOLLO_REC_SUG_CACHE = "gray_map_use_recsug_cache";
    private static final String KEY_SUG_FAIL_COUNT = "sugfailcount";
    private static final String KEY_CITY_SAVED_COUNT = "citysavedcount";
    // 默认的suggestion failure count值
    private static int DEFAULT_SUG_FAIL_COUNT = 3;
    // 默认的城市存储个数
    private static int DEFAULT_CITY_SAVED_COUNT = 3;

    /**
     * Same string as AddressConstants.DROPOFF_CONFIRM_ENTRANCE.
     */
    private static final String DROPOFF_CONFIRM_ENTRANCE = "map_dropoff_confirm_entrance";

    private static final String APOLLO_COMMUTE_ROUTES_URL = "map_commute_routes_url";
    /**
     * Returned when the commute toggle is off or its experiment has no "url" parameter.
     */
    private static final String DEFAULT_COMMUTE_URL = "https://page.commute.example/package/commute-setting-h5/index.html?frompage=5";

    /**
     * 获取最佳视野地图层级
     */
    public static float getBestViewMapLevel() {
        // Example: with the toggle on but no normal_maplevel parameter, getParam returns the 17
        // fallback, the same result as with the toggle off.
        IToggle toggle = ToggleManager.getToggle(APOLLO_BEST_VIEW_MAP_LEVEL);
        if (toggle.isEnabled()) { //toggle是否命中
            return toggle.getExperiment().getParam(KEY_NORMAL_MAP_LEVEL, DEFAULT_MAP_LEVEL); //获取toggle命中的实验中的参数值

        }
        return DEFAULT_MAP_LEVEL;
    }

	/**
     * 返回下车点confirm入口开关是否打开
     */
    public static boolean isDropoffConfirmEntrance() {
        return ToggleManager.getToggle(DROPOFF_CONFIRM_ENTRANCE).isEnabled();
    }

    /**
     * Because && short-circuits, cache availability is checked only when the toggle is enabled.
     * Both must hold for true.
     */
    public static boolean useRecSugCache(Context context) {

        return ToggleManager.getToggle(APOLLO_REC_SUG_CACHE).isEnabled() && CacheSupport.isAvailable(context);
    }
    /**
     * 获取下发的suggestion failure count参数，如果获取失败就返回默认值3。
     */
    public static int getSugFailCount() {
        // Shares its toggle with useRecSugCache but does not check CacheSupport, so an enabled
        // toggle yields the experiment value even if the cache is unavailable.
        IToggle toggle = ToggleManager.getToggle(APOLLO_REC_SUG_CACHE);
        if (toggle.isEnabled()) { //toggle是否命中
            return toggle.getExperiment().getParam(KEY_SUG_FAIL_COUNT, DEFAULT_SUG_FAIL_COUNT); //获取toggle命中的实验中的参数值

        }
        return DEFAULT_SUG_FAIL_COUNT;
    }

    /**
     * 获取下发的citySavedCount参数，如果获取失败就返回默认值3。
     */
    public static int getCitySavedCount() {
        // Same toggle as getSugFailCount. The default is 3 when the toggle is off or the
        // citysavedcount parameter is absent.
        IToggle toggle = ToggleManager.getToggle(APOLLO_REC_SUG_CACHE);
        if (toggle.isEnabled()) { //toggle是否命中
            return toggle.getExperiment().getParam(KEY_CITY_SAVED_COUNT, DEFAULT_CITY_SAVED_COUNT); //获取toggle命中的实验中的参数值
        }
        return DEFAULT_CITY_SAVED_COUNT;
    }

    private static final String APOLLO_LOGO_VIEW = "gray_map_logo_view";

    /**
     * 返回地图logo view开关是否打开
     */
    public static boolean isLogoViewEnabled() {
        return ToggleManager.getToggle(APOLLO_LOGO_VIEW).isEnabled();
    }


    private final static String APOLLO_ASSISTANT_REC_SHOW = "gray_map_assistant_recshow";

    public static boolean isAssistantRecShow() {
        return ToggleManager.getToggle(APOLLO_ASSISTANT_REC_SHOW).isEnabled();
    }

    private static final String APOLLO_NA_NEW_OLD = "wyc_old_and_new_dropoff_confirm_NA_switch";

    public static boolean isOldAndNewDropoffConfirmNew() {

        // With the toggle disabled, the parameter is never read and the result is false.
        IToggle NAOldNewToggle = ToggleManager.getToggle(APOLLO_NA_NEW_OLD);

        if (NAOldNewToggle.isEnabled()) {
            // The parameter defaults to 0. Only exactly 1 selects new, so a
            // missing parameter or any other value gives false.
            int isNewParam = NAOldNewToggle.getExperiment().getParam("is_new", 0);
            if (isNewParam == 1) {
                return true;
            }
        }

        return false;
    }

    public static String getCommuteRoutesUrl() {
        // The returned URL is used as given; it is not checked or changed here.
        IToggle toggle = ToggleManager.getToggle(APOLLO_COMMUTE_ROUTES_URL);
        if (toggle.isEnabled()) {
            return toggle.getExperiment().getParam("url", DEFAULT_COMMUTE_URL);
        }
        return DEFAULT_COMMUTE_URL;
    }

}
