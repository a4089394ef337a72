/*
 * Render module contract with one optional setup hook, initTask, that may be left as is.
 */
package com.didi.casper.core.render

interface CARenderModuleProtocol {

    // 初始化任务，默认不做任何事
    fun initTask() {}


}
