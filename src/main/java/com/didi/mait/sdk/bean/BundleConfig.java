/*
 * Plain public fields read by Gson: toString serialises the whole object, nested modules included,
 * with a new Gson each call, and Gson's default leaves null fields out.
 */
package com.didi.mait.sdk.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * A bundle's static config: its version, whether installing it is mandatory, and its modules.
 */
public class BundleConfig {
    public String version;
    public boolean isMandatory;
    public List<Module> modules;

    public static class Module {
        public int id;
        public String version;
    }

    /** The config as JSON, as the track reports send it. */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
