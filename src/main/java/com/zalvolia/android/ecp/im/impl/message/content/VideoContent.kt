/*
 * Video payload whose "__files" key holds the video file and cover image.
 */
package com.zalvolia.android.ecp.im.impl.message.content

import com.google.gson.annotations.SerializedName

data class VideoContent(
        @SerializedName("__files") val videoList: VideoList
)
