/*
 * An immutable config built through its Builder: the builder collects context, source type and
 * driver info provider, and build copies them into final fields. The setters return the builder
 * for chaining, any value that is never set stays null, and build checks nothing. A builder can be
 * reused, and each build takes its values at that moment, so later setter calls leave configs
 * already built unchanged.
 */
package com.didi.sdk.business.api;

import android.content.Context;

import com.didi.map.sug.business.data.SugDriverInfo;
import com.didi.sdk.foundation.protobuf.SourceType;

/**
 * What the map business modules are given: context, request source and the driver info provider.
 */
public final class BusinessApiConfig {

    /** Called for every driver-info request. */
    public interface DriverInfoProvider {
        SugDriverInfo getDriverInfo();
    }

    /**
     * Final fields make a built config unchangeable, and final field rules let other threads see
     * them fully set once they have a reference.
     */
    private final Context context;
    private final SourceType sourceType;
    private final DriverInfoProvider driverInfoProvider;

    /**
     * Copies the builder's references rather than the objects themselves, so the context and
     * provider are shared with the builder.
     */
    private BusinessApiConfig(Builder builder) {
        context = builder.context;
        sourceType = builder.sourceType;
        driverInfoProvider = builder.driverInfoProvider;
    }

    public Context getContext() {
        return context;
    }

    public SourceType getSourceType() {
        return sourceType;
    }

    public DriverInfoProvider getDriverInfoProvider() {
        return driverInfoProvider;
    }

    public static final class Builder {
        private Context context;
        private SourceType sourceType;
        private DriverInfoProvider driverInfoProvider;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setSourceType(SourceType sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        public Builder setDriverInfoProvider(DriverInfoProvider driverInfoProvider) {
            this.driverInfoProvider = driverInfoProvider;
            return this;
        }

        public BusinessApiConfig build() {
            return new BusinessApiConfig(this);
        }
    }
}
