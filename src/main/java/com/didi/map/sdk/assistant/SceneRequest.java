package com.didi.map.sdk.assistant;

/**
 * A request that ends a scene, handed to SceneDataProvider.hideScene.
 */
public class SceneRequest {
}
