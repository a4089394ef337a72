package com.lorretro.libdynamic.casper

import com.didi.casper.core.base.protocol.DynamicProtocol
import com.lorretro.libdynamic.KfDynamicConfig

/** Gives Casper the dynamic library's config. */
class CasperDynamicProvider(val config: KfDynamicConfig) : DynamicProtocol
