/*
 * Singleton whose provider is found lazily, once, on the first getXenv call, taking the first
 * registered PkgDownloadProvider; if none is registered that null is kept, and a missing provider
 * or environment gives an empty string.
 */
package com.didichuxing.pkg.download.core

import com.didichuxing.pkg.download.config.PkgDownloadProvider
import java.util.ServiceLoader

/**
 * Plain stand-in for the offline-package download manager: answers from the host's
 * PkgDownloadProvider, found through ServiceLoader (META-INF/services).
 */
class PkgDownloadManager private constructor() {

    private val provider: PkgDownloadProvider? by lazy {
        ServiceLoader.load(PkgDownloadProvider::class.java).firstOrNull()
    }

    /** The provider's environment; empty without a provider. */
    fun getXenv(): String = provider?.getXenv().orEmpty()

    companion object {
        private val INSTANCE = PkgDownloadManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
