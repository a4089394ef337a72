// Stand-in for the cross-platform tracking SDK's engine model: engine, app id and version of a bundle.
package com.didi.crossplatform.track.model;

public class Model {
    public String engine;
    public String appId;
    public String version;
}
