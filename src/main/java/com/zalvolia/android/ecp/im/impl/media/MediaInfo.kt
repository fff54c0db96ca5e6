package com.zalvolia.android.ecp.im.impl.media

/**
 * A picked image or video to send: its local file, its size in pixels (as the attachment's ext
 * keeps them, in text) and, for a video, its duration.
 */
class MediaInfo(
    val filePath: String,
    val fileWidth: String,
    val fileHeight: String,
    val videoDuration: Long = 0L
)
