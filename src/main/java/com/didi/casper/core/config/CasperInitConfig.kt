package com.didi.casper.core.config

import android.content.Context

/** What Casper starts with: the app context and the business it serves. */
class CasperInitConfig(val context: Context?, val businessConfig: CasperBusinessConfig)
