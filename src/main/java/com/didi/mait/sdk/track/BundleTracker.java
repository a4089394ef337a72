/*
 * Reports bundle lifecycle indicators (config update, bundle download, bundle unzip, or any
 * caller-named indicator) to the engine tracker. Every public method builds a fresh model and a
 * new tracker per call, so no state is kept between reports.
 */
package com.didi.mait.sdk.track;

import com.didi.crossplatform.track.EngineTracker;
import com.didi.crossplatform.track.model.EngineItem;
import com.didi.crossplatform.track.model.Model;

public class BundleTracker {

    /**
     * Tags each report with a fixed engine name plus the caller's app id and version; a new model
     * per call keeps one report's data out of the next.
     */
    private static Model createModel(String appId, String version) {
        Model model = new Model();
        model.engine = "Hummer";
        model.appId = appId;
        model.version = version;
        return model;
    }

    public static void trackUpdateConfig(String appId, String version, boolean isSucceed, int errorCode, long timeCost) {
        new EngineTracker(createModel(appId, version))
                .trackIndicator(EngineItem.CommonIndicator.UPDATE_CONFIG,
                        isSucceed, String.valueOf(errorCode), timeCost);
    }

    public static void trackDownloadBundle(String appId, String version, boolean isSucceed, int errorCode, long timeCost) {
        new EngineTracker(createModel(appId, version))
                .trackIndicator(EngineItem.CommonIndicator.DOWNLOAD_BUNDLE,
                        isSucceed, String.valueOf(errorCode), timeCost);
    }

    public static void trackUnzipBundle(String appId, String version, boolean isSucceed, int errorCode, long timeCost) {
        new EngineTracker(createModel(appId, version))
                .trackIndicator(EngineItem.CommonIndicator.UNZIP_BUNDLE,
                        isSucceed, String.valueOf(errorCode), timeCost);
    }

    /**
     * Unlike the three fixed-indicator methods, this takes the indicator name and app type from
     * the caller and fills the item itself; the int error code is sent as its decimal string, e.g.
     * -3 becomes "-3".
     */
    public static void trackItem(String appId, String version, String indicator, String appType, boolean isSucceed, int errorCode, long timeCost) {
        EngineItem engineItem = new EngineItem();
        engineItem.indicator = indicator;
        engineItem.appType = appType;
        engineItem.isSucceed = isSucceed;
        engineItem.timeCost = timeCost;
        engineItem.errorCode = String.valueOf(errorCode);

        new EngineTracker(createModel(appId, version))
                .trackItem(engineItem);
    }

}
