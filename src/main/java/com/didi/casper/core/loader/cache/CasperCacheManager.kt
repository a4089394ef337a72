/*
 * Creates the "casper" folder under the context's cache directory. init reads
 * CasperManager.context, so it must run after CasperManager.init, and without a context cacheDir
 * becomes null.
 */
package com.didi.casper.core.loader.cache

import com.didi.casper.core.manager.CasperManager
import java.io.File

/** Casper's local cache: a directory in the app's cache dir, made by init. */
object CasperCacheManager {

    @Volatile
    var cacheDir: File? = null
        private set

    @JvmStatic
    fun init() {
        cacheDir = CasperManager.context?.let { File(it.cacheDir, "casper").apply { mkdirs() } }
    }
}
