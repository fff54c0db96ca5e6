package com.zalvolia.android.ecp.app.settings.impl.viewmodel

/**
 * The cache row's state on the settings screen: 0 a clearable cache of the size [text], 1 clearing,
 * 2 nothing to clear, 3 the size still being calculated.
 */
class CacheClearBean(val status: Int, cacheSize: String = "") {
    val text: String = cacheSize
}
