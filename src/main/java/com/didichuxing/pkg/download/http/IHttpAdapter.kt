package com.didichuxing.pkg.download.http

/** The HTTP adapter a host may give the package downloader. */
interface IHttpAdapter
