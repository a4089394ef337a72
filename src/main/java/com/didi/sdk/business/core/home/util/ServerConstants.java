/*
 * Shared constants for request keys, push settings and numeric codes. Most fields are compile-time
 * constants, but the ones built with HostResolver are computed once, when the interface is first
 * initialized, and then stay fixed for the process.
 */
package com.didi.sdk.business.core.home.util;

import com.didi.sdk.business.api.HostResolver;

/**
 * 公共的常量
 */
public interface ServerConstants {

    /**
     * dev mode storage key
     */
    String DEV_CONFIG_FILE = "udache_dev.txt";


    /**
     * Fixed push endpoint values, unlike PUSH_IP and PUSH_PORT below, whose values are only their
     * own names in lowercase.
     */
    String PUSH_HOST = "dpush.service.example";
    String PUSH_IP_ADDRESS = "203.0.113.3";
    int SERVER_PORT = 25443;

    /**
     * API 全路径，包括主机、版本信息
     */
    String API_V2_URL = "api_v2_url";
    String API_V2_OTHER_URL = "api_v2_other_url";
    String API_URL = "api_url";
    String SERV_STANDARD_URL = "serv_standard_url";
    String FEE_DETAIL_URL = "fee_detail_url";

    /**
     * Compile-time constants are inlined into callers and do not trigger interface initialization,
     * but reading any of these HostResolver-built fields does. That initialization calls
     * HostResolver.getInstance() while the interface loads, so the resolver must be usable by
     * then, and a later change in what it resolves does not update these values.
     */
    String DRIVER_API_URL = HostResolver.getInstance().resolve("api.service.example/biz-api/v1/driver/");
    String PASSPORT_URL = "passport_url";
    String PASSPORT_LOGIN_URL_PRE = "https://prepassport.partner.example/passport/login/";
    String PASSPORT_LOGIN_URL_QA = "http://passport.qatest.company.example:80/passport/login/";
    String API_HERMES_URL = HostResolver.getInstance().resolve("api.service.example/biz-api/v1/hermes/");
    String API_BASE_URL = HostResolver.getInstance().resolve("api.service.example/biz-api/v1/");
    String API_OTHER_URL = HostResolver.getInstance().resolve("api.service.example/biz-api/v2/other/");
    String EPASSPORT_HOST = HostResolver.getInstance().resolve("epassport.service.example");
    String PAY_HOST = HostResolver.getInstance().resolve("pay.service.example");

    /**
     * 常用参数命名
     */
    String MSG_PAY = "msg_pay";
    // Order相关
    String PARAMS_MSG = "params_msg";
    String PARAMS_NEW_ORDER = "params_new_order";
    String PARAMS_GOPICK_NEW_ORDER = "params_gopick_new_order";

    String ACTION_RUNNING_ORDER_RESULT = "action_running_order_result";
    String PARAM_RUNNING_ORDER_RESULT ="param_running_order_result";

    String ACTION_GET_PAYMENT = "ACTION_GET_PAYMENT";

    String PARAMS_PAY_TYPE_TXT = "params_pay_type_txt";
    String PARAMS_PAY_STATUS = "params_pay_status";
    String PARAMS_END_CHARGE_RESPONSE = "params_end_charge_response";
    String PARAMS_GO_BACK = "params_go_back";

    String PARAM_COLLECT_INFO = "param_collect_info";

    String SHOW_DIALOG_CARD = "show_dialog_card";


    String PARAMS_SCENE = "params_scene";

    String PULL_TYPE = "pull_type";
    int CODE_450 = 450;

    String MSG_ACTION_ANNOUNCE = "msg_action_announce";
    String PUSH_IP = "push_ip";
    String PUSH_PORT = "push_port";
    String PUSH_TOKEN = "push_token";
    String PARAMS_TTS = "params_tts";
    String PARAMS_ORDER_TYPE = "params_order_type";
    String PARAMS_POI = "params_poi";
    String PARAMS_FROM_LAT = "params_from_lat";
    String PARAMS_FROM_LNG = "params_from_lng";
    String PARAMS_OID = "params_oid";
    String EXTRA_PHONE = "extra_phone";
    String EMPTY = "";
    String PARAMS_OIDS = "params_oids";
    String MSG_EXTRA_PROTOBUF_BYTES = "msg_extra_protobuf_bytes";
    /**
     * The CODE_ names only restate their numeric values, so the meaning of each code sits where it
     * is compared.
     */
    int CODE_MINUS_1 = -1;
    int CODE_ZERO = 0;
    int CODE_ONE = 1;
    int CODE_ONE_ALT = 1;
    int CODE_3 = 3;
    int CODE_10 = 10;
    int CODE_100 = 100;
    int CODE_276 = 276;
    int CODE_280 = 280;
    int CODE_260 = 260;
    int CODE_258 = 258;
    int CODE_313 = 313;
    int CODE_283 = 283;
    int CODE_312 = 312;
}
