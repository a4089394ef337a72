// Stand-in for the cross-platform tracking SDK's track model: the SDK, app, module, bundle and page a
// tracker reports for.
package com.didi.crossplatform.track.model;

public class TrackModel {
    public String sdkVersion;
    public String platform;
    public String appName;
    public String moduleName;
    public String moduleVersion;
    public String bundleName;
    public String bundleVersion;
    public String pageUrl;
}
