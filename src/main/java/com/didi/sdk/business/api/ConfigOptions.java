/*
 * Holds the settings a config fetch needs as an immutable value built through the nested Builder.
 * The builder collects a context, server base URL, namespace and extra-info callback, and build
 * copies them into final fields that plain getters return.
 */
package com.didi.sdk.business.api;

import android.content.Context;

import java.util.Map;

/**
 * What ConfigManager fetches: the config server, the namespace, and the extra info sent with
 * each fetch.
 */
public final class ConfigOptions {

    /** Called at every fetch, so the values sent are the current ones. */
    public interface ExtraInfoProvider {
        Map<String, Object> getExtraInfo();
    }

    private final Context context;
    private final String baseUrl;
    private final String namespace;
    private final ExtraInfoProvider extraInfoProvider;

    /**
     * Copies each builder field once, so later setter calls on the same builder do not change a
     * ConfigOptions already built.
     */
    private ConfigOptions(Builder builder) {
        context = builder.context;
        baseUrl = builder.baseUrl;
        namespace = builder.namespace;
        extraInfoProvider = builder.extraInfoProvider;
    }

    public Context getContext() {
        return context;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getNamespace() {
        return namespace;
    }

    public ExtraInfoProvider getExtraInfoProvider() {
        return extraInfoProvider;
    }

    public static final class Builder {
        private Context context;
        private String baseUrl;
        private String namespace;
        private ExtraInfoProvider extraInfoProvider;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder namespace(String namespace) {
            this.namespace = namespace;
            return this;
        }

        public Builder extraInfoProvider(ExtraInfoProvider extraInfoProvider) {
            this.extraInfoProvider = extraInfoProvider;
            return this;
        }

        /**
         * No field is checked here. A setter that was never called leaves null, and the matching
         * getter returns that null. One builder can build many instances.
         */
        public ConfigOptions build() {
            return new ConfigOptions(this);
        }
    }
}
