package com.zalvolia.android.ecp.im.impl.media

import java.io.Serializable

/**
 * An image or a video on the device (as MediaLoadTask reads it from the media store) to pick and
 * send: its name, local file, size in bytes, last change, size in pixels (as the attachment's ext
 * keeps them, in text), its kind ([TYPE_IMAGE] or [TYPE_VIDEO]) and, for a video, its duration.
 */
class MediaInfo(
    val fileName: String?,
    val filePath: String,
    val fileSize: Long,
    val fileLastModified: Long,
    width: String?,
    height: String?,
    val mediaType: Int
) : Serializable {
    val fileWidth: String = width.orEmpty()
    val fileHeight: String = height.orEmpty()
    var videoDuration: Long = 0L

    val isVideo: Boolean get() = mediaType == TYPE_VIDEO

    companion object {
        const val TYPE_IMAGE = 4097
        const val TYPE_VIDEO = 4098
    }
}
