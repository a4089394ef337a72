/*
 * Sends SDK lifecycle statistics as JSON POST requests to a single stat endpoint. The statistics
 * cover init, local and remote install, remote download, current config, page load, and module
 * install, download and cancel. Each report method puts its per-event fields into an attrs map,
 * serializes it to a JSON string with Gson, and nests that string under the attrs key of the
 * common parameter map from buildParams. That common map carries tracker name, user agent,
 * platform and event name. Headers, host, tracker name and URL come from the scene-keyed helpers
 * at the end. Requests go to NetRequestManager with a null callback, so no result reaches the
 * caller.
 */
package com.didi.mait.sdk.track;

import android.text.TextUtils;

import com.didi.mait.sdk.Mait;
import com.didi.mait.sdk.bean.BundleConfig;
import com.didi.sdk.foundation.net.NetRequestManager;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class ReportBuilder {
    public static final String TRACKER_KEY = "mait_tracker";
    public static final String TRACKER_NAME = "mait_tracker";

    public static final String HOST = "https://stats.example";
    public static final String STAR_HOST = "https://stats.example";

    private static final String STAT_URL = "/golden/stat";
    /**
     * Full stat URL, built once from host and path; getStatUrl returns it for every scene id.
     */
    private static final String STAT_ENDPOINT = STAR_HOST + STAT_URL;
    private static final String TECH_MAIT_SDK = "tech_mait_sdk";
    /**
     * Each event name is the shared prefix plus a suffix, e.g. the init event is sent as
     * tech_mait_sdk_init.
     */
    private static final String EVENT_INIT = TECH_MAIT_SDK + "_init";
    private static final String EVENT_MODULE_INSTALL = TECH_MAIT_SDK + "_module_install";
    private static final String EVENT_MODULE_DOWNLOAD = TECH_MAIT_SDK + "_module_download";
    private static final String EVENT_MODULE_CANCEL_INSTALL = TECH_MAIT_SDK + "_module_cancel_install";
    private static final String EVENT_REMOTE_INSTALL = TECH_MAIT_SDK + "_remote_install";
    private static final String EVENT_LOCAL_INSTALL = TECH_MAIT_SDK + "_local_install";
    private static final String EVENT_REMOTE_DOWNLOAD = TECH_MAIT_SDK + "_remote_download";
    private static final String EVENT_CUR_CONFIG = TECH_MAIT_SDK + "_cur_config";
    private static final String EVENT_LOAD = TECH_MAIT_SDK + "_load";

    private static final String PARAM_MODULE_ID = "module_id";
    private static final String PARAM_MODULE_VERSION = "module_version";
    private static final String PARAM_STATIC_VERSION = "static_version";
    private static final String PARAM_MODULES = "modules";
    private static final String PARAM_STATUS = "status";
    private static final String PARAM_APP_ID = "app_id";
    private static final String PARAM_ATTRS = "attrs";
    private static final String PARAM_NATIVE_VERSION = "native_version";
    private static final String PARAM_URL = "url";
    /**
     * Keys of the top-level request parameters set by buildParams; all per-event fields go under
     * attrs instead, except the load url.
     */
    private static final String PARAM_PN = "pn";
    private static final String PARAM_UA = "ua";
    private static final String PARAM_OT = "ot";
    private static final String PARAM_EVENT = "e";

    /**
     * Status values for reports that derive success themselves (remote download, load, module
     * download) rather than forwarding a caller's code.
     */
    private static final int STATUS_FAILED = -1;
    private static final int STATUS_OK = 0;

    /**
     * Returns an empty string when Gson throws, so a serialization failure still sends the report,
     * only with empty attrs.
     */
    private static String toJson(Object data) {
        String dataString = "";
        try {
            Gson gson = new Gson();
            dataString = gson.toJson(data);
        } catch (Exception ignored) {

        }
        return dataString;
    }

    /**
     * The referer header is the value of getHost, which returns the same host for any scene id.
     */
    private static Map<String, String> buildHeaders(int sceneId) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("referer", getHost(sceneId));
        return headers;
    }

    /**
     * Builds a new mutable map per report so each caller can add attrs, and for loads the url,
     * without touching other reports.
     */
    private static Map<String, Object> buildParams(String event, int sceneId) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_PN, getTrackerName(sceneId));
        params.put(PARAM_UA, Mait.userAgent);
        params.put(PARAM_OT, "android");
        params.put(PARAM_EVENT, event);
        return params;
    }

    /**
     * Joins modules as id:version pairs separated by commas, then drops the trailing comma; e.g.
     * modules (3, "1.2") and (5, "2.0") give "3:1.2,5:2.0". A null config, null module list or
     * empty list gives an empty string.
     */
    public static String formatModules(BundleConfig bundleConfig) {
        String output = "";
        if (bundleConfig != null && bundleConfig.modules != null) {
            for (BundleConfig.Module ele : bundleConfig.modules) {
                output += ele.id + ":" + ele.version + ",";
            }
        }

        // Trimming only when something was appended matters: on empty output, substring(0, -1)
        // would throw.
        if (!TextUtils.isEmpty(output)) {
            output = output.substring(0, output.length() - 1);
        }

        return output;
    }

    /**
     * Sends the init event with app id and native version as its only attrs.
     */
    public static void reportInit(String appId, String nativeId, int code, int sceneId) {
        Map<String, String> attrs = new HashMap<>();
        attrs.put(PARAM_APP_ID, appId);
        attrs.put(PARAM_NATIVE_VERSION, nativeId);

        String s_attrs = toJson(attrs);

        Map<String, Object> params = buildParams(EVENT_INIT, sceneId);
        params.put(PARAM_ATTRS, s_attrs);
        NetRequestManager.get().sendRequest("POST", getStatUrl(sceneId), params, buildHeaders(sceneId), null);
    }

    public static void reportLocalInstall(String appId, String nativeId, BundleConfig oldBundleConfig, BundleConfig curBundleConfig, int code, int type, int sceneId) {
        // These two codes end the call before anything is built, so no local-install report is
        // sent for them.
        if (code == -100 || code == -101) return;

        String staticVersion = "";
        // Prefers the current config over the old one for the static version; e.g. old "5" with
        // current "6" reports "6", old "5" with current null reports "5", and both null report an
        // empty string.
        if (curBundleConfig != null) {
            oldBundleConfig = curBundleConfig;
        }

        if (oldBundleConfig != null) {
            staticVersion = oldBundleConfig.version;
        }

        Map<String, Object> attrs = new HashMap<>();
        attrs.put(PARAM_APP_ID, appId);
        attrs.put(PARAM_NATIVE_VERSION, nativeId);
        attrs.put(PARAM_STATIC_VERSION, staticVersion);
        attrs.put(PARAM_STATUS, code);

        String s_attrs = toJson(attrs);

        Map<String, Object> params = buildParams(EVENT_LOCAL_INSTALL, sceneId);
        params.put(PARAM_ATTRS, s_attrs);
        NetRequestManager.get().sendRequest("POST", getStatUrl(sceneId), params, buildHeaders(sceneId), null);
    }

    public static void reportRemoteDownload(String appId, String nativeId, BundleConfig bundleConfig, int code, int sceneId) {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put(PARAM_APP_ID, appId);
        attrs.put(PARAM_NATIVE_VERSION, nativeId);
        attrs.put(PARAM_STATIC_VERSION, bundleConfig == null ? "" : bundleConfig.version);
        attrs.put(PARAM_MODULES, formatModules(bundleConfig));
        // Status reflects only whether a config was obtained: a null config reports -1 and any
        // config reports 0, whatever the code argument holds.
        attrs.put(PARAM_STATUS, bundleConfig == null ? STATUS_FAILED : STATUS_OK);

        String s_attrs = toJson(attrs);

        Map<String, Object> params = buildParams(EVENT_REMOTE_DOWNLOAD, sceneId);
        params.put(PARAM_ATTRS, s_attrs);
        NetRequestManager.get().sendRequest("POST", getStatUrl(sceneId), params, buildHeaders(sceneId), null);
    }

    public static void reportRemoteInstall(String appId, String nativeId, BundleConfig oldBundleConfig, BundleConfig curBundleConfig, int code, int type, int sceneId) {
        // This code returns before any remote-install report is built or sent.
        if (code == -121) return;

        String staticVersion = "";
        if (curBundleConfig != null) {
            oldBundleConfig = curBundleConfig;
        }

        if (oldBundleConfig != null) {
            staticVersion = oldBundleConfig.version;
        }

        Map<String, Object> attrs = new HashMap<>();
        attrs.put(PARAM_APP_ID, appId);
        attrs.put(PARAM_NATIVE_VERSION, nativeId);
        attrs.put(PARAM_STATIC_VERSION, staticVersion);
        // The module list comes from whichever config won the fallback above, so it matches the
        // static version reported beside it.
        attrs.put(PARAM_MODULES, formatModules(oldBundleConfig));
        attrs.put(PARAM_STATUS, code);

        String s_attrs = toJson(attrs);

        Map<String, Object> params = buildParams(EVENT_REMOTE_INSTALL, sceneId);
        params.put(PARAM_ATTRS, s_attrs);
        NetRequestManager.get().sendRequest("POST", getStatUrl(sceneId), params, buildHeaders(sceneId), null);
    }

    public static void reportCurConfig(String appId, String nativeId, BundleConfig bundleConfig, int code, int sceneId) {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put(PARAM_APP_ID, appId);
        attrs.put(PARAM_NATIVE_VERSION, nativeId);
        attrs.put(PARAM_STATIC_VERSION, bundleConfig == null ? "" : bundleConfig.version);

        String s_attrs = toJson(attrs);

        Map<String, Object> params = buildParams(EVENT_CUR_CONFIG, sceneId);
        params.put(PARAM_ATTRS, s_attrs);
        NetRequestManager.get().sendRequest("POST", getStatUrl(sceneId), params, buildHeaders(sceneId), null);
    }

    public static void reportLoad(String appId, String nativeId, BundleConfig bundleConfig, String url, BundleConfig.Module hmModule, int code, int sceneId) {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put(PARAM_APP_ID, appId);
        attrs.put(PARAM_NATIVE_VERSION, nativeId);
        attrs.put(PARAM_STATIC_VERSION, bundleConfig == null ? "" : bundleConfig.version);
        // A missing module reports id 0, empty version and failed status, so status here follows
        // module presence rather than the code argument.
        attrs.put(PARAM_MODULE_ID, hmModule == null ? 0 : hmModule.id);
        attrs.put(PARAM_MODULE_VERSION, hmModule == null ? "" : hmModule.version);
        attrs.put(PARAM_STATUS, hmModule == null ? STATUS_FAILED : STATUS_OK);

        String s_attrs = toJson(attrs);

        Map<String, Object> params = buildParams(EVENT_LOAD, sceneId);
        // The url goes into the top-level params, not into attrs, unlike every other field of this
        // report.
        params.put(PARAM_URL, url);
        params.put(PARAM_ATTRS, s_attrs);
        NetRequestManager.get().sendRequest("POST", getStatUrl(sceneId), params, buildHeaders(sceneId), null);
    }

    public static void reportModuleInstall(String appId, String nativeId, BundleConfig bundleConfig, BundleConfig.Module hmModule, int code, int type, int sceneId) {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put(PARAM_APP_ID, appId);
        attrs.put(PARAM_NATIVE_VERSION, nativeId);
        attrs.put(PARAM_STATIC_VERSION, bundleConfig == null ? "" : bundleConfig.version);
        attrs.put(PARAM_MODULE_ID, hmModule == null ? 0 : hmModule.id);
        attrs.put(PARAM_MODULE_VERSION, hmModule == null ? "" : hmModule.version);
        // Forwards the caller's code as status, unlike reportLoad and reportModuleDownload, which
        // derive theirs.
        attrs.put(PARAM_STATUS, code);

        String s_attrs = toJson(attrs);

        Map<String, Object> params = buildParams(EVENT_MODULE_INSTALL, sceneId);
        params.put(PARAM_ATTRS, s_attrs);
        NetRequestManager.get().sendRequest("POST", getStatUrl(sceneId), params, buildHeaders(sceneId), null);
    }

    public static void reportModuleDownload(String appId, String nativeId, String staticVersion, BundleConfig.Module hmModule, boolean isSuccess, int code, int sceneId) {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put(PARAM_APP_ID, appId);
        attrs.put(PARAM_NATIVE_VERSION, nativeId);
        // The static version arrives as a string from the caller instead of being read from a
        // config.
        attrs.put(PARAM_STATIC_VERSION, staticVersion);
        attrs.put(PARAM_MODULE_ID, hmModule == null ? 0 : hmModule.id);
        attrs.put(PARAM_MODULE_VERSION, hmModule == null ? "" : hmModule.version);
        // Status comes from the boolean flag: true gives 0, false gives -1; the code argument is
        // not sent.
        attrs.put(PARAM_STATUS, isSuccess ? STATUS_OK : STATUS_FAILED);

        String s_attrs = toJson(attrs);

        Map<String, Object> params = buildParams(EVENT_MODULE_DOWNLOAD, sceneId);
        params.put(PARAM_ATTRS, s_attrs);
        NetRequestManager.get().sendRequest("POST", getStatUrl(sceneId), params, buildHeaders(sceneId), null);
    }

    public static void reportModuleCancelInstall(String appId, String nativeId, BundleConfig bundleConfig, BundleConfig.Module hmModule, int code, int sceneId) {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put(PARAM_APP_ID, appId);
        attrs.put(PARAM_NATIVE_VERSION, nativeId);
        attrs.put(PARAM_STATIC_VERSION, bundleConfig == null ? "" : bundleConfig.version);
        attrs.put(PARAM_MODULE_ID, hmModule == null ? 0 : hmModule.id);
        // No status field is sent for cancellations, only identity and version fields.
        attrs.put(PARAM_MODULE_VERSION, hmModule == null ? "" : hmModule.version);

        String s_attrs = toJson(attrs);

        Map<String, Object> params = buildParams(EVENT_MODULE_CANCEL_INSTALL, sceneId);
        params.put(PARAM_ATTRS, s_attrs);
        NetRequestManager.get().sendRequest("POST", getStatUrl(sceneId), params, buildHeaders(sceneId), null);
    }

    /**
     * The host, tracker name and URL helpers each return a constant whatever scene id they
     * receive.
     */
    private static String getHost(int sceneId) {
        return STAR_HOST;
    }

    private static String getTrackerName(int sceneId) {
        return TRACKER_NAME;
    }

    private static String getStatUrl(int sceneId) {
        return STAT_ENDPOINT;
    }

}
