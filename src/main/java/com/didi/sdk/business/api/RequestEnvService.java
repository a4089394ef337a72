/*
 * Exposes two base URLs taken from ServerConstants. Callers append their paths straight onto these
 * strings, as OrderService does with "order/serving", so each one is used as a prefix.
 */
package com.didi.sdk.business.api;

import com.didi.sdk.business.core.home.util.ServerConstants;

/**
 * The server addresses requests are built on.
 */
public final class RequestEnvService {
    private static final RequestEnvService INSTANCE = new RequestEnvService();

    private RequestEnvService() {
    }

    public static RequestEnvService getInstance() {
        return INSTANCE;
    }

    public String getBaseUrl() {
        return ServerConstants.API_BASE_URL;
    }

    public String getApiV1DriverUrl() {
        return ServerConstants.DRIVER_API_URL;
    }
}
