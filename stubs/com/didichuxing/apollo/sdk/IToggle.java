// Stand-in for the remote-config (Apollo) SDK: a named toggle and the params of its experiment.
package com.didichuxing.apollo.sdk;

public interface IToggle {
    boolean isEnabled();

    IExperiment getExperiment();

    interface IExperiment {
        /** The param converted to the type of defaultValue, or defaultValue when missing or unconvertible. */
        <T> T getParam(String key, T defaultValue);
    }
}
