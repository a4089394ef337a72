/*
 * Fixed values for offline package downloading: update and debug endpoints, three hosts, cache
 * directory and file names, and error codes labeled by their comments.
 */
package com.didichuxing.pkg.download.config

object PkgConstant {
    const val INTERVAL = 60
    const val UPDATE_API_URL = "/pkgs/getUpdates"
    const val DEBUG_API_URL = "/debug"
    /**
     * Pre-release, debug and production hosts have no trailing slash, while the API paths above
     * start with one.
     */
    const val UPDATE_HOST_PRE = "https://offline-pkg-pre.example"
    const val UPDATE_HOST_DEBUG = "https://offline-pkg-dev.example"
    const val UPDATE_HOST = "https://offline-pkg.example"

    const val CACHE_DIR = "pkgdownload"
    const val TEMP_CACHE_DIR = "pkgsdownload_temp"
    const val LOG_NAME = "pkgdownload"
    const val LOCAL_ZIP_NAME = "pkgs.zip"
    const val LOCAL_CONFIG_NAME = "offline_pkg.conf"

    /**
     * Each numeric code is a distinct negative value, so callers can tell the errors apart.
     */
    const val HTTP_ERROR_CODE = -39977 // 网络请求出错

    const val ERROR_HIT_ZIP_NO_EXISTS = -59977 // 命中离线包zip不存在
    const val ERROR_HIT_ZIP_NO_LATEST = -29977 // 离线包zip不是最新
    const val ERROR_HIT_ZIP = -9977 // 离线包命中
    const val ERROR_IO_ZIP_CODE = -49977 // 离线包 down 错误
    /**
     * These string labels pair with the numeric codes just above them.
     */
    const val ERROR_IO_ZIP = "error_io_zip"
    const val ERROR_MERGE_ZIP_CODE = -19977 // 离线包合并错误
    const val ERROR_MERGE_ZIP = "error_merge_zip"
    const val ERROR_UNZIP = -39978 // 离线包解压错误

    const val ERROR_DELETE_ZIP = -39979 // 离线包删除错误

}
