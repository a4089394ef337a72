/*
 * Sets Hummer up for Casper by reporting the start, initialising the namespace with the component
 * registration callback, registering CAHummerRenderEngine, and then reporting the end as a
 * success. init must run before any CACasperManager is constructed, because a manager captures the
 * engine class at construction.
 */
package com.didi.casper.hummermodule

import com.didi.casper.core.manager.CasperManager
import com.didi.casper.core.render.CARenderModuleProtocol
import com.didi.hummer.HummerSDK
import com.didi.hummer.registry.ComponentRegistry

/**
 * Casper's Hummer render module. init registers the Hummer engine config under the Casper
 * namespace, so every Hummer context it creates gets the components of ComponentRegistry, makes
 * CAHummerRenderEngine Casper's render engine, and reports that config update through
 * CAHummerOmegaReporter.
 */
class CasperHummerModule : CARenderModuleProtocol {

    fun init() {
        CAHummerOmegaReporter.reportConfigUpdateStart()
        HummerSDK.init(CASPER_HUMMER_CONFIG_NAMESPACE) { ComponentRegistry.registerComponents(it) }
        CasperManager.registerRenderEngine(CAHummerRenderEngine::class.java)
        CAHummerOmegaReporter.reportConfigUpdateEnd(true, null)
    }
}
