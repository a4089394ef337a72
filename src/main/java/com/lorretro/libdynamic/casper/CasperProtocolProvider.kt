package com.lorretro.libdynamic.casper

import com.didi.casper.core.base.protocol.BusinessProtocol
import com.lorretro.libdynamic.KfDynamicConfig

/** Gives Casper the business side of the dynamic library's config. */
class CasperProtocolProvider(val config: KfDynamicConfig) : BusinessProtocol
