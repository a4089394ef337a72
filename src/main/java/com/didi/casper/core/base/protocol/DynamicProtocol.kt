package com.didi.casper.core.base.protocol

/** The protocol a dynamic provider registers under with CasperManager. */
interface DynamicProtocol
