/*
 * Holds the device model name in a singleton, defaulting to Build.MODEL. The app can override it,
 * and the field is volatile, so a set on one thread is seen by readers on others.
 */
package com.didi.sdk.business.api;

import android.os.Build;

/**
 * Facts about the device; the model is the build's unless the app sets another.
 */
public final class DeviceInfoService {
    private static final DeviceInfoService INSTANCE = new DeviceInfoService();

    private volatile String model = Build.MODEL;

    private DeviceInfoService() {
    }

    public static DeviceInfoService getInstance() {
        return INSTANCE;
    }

    public String getModel() {
        return model;
    }

    /**
     * A null value is stored as is and then returned by getModel.
     */
    public void setModel(String model) {
        this.model = model;
    }
}
