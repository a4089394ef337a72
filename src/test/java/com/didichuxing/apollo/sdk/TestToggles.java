/*
 * Gathers toggle names mapped to ToggleManager.Toggle values and hands the whole map to
 * ToggleManager.update in one call.
 */
package com.didichuxing.apollo.sdk;

import java.util.HashMap;
import java.util.Map;

/** Fills the toggle store the way a config refresh does: TestToggles.with(name, on, key, value, ...).and(...).apply(). */
public final class TestToggles {
    private final Map<String, IToggle> toggles = new HashMap<>();

    public static TestToggles with(String name, boolean on, Object... params) {
        return new TestToggles().and(name, on, params);
    }

    public TestToggles and(String name, boolean on, Object... params) {
        Map<String, Object> map = new HashMap<>();
        // The params alternate key and value, so an odd count throws
        // ArrayIndexOutOfBoundsException and a non-String key throws ClassCastException.
        for (int i = 0; i < params.length; i += 2) {
            map.put((String) params[i], params[i + 1]);
        }
        // Calling and() again with the same name replaces the earlier toggle.
        toggles.put(name, new ToggleManager.Toggle(on, map));
        return this;
    }

    public void apply() {
        ToggleManager.update(toggles);
    }
}
