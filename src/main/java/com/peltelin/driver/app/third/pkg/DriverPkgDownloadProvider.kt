/*
 * Answers the package downloader's questions from app-wide services. It supplies the application,
 * a fixed environment name, an empty logger, and the current driver's city and token. No HTTP
 * adapter is supplied.
 */
package com.peltelin.driver.app.third.pkg

import android.app.Application
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.DriverInfoService
import com.didichuxing.pkg.download.config.PkgDownloadProvider
import com.didichuxing.pkg.download.http.IHttpAdapter
import com.didichuxing.pkg.download.log.Logger

/**
 * The app's provider for the offline-package downloader, registered in META-INF/services. City and
 * token are read from the logged-in driver at each call.
 */
class DriverPkgDownloadProvider : PkgDownloadProvider {

    /**
     * Needs ContextProviderService to hold the Application, as DriverApplication.onCreate arranges
     * first. Otherwise the cast throws.
     */
    override fun getApplication() = ContextProviderService.getInstance().appContext as Application

    override fun getXenv() = XENV

    // Logger declares no members, so there is nothing for ErrorLogger to write.
    override fun getLogger() = object : Logger {}

    override fun getCityId(): String? = DriverInfoService.getInstance().registeredCity

    override fun getToken(): String? = DriverInfoService.getInstance().token

    override fun getHttpAdapter(): IHttpAdapter? = null

    /**
     * A compile-time constant, so every call returns the same environment name.
     */
    companion object {
        /** The environment this build of the app runs in. */
        const val XENV = "release"
    }
}
