package com.didi.casper.core.config

/** The business Casper serves, named by its tenant. */
class CasperBusinessConfig(val tenant: String)
