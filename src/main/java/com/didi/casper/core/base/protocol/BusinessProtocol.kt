package com.didi.casper.core.base.protocol

/** The protocol a business provider registers under with CasperManager. */
interface BusinessProtocol
