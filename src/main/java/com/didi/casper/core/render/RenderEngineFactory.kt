/*
 * Creates a render engine by reflection, returning null instead of throwing.
 */
package com.didi.casper.core.render

import com.didi.casper.core.base.protocol.CasperLogger

/**
 * 根据Class创建RenderEngine实例，如果反射报错则交由CasperLogger处理并返回null
 */
internal fun newRenderEngineInstance(clazz: Class<*>?): CARenderEngineProtocol? {
    // A null class or an instance that is not a render engine gives null without logging; only
    // thrown errors are logged.
    return runCatching { clazz?.newInstance() as? CARenderEngineProtocol }
        .onFailure { CasperLogger.logError(it) }
        .getOrNull()
}
