/*
 * Keeps one shared BusinessApiConfig and asks its driver info provider on every call, so the
 * answer always comes from whichever config is current.
 */
package com.didi.sdk.business.api;

import com.didi.map.sug.business.data.SugDriverInfo;

/**
 * Keeps the map business config and answers driver-info requests from its provider.
 */
public final class BusinessApi {
    private static final BusinessApi INSTANCE = new BusinessApi();

    private volatile BusinessApiConfig config;

    private BusinessApi() {
    }

    public static BusinessApi getInstance() {
        return INSTANCE;
    }

    public BusinessApiConfig getConfig() {
        return config;
    }

    public void setConfig(BusinessApiConfig config) {
        this.config = config;
    }

    /** Asks the provider each time; null before a config with a provider is set. */
    public SugDriverInfo getDriverInfo() {
        // Read once into a local so a concurrent setConfig cannot swap the config between the null
        // check and the provider call; the config's provider field is final, so both reads see the
        // same provider.
        BusinessApiConfig current = config;
        return current == null || current.getDriverInfoProvider() == null
                ? null : current.getDriverInfoProvider().getDriverInfo();
    }
}
