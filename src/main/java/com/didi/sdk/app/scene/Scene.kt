package com.didi.sdk.app.scene

/**
 * A scene of the app, registered per class through ISceneRegistry.
 */
interface Scene
