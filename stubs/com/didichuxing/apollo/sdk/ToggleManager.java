// Stand-in for the remote-config (Apollo) SDK's toggle store: holds the toggles the config fetch
// delivers and tells the listeners registered for a toggle each time the store is refreshed.
package com.didichuxing.apollo.sdk;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ToggleManager {

    public interface OnToggleChangedListener {
        void onToggleChanged(IToggle toggle);
    }

    private static volatile Map<String, IToggle> toggles = Collections.emptyMap();
    private static final List<Registration> LISTENERS = new CopyOnWriteArrayList<>();

    private ToggleManager() {
    }

    public static IToggle getToggle(String name) {
        return getToggle(name, false);
    }

    /** A toggle missing from the store reads as defaultEnabled, with no params. */
    public static IToggle getToggle(String name, boolean defaultEnabled) {
        IToggle toggle = toggles.get(name);
        return toggle != null ? toggle : new Toggle(defaultEnabled, Collections.<String, Object>emptyMap());
    }

    public static IToggle getToggle(String name, OnToggleChangedListener listener) {
        return getToggle(name, false, listener);
    }

    /** Registers listener for the named toggle and returns its current state. */
    public static IToggle getToggle(String name, boolean defaultEnabled, OnToggleChangedListener listener) {
        LISTENERS.add(new Registration(name, defaultEnabled, listener));
        return getToggle(name, defaultEnabled);
    }

    /** Replaces the whole store and tells every listener the state of its toggle. */
    public static void update(Map<String, IToggle> toggles) {
        ToggleManager.toggles = new HashMap<>(toggles);
        for (Registration registration : LISTENERS) {
            registration.listener.onToggleChanged(getToggle(registration.name, registration.defaultEnabled));
        }
    }

    private static final class Registration {
        final String name;
        final boolean defaultEnabled;
        final OnToggleChangedListener listener;

        Registration(String name, boolean defaultEnabled, OnToggleChangedListener listener) {
            this.name = name;
            this.defaultEnabled = defaultEnabled;
            this.listener = listener;
        }
    }

    public static final class Toggle implements IToggle, IToggle.IExperiment {
        private final boolean enabled;
        private final Map<String, Object> params;

        public Toggle(boolean enabled, Map<String, Object> params) {
            this.enabled = enabled;
            this.params = params;
        }

        @Override
        public boolean isEnabled() {
            return enabled;
        }

        @Override
        public IExperiment getExperiment() {
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> T getParam(String key, T defaultValue) {
            Object value = params.get(key);
            if (value == null || defaultValue == null) {
                return value == null ? defaultValue : (T) value;
            }
            try {
                if (defaultValue instanceof Integer) {
                    return (T) Integer.valueOf(new java.math.BigDecimal(value.toString()).intValue());
                } else if (defaultValue instanceof Long) {
                    return (T) Long.valueOf(new java.math.BigDecimal(value.toString()).longValue());
                } else if (defaultValue instanceof Float) {
                    return (T) Float.valueOf(value.toString());
                } else if (defaultValue instanceof Double) {
                    return (T) Double.valueOf(value.toString());
                } else if (defaultValue instanceof Boolean) {
                    return (T) Boolean.valueOf(value.toString());
                } else if (defaultValue instanceof String) {
                    return (T) value.toString();
                }
                return (T) value;
            } catch (RuntimeException e) {
                return defaultValue;
            }
        }
    }
}
