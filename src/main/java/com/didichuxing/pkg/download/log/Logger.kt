package com.didichuxing.pkg.download.log

/** The logger a host gives the package downloader. */
interface Logger
