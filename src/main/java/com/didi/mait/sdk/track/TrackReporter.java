/*
 * Emits SDK lifecycle events (init, local install, remote install, load, relaunch) to two sinks in
 * turn: first the EventBus listener registered for the app id, then the analytics SDK under the
 * same event name. Each method builds one params map and passes that same instance to both sinks.
 * A listener that changes the map therefore changes what is tracked next. Configs are sent as
 * their toString text.
 */
package com.didi.mait.sdk.track;

import android.text.TextUtils;

import com.didi.mait.sdk.bean.BundleConfig;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

public class TrackReporter {
    public static final String TECH_MAIT_SDK = "tech_mait_sdk";
    public static final String EVENT_INIT = "tech_mait_sdk_init";
    public static final String EVENT_RELAUNCH = "tech_mait_sdk_relaunch";
    public static final String EVENT_LOCAL_INSTALL = "tech_mait_sdk_local_install";
    public static final String EVENT_REMOTE_INSTALL = "tech_mait_sdk_remote_install";
    public static final String EVENT_LOAD = "tech_mait_sdk_load";
    public static final String APP_ID = "app_id";
    public static final String APP_VERSION = "app_version";
    public static final String IS_LAST_APP_CRASH = "is_last_app_crash";
    public static final String IS_SUCCEED = "is_succeed";
    public static final String TIME_COST = "time_cost";
    public static final String IS_MANDATORY = "is_mandatory";
    public static final String ENV = "env";
    public static final String URL = "url";
    public static final String ERROR_CODE = "error_code";
    public static final String ASSETS_DIR = "assets_dir";
    public static final String OLD_CONFIG = "old_config";
    public static final String CUR_CONFIG = "cur_config";


    public static void trackInit(String appId, String appVersion, boolean isLastAppCrash) {
        Map<String, Object> params = new HashMap<>();
        params.put(APP_ID, appId);
        params.put(APP_VERSION, appVersion);
        params.put(IS_LAST_APP_CRASH, isLastAppCrash);
        // The listener runs synchronously on the caller's thread before the analytics call; with
        // no listener for the app id, only the analytics event is sent.
        EventBus.dispatch(appId, EVENT_INIT, params);
        OmegaSDK.trackEvent(EVENT_INIT, params);
    }

    public static void trackLocalInstall(String appId, String assetsDir, boolean isLastAppCrash, BundleConfig oldConfig, BundleConfig curConfig, int errorCode, long timeCost) {
        Map<String, Object> params = new HashMap<>();
        params.put(APP_ID, appId);
        params.put(ASSETS_DIR, assetsDir);
        params.put(IS_LAST_APP_CRASH, isLastAppCrash);
        params.put(ERROR_CODE, errorCode);
        // String.valueOf turns a null config into the text "null"; the current config falls back
        // to the old one, so with curConfig null both fields show the old config.
        params.put(OLD_CONFIG, String.valueOf(oldConfig));
        params.put(CUR_CONFIG, String.valueOf(curConfig == null ? oldConfig : curConfig));
        params.put(TIME_COST, timeCost);
        EventBus.dispatch(appId, EVENT_LOCAL_INSTALL, params);
        OmegaSDK.trackEvent(EVENT_LOCAL_INSTALL, params);
    }

    public static void trackRemoteInstall(String appId, String appVersion, BundleConfig oldConfig, BundleConfig curConfig, int env, int errorCode, long timeCost) {
        Map<String, Object> params = new HashMap<>();
        params.put(APP_ID, appId);
        params.put(APP_VERSION, appVersion);
        params.put(ENV, env);
        params.put(ERROR_CODE, errorCode);
        params.put(OLD_CONFIG, String.valueOf(oldConfig));
        params.put(CUR_CONFIG, String.valueOf(curConfig == null ? oldConfig : curConfig));
        // The mandatory flag is false when no new config arrived, otherwise it is copied from the
        // new config.
        params.put(IS_MANDATORY, curConfig == null ? false : curConfig.isMandatory);
        params.put(TIME_COST, timeCost);
        EventBus.dispatch(appId, EVENT_REMOTE_INSTALL, params);
        OmegaSDK.trackEvent(EVENT_REMOTE_INSTALL, params);
    }

    public static void trackLoad(String appId, String url, boolean isLastAppCrash, boolean isSucceed, long timeCost) {
        // A null or empty url returns early, so neither the listener nor the analytics SDK sees
        // this load.
        if (TextUtils.isEmpty(url)) return;

        Map<String, Object> params = new HashMap<>();
        params.put(APP_ID, appId);
        params.put(URL, url);
        params.put(IS_LAST_APP_CRASH, isLastAppCrash);
        params.put(IS_SUCCEED, isSucceed);
        params.put(TIME_COST, timeCost);
        EventBus.dispatch(appId, EVENT_LOAD, params);
        OmegaSDK.trackEvent(EVENT_LOAD, params);
    }

    /**
     * Carries only the app id; relaunch has no other fields.
     */
    public static void trackRelaunch(String appId) {
        Map<String, Object> params = new HashMap<>();
        params.put(APP_ID, appId);
        EventBus.dispatch(appId, EVENT_RELAUNCH, params);
        OmegaSDK.trackEvent(EVENT_RELAUNCH, params);
    }

}
