package com.peltelin.driver

import com.lorretro.libdynamic.KfDynamicConfig

/** The driver app's bridge for dynamic pages. */
class DynamicBridgeImpl : KfDynamicConfig.BridgeDelegate
