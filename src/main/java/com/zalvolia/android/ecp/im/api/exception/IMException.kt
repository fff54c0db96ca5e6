package com.zalvolia.android.ecp.im.api.exception

/**
 * Error of the IM module, with the module's error code.
 */
open class IMException(val code: Int, message: String) : Exception(message)
