/*
 * Declares a source of the scene map, where each Class key is paired with one Scene.
 */
package com.didi.sdk.app.scene

interface ISceneRegistry {
    fun getSceneMap(): Map<Class<*>, Scene>
}
