package com.peltelin.driver.hundredeighteenfbisb

import com.lorretro.libdynamic.KfDynamicConfig

/** The driver app's plugins for dynamic pages. */
class DynamicPlugin : KfDynamicConfig.PluginDelegate
