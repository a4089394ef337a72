/*
 * Fetches remote toggles for one namespace and spreads them. init stores the options and loads
 * ConfigListener implementations through ServiceLoader. refresh builds the query from the options
 * and sends an asynchronous GET. On a good answer, apply turns each entry into a ToggleManager
 * toggle, hands the whole map to ToggleManager.update, and then calls each config listener. The
 * listener list is only touched under this object's lock, in init and when apply snapshots it.
 */
package com.didi.sdk.business.api;

import com.didi.sdk.business.api.config.ConfigListener;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.NetRequestManager;
import com.didichuxing.apollo.sdk.IToggle;
import com.didichuxing.apollo.sdk.ToggleManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;

/**
 * Remote config: fetches the namespace's toggles from the config server, puts them in the toggle
 * store (ToggleManager, which tells the toggle listeners) and then tells the config listeners.
 */
public final class ConfigManager {
    private static final String TAG = "ConfigManager";
    private static final ConfigManager INSTANCE = new ConfigManager();

    private ConfigOptions options;
    /**
     * init sorts this list by descending priority, and apply calls the listeners in that order.
     */
    private final List<ConfigListener> listeners = new ArrayList<>();

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    /** Keeps the options and loads the config listeners, highest priority first. */
    public synchronized void init(ConfigOptions options) {
        this.options = options;
        listeners.clear();
        // ServiceLoader finds the implementations declared for ConfigListener through its own
        // class loader; each init loads them again, creating new instances.
        for (ConfigListener listener : ServiceLoader.load(ConfigListener.class, ConfigListener.class.getClassLoader())) {
            listeners.add(listener);
        }
        // b is compared with a, so the order is descending, e.g. priorities 1, 5, 3 become 5, 3,
        // 1; Collections.sort is stable, so equal priorities keep their load order.
        Collections.sort(listeners, (a, b) -> Integer.compare(b.getPriority(), a.getPriority()));
    }

    /** Fetches the toggles with the extra info read now; the answer is applied on the main thread. */
    public void refresh() {
        // Copied to a local so the request and its callback use the same options, and the same
        // namespace, even if init runs again mid-request.
        final ConfigOptions current = options;
        if (current == null) {
            ErrorLogger.getInstance().error(TAG, "refresh before init");
            return;
        }
        Map<String, Object> params = new LinkedHashMap<>();
        if (current.getExtraInfoProvider() != null) {
            // Extra info goes in first, so a "namespace" key it supplies is overwritten by the
            // real namespace on the next line.
            params.putAll(current.getExtraInfoProvider().getExtraInfo());
        }
        params.put("namespace", current.getNamespace());
        // The request is asynchronous: refresh returns at once, and the callback below handles the
        // answer.
        NetRequestManager.get().sendRequest("GET", current.getBaseUrl(), params, Collections.<String, Object>emptyMap(),
                new NetRequestCallback<ConfigResponse>() {
                    @Override
                    public void onReceiveResponse(String id, ConfigResponse response) {
                        // Any errno other than 0, or a missing data map, goes down the error path;
                        // e.g. errno 0 with data null is still logged as a failure.
                        if (response == null || response.errno != 0 || response.data == null) {
                            onReceiveError(id, response);
                            return;
                        }
                        apply(current.getNamespace(), response.data);
                    }

                    @Override
                    public void onReceiveError(String id, BaseNetResponse response) {
                        // A null response is logged as "no answer", and otherwise its errno and
                        // errmsg are logged.
                        ErrorLogger.getInstance().error(TAG, "config fetch failed: "
                                + (response == null ? "no answer" : response.errno + " " + response.errmsg));
                    }
                });
    }

    private void apply(String namespace, Map<String, ConfigResponse.Toggle> data) {
        // Toggles with no params get an empty map, so every toggle passed on has params.
        Map<String, IToggle> toggles = new HashMap<>();
        for (Map.Entry<String, ConfigResponse.Toggle> entry : data.entrySet()) {
            ConfigResponse.Toggle toggle = entry.getValue();
            toggles.put(entry.getKey(), new ToggleManager.Toggle(toggle.allow,
                    toggle.params == null ? Collections.<String, Object>emptyMap() : toggle.params));
        }
        // The store gets the full map in one update before any config listener runs, so a listener
        // is only called after the new toggles have been handed over.
        ToggleManager.update(toggles);
        ErrorLogger.getInstance().info(TAG, "config " + namespace + " refreshed: " + toggles.keySet());
        List<ConfigListener> snapshot;
        // The list is copied under the lock and the listeners are called outside it, so an init
        // during dispatch cannot change the list being iterated, and a listener that calls init
        // does not block on this lock.
        synchronized (this) {
            snapshot = new ArrayList<>(listeners);
        }
        for (ConfigListener listener : snapshot) {
            // A listener that throws is logged and skipped, and the remaining listeners still run.
            try {
                listener.onConfigChanged(namespace);
            } catch (Exception e) {
                ErrorLogger.getInstance().error(TAG, listener + " failed: " + e);
            }
        }
    }

    /** The server's answer: each toggle's state and params, by name. */
    static final class ConfigResponse extends BaseNetResponse {
        /**
         * Maps each toggle name to its state; when the server sends none it is null, and the
         * callback treats that as a failure.
         */
        Map<String, Toggle> data;

        static final class Toggle {
            boolean allow;
            Map<String, Object> params;
        }
    }
}
