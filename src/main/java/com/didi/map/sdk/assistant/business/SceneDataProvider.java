/*
 * Contract for supplying a scene's data, such as its name, display and spoken text, session id,
 * location and POI. It also covers showing the POI, hiding the scene and releasing it.
 */
package com.didi.map.sdk.assistant.business;

import com.didi.map.sdk.assistant.SceneRequest;
import com.didi.map.sdk.assistant.orange.Latlng;
import com.sdk.poibase.model.RpcPoiBaseInfo;

/** 可以提供属于场景的任何数据
 */
public interface SceneDataProvider {

    String getSceneName();

    String getSceneText();
    String getVoiceText();

    String getSessionId();
    Latlng getLatLng();

    RpcPoiBaseInfo getPoiInfo();

    void setPoiVisible(boolean visible);

    void hideScene(boolean hideGuide);
    void hideScene(boolean hideGuide, SceneRequest request);

    void release();

}
