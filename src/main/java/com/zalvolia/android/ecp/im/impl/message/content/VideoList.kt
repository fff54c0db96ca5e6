package com.zalvolia.android.ecp.im.impl.message.content

import com.google.gson.annotations.SerializedName

/**
 * @Description: 视频列表
 */
data class VideoList(
        @SerializedName("video") val videoInfo: FileInfo,
        @SerializedName("cover") val coverInfo: ImageContent
)
