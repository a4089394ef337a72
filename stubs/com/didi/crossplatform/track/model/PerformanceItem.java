// Stand-in for the cross-platform tracking SDK's performance item: the performance indicators.
package com.didi.crossplatform.track.model;

public class PerformanceItem {

    /** Performance indicators; value is the name sent with the event. */
    public enum CommonIndicator {
        INTERACTION_TIME("interaction_time");

        public final String value;

        CommonIndicator(String value) {
            this.value = value;
        }
    }
}
