/*
 * Drives MapVendorSelector through faked package names and Apollo toggles. Every result is joined
 * into one space-separated string, so a whole set of cases is compared at once.
 */
package com.didi.common;

import static com.didi.common.MapVendorSelector.*;
import static com.didi.common.map.MapVendor.*;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.ContextWrapper;

import com.didichuxing.apollo.sdk.TestToggles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Vendor by package name and toggles, navi feature, Google tile; the didiglobal rule looks inside the package name. */
@RunWith(RobolectricTestRunner.class)
public class MapVendorSelectorTest {

    @Test
    public void vendorAndFeaturesByPackageAndToggles() {
        TestToggles.with("didimap_android_new_map_type_toggle", true).and("hawaii_show_google_tile_toggle", false).apply();
        // Reading left to right: the didiglobal rider package gets GOOGLE even when DIDI is asked
        // for, gsui gets TENCENT, and a null context keeps the requested TENCENT. The navi feature
        // is unset, so its slot is empty, and all three flags are false.
        assertEquals("GOOGLE TENCENT GOOGLE DIDI DIDI TENCENT  false false false", all());
        TestToggles.with("sofa_driver_didi_map", true).and("didimap_android_map_type_toggle", true)
                .and("didimap_android_hwi_navi_feature_toggle", true, "NAVI_FEATURE", "lane").apply();
        // With the driver and map-type toggles on, gsui and the provider package switch to DIDI
        // and the navi feature reads lane. The Google tile is on for psnger but still off for the
        // didiglobal driver.
        assertEquals("GOOGLE DIDI DIDI DIDI DIDI TENCENT lane true true false", all());
    }

    private static String all() {
        return selectVendor(DIDI, app("com.didiglobal.rider")) + " " + selectVendor(GOOGLE, app("com.sdu.didi.gsui")) + " "
                + selectVendor(GOOGLE, app("com.didichuxing.provider")) + " " + selectVendor(TENCENT, app("com.sdu.didi.psnger"))
                + " " + selectVendor(null, app("com.other")) + " " + selectVendor(TENCENT, null) + " " + getNaviFeature() + " "
                + isMapTypeEnabled() + " " + isHawaiiGoogleTileEnabled(app("com.sdu.didi.psnger")) + " "
                + isHawaiiGoogleTileEnabled(app("com.didiglobal.driver"));
    }

    /** PackageInfoCollector reads the application context's package name: a context that names another package. */
    private static Context app(String packageName) {
        return new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return packageName;
            }

            @Override
            public Context getApplicationContext() {
                // Returning this instead of the real application keeps the faked package name
                // visible to code that first calls getApplicationContext.
                return this;
            }
        };
    }
}
