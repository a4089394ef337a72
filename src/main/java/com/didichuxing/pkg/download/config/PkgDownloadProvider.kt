/*
 * Service provider contract through which the host app gives the download module its context,
 * environment, logging and network values. The nullable getters mark values that may be absent.
 */
package com.didichuxing.pkg.download.config

import android.app.Application
import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface
import com.didichuxing.pkg.download.http.IHttpAdapter
import com.didichuxing.pkg.download.log.Logger

@ServiceProviderInterface
interface PkgDownloadProvider {

    fun getApplication(): Application

    fun getXenv(): String

    fun getLogger(): Logger

    fun getCityId(): String?

    fun getToken(): String?

    fun getHttpAdapter(): IHttpAdapter?

}
