// Stand-in for the location SDK's manager: the last known location comes from Android's LocationManager.
package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public final class DIDILocationManager {
    private static DIDILocationManager instance;
    private final Context context;

    private DIDILocationManager(Context context) {
        this.context = context;
    }

    public static synchronized DIDILocationManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new DIDILocationManager(app);
        }
        return instance;
    }

    /** The newest last-known fix over all providers, or null. */
    public DIDILocation getLastKnownLocation() {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return null;
        }
        Location best = null;
        for (String provider : lm.getAllProviders()) {
            try {
                Location location = lm.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            } catch (SecurityException e) {
                // no location permission for this provider
            }
        }
        return best == null ? null : new DIDILocation(best.getLatitude(), best.getLongitude());
    }
}
