// Stand-in for the cross-platform tracking SDK's engine item: one engine indicator and its outcome.
package com.didi.crossplatform.track.model;

public class EngineItem {

    /** Engine life-cycle indicators; value is the name sent with the event. */
    public enum CommonIndicator {
        UPDATE_CONFIG("update_config"),
        DOWNLOAD_BUNDLE("download_bundle"),
        UNZIP_BUNDLE("unzip_bundle");

        public final String value;

        CommonIndicator(String value) {
            this.value = value;
        }
    }

    public String indicator;
    public String appType;
    public boolean isSucceed;
    public long timeCost;
    public String errorCode;
}
