// Stand-in for the cross-platform tracking SDK's track info: the engine, module and resource a tracker
// reports for; unset fields stay empty.
package com.didi.crossplatform.track.model;

public class TrackInfo {
    public String engineName = "";
    public String engineVersion = "";
    public String moduleName = "";
    public String moduleVersion = "";
    public String resource = "";
}
