package com.zalvolia.android.ecp.app.downloader.impl.utils

/**
 * The downloader's md5 helpers; their members are written as extensions (Md5UtilHex.kt).
 */
internal object Md5Util
