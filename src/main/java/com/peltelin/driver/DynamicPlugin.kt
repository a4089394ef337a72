package com.peltelin.driver

import com.lorretro.libdynamic.KfDynamicConfig

/** The driver app's plugins for dynamic pages. */
class DynamicPlugin : KfDynamicConfig.PluginDelegate
