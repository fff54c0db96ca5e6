/*
 * Holds an optional time in milliseconds since 1970 and an optional format string.
 */
package com.zalvolia.android.ecp.im.impl.richtext

data class TimeProperty(
    val millisecondSince1970: Long?,
    val format: String?,
)
