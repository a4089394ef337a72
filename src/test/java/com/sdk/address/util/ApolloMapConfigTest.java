/*
 * Sets toggles with TestToggles, reads every ApolloMapConfig getter through all() and compares the
 * whole space-joined line in three states.
 */
package com.sdk.address.util;

import static com.sdk.address.util.ApolloMapConfig.*;
import static org.junit.Assert.assertEquals;

import com.didichuxing.apollo.sdk.TestToggles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each value comes from its toggle while on, the local default while off or without the param. */
@RunWith(RobolectricTestRunner.class)
public class ApolloMapConfigTest {
    private static final String BEST = "map_confirmstart_bestview_maplevel_android", SUG = "gray_map_use_recsug_cache",
            NA = "wyc_old_and_new_dropoff_confirm_NA_switch", URL = "map_commute_routes_url";

    @Test
    public void valuesWhileOnDefaultsOtherwise() {
        // With all four toggles off, even when they carry params, the defaults must come back.
        TestToggles.with(BEST, false, "normal_maplevel", 15).and(SUG, false, "sugfailcount", 5, "citysavedcount", 6)
                .and(NA, false, "is_new", 1).and(URL, false, "url", "https://x.example/").apply();
        String defaults = "17.0 3 3 false false false false false https://page.commute.example/package/commute-setting-h5/index.html?frompage=5";
        assertEquals(defaults, all());
        // Toggles on without params keep the defaults, except useRecSugCache, which follows the
        // toggle alone. is_new 2 still leaves the dropoff switch false, so only 1 turns it on.
        TestToggles.with(BEST, true).and(SUG, true).and(NA, true, "is_new", 2).and(URL, true).apply();
        assertEquals(defaults.replaceFirst("3 3 false", "3 3 true"), all());
        // The three toggles named inline carry no params; only their on or off state is read.
        TestToggles.with(BEST, true, "normal_maplevel", 15.5).and(SUG, true, "sugfailcount", 5, "citysavedcount", 6)
                .and(NA, true, "is_new", 1).and(URL, true, "url", "https://x.example/").and("map_dropoff_confirm_entrance", true)
                .and("gray_map_logo_view", true).and("gray_map_assistant_recshow", true).apply();
        assertEquals("15.5 5 6 true true true true true https://x.example/", all());
    }

    private static String all() {
        // The order is: map level, sug fail count, city saved count, then the five booleans, then
        // the URL.
        return getBestViewMapLevel() + " " + getSugFailCount() + " " + getCitySavedCount() + " "
                + useRecSugCache(RuntimeEnvironment.getApplication()) + " " + isOldAndNewDropoffConfirmNew() + " "
                + isDropoffConfirmEntrance() + " " + isLogoViewEnabled() + " " + isAssistantRecShow() + " " + getCommuteRoutesUrl();
    }
}
