/*
 * Holds the last city name the location layer wrote. The field is volatile, so readers on any
 * thread see the latest write; it is null until first set.
 */
package com.didi.sdk.business.api;

/**
 * The driver's current location facts as the location layer last set them.
 */
public final class LocationService {
    private static final LocationService INSTANCE = new LocationService();

    private volatile String cityName;

    private LocationService() {
    }

    public static LocationService getInstance() {
        return INSTANCE;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
