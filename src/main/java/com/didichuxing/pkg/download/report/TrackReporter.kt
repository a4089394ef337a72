/*
 * Builds trackers and event payloads for the offline package engine. track creates a PTracker with
 * a fixed engine name and version. The start and end helpers report through such a tracker and
 * attach the current xenv under o_xenv.
 */
package com.didichuxing.pkg.download.report

import android.text.TextUtils
import com.didi.crossplatform.track.PTracker
import com.didi.crossplatform.track.model.EngineItem
import com.didi.crossplatform.track.model.TrackInfo
import com.didichuxing.pkg.download.core.PkgDownloadManager
import java.util.HashMap

internal object TrackReporter {

    internal fun trackNoPkgCommonEngineStart(track: PTracker, indicator: EngineItem.CommonIndicator) {
        // A fresh map is built on each call, so events never share payloads.
        var map = HashMap<String, Any>()
        map["o_xenv"] = PkgDownloadManager.getInstance().getXenv()
        track.trackStart(indicator, map)
    }

    internal fun trackNoPkgCommonEngineEnd(track: PTracker,
                         indicator: EngineItem.CommonIndicator,
                         success: Boolean,
                         errorMsg: String = "",
                        errorCode: Int = 0) {
        var map = HashMap<String, Any>()
        map["o_xenv"] = PkgDownloadManager.getInstance().getXenv()
        track.trackEnd(indicator, success, errorMsg, errorCode, map)
    }

    internal fun track( moduleName: String? = null, moduleVersion: String? = null, resource: String? = null): PTracker {
        val item = TrackInfo()
        item.engineName = "Offline"
        item.engineVersion = "1.2.0"
        // Null or empty arguments are skipped, so TrackInfo keeps its own values for those fields.
        if (!TextUtils.isEmpty(moduleName)) item.moduleName = moduleName
        if (!TextUtils.isEmpty(moduleVersion))
            item.moduleVersion = moduleVersion
        if (!TextUtils.isEmpty(resource))
            item.resource = resource

        return PTracker(item)
    }

    internal fun getExtraMap(pkgType: String?): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        // The non-null assertion runs only after the empty check has ruled out null.
        if (!TextUtils.isEmpty(pkgType)) map["o_pkgtype"] = pkgType!!
        map["o_xenv"] = PkgDownloadManager.getInstance().getXenv()
        return map
    }
}
