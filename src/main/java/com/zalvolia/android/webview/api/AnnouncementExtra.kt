/*
 * Serializable pair of a mutable announcement ID and a notice type string.
 */
package com.zalvolia.android.webview.api

import java.io.Serializable

data class AnnouncementExtra(
    var announcementID: Long,
    val roleNoticeType: String
) : Serializable
