package com.didi.sdk.business.api;

/**
 * Turns a host and path into the full https URL the app calls.
 */
public final class HostResolver {
    private static final HostResolver INSTANCE = new HostResolver();

    private HostResolver() {
    }

    public static HostResolver getInstance() {
        return INSTANCE;
    }

    public String resolve(String hostAndPath) {
        return "https://" + hostAndPath;
    }
}
