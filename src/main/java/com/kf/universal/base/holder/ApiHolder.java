/*
 * Holds one PayApi in a static field; getApi returns whatever setApi stored last, null before any
 * call.
 */
package com.kf.universal.base.holder;

import com.kf.universal.base.service.core.PayApi;

public class ApiHolder {

    private static PayApi api;

    public static PayApi getApi() {
        return api;
    }

    public static void setApi(PayApi api) {
        ApiHolder.api = api;
    }
}
