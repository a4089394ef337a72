/*
 * Top-level compile-time constants for the business layer: header keys and source values, error
 * codes, event and attribute names, cache sizing and a JavaScript template. Because each is a
 * const val, its value is copied into the code that reads it, so changing one means recompiling
 * every user.
 */
package com.didi.onehybrid.business

/**
 * ENTRY_METADATA and ENTRY_BODY are indices 0 and 1. ENTRY_COUNT below is 2, one per index, so
 * adding an index means raising it too.
 */
const val ENTRY_METADATA = 0
const val WEB_ASSEMBLER = "webAssembler"
const val FUSION_HEADER_ACCESS_ORIGIN = "Access-Control-Allow-Origin"
const val LOW_MEMORY_MAX_SIZE_MULTIPLIER = 0f
const val FUSION_URL_SENSITIVE_PARAM = "fusion_url_sensitive_param"
const val FUSION_HEADER_SOURCE_OFFLINE = "offline"
const val FUSION_UA = "FusionKit/2.0.0"
const val FUSION_URL_SENSITIVE_VALUE = "param_value"
/**
 * The error codes are strings, not Ints, so they must be compared as strings.
 */
const val ERROR_CODE_NO_MODULE = "400"
const val ERROR_CODE_INVALID_ARGUMENTS = "402"
const val TRACE_ID_LENGTH = 11
const val MAX_SIZE_MULTIPLIER = 0.1f
const val ENTRY_BODY = 1
/**
 * This format template has eight %s slots, filled in order. The first slot is unquoted, so its
 * value is emitted as a bare JavaScript value. The other seven sit inside single quotes, so a
 * value that contains a single quote would break the script.
 */
const val UPLOAD_JS =
    "javascript:(function () { \n" +
            "                             window.FKMetrics={}; \n" +
            "                              window.FKMetrics.webviewLoadTime = %s;\n" +
            "                               window.FKMetrics.behavior_id='%s'; \n" +
            "                               window.FKMetrics.launch_state='%s'; \n" +
            "                               window.FKMetrics.net_state='%s'; \n" +
            "                               window.FKMetrics.brand='%s'; \n" +
            "                               window.FKMetrics.async_load='%s'; \n" +
            "                               window.FKMetrics.login_state='%s'; \n" +
            "                               window.FKMetrics.prior_start_web='%s'; \n" +
            "                              })();"
const val FUSION_URL_SENSITIVE_KEY = "param_key"
const val HYBRID_DIR = "fusioncache"
const val FUSION_OFFLINE_DOWNLOAD_EVENT_MSG = 10023
const val FUSION_WEB_PERFORMANCE_EVENT = "tech_fusion_web_performace"
/**
 * The L suffix makes the product a Long: 150 * 1024 * 1024 = 157,286,400.
 */
const val MAX_DIR_LEN = 150L * 1024 * 1024
const val FUSION_HEADER_SOURCE_NET = "net"
const val WEB_DELEGATE = "webDelegate"
const val ATTRS_SENSITIVE_PARAM_MONITOR_PARAM = "param"
const val FUSION_OFFLINE_DEF_EVENT = "0"
const val ENTRY_COUNT = 2
const val VERSION = 202206
const val ATTRS_SENSITIVE_PARAM_MONITOR_PATH = "path"
const val DISK = 2
const val DEBUG_MONITOR_ENABLE = "webview_debug_monitor_enable"
const val HTTP = 3
const val OMEGA_EVENT_SENSITIVE_PARAM_MONITOR = "tech_sensitive_param_monitor"
const val FUSION_HEADER_KEY = "fusion_source"
const val FUSION_HEADER_SOURCE_CACHE = "cache"
const val WHITE_CHECKER = "whiteChecker"
const val SYSTEM = 5
const val ACTIVE = 1
const val ATTRS_SENSITIVE_PARAM_MONITOR_FROM = "from"
const val ERROR_CODE_CALLBACK = "403"
const val FUSION_OFFLINE_EVENT_BROADCAST_RECEIVER = "fusion_offline_event"
const val ERROR_CODE_NO_INTERFACE = "401"
const val FUSION_OFFLINE_EVENT_TYPE = "fusion_offline_event_type"
const val FUSION_OFFLINE_DOWNLOAD_EVENT = "1"
const val OFFLINE = 4
const val ATTRS_SENSITIVE_PARAM_MONITOR_FROM_VALUE = 1
