/*
 * Holds a link's URLs (general, per-platform and special), each one nullable.
 */
package com.zalvolia.android.ecp.im.impl.richtext

data class LinkProperty(
    val url: String?,
    val iosUrl: String?,
    val androidUrl: String?,
    val pcUrl: String?,
    val specialUrl: SpecialURL?
)
