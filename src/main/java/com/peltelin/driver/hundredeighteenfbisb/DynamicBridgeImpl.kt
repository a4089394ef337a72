package com.peltelin.driver.hundredeighteenfbisb

import com.lorretro.libdynamic.KfDynamicConfig

/** The driver app's bridge for dynamic pages. */
class DynamicBridgeImpl : KfDynamicConfig.BridgeDelegate
