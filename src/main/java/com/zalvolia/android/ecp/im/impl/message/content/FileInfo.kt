/*
 * Gson model of one attached file's metadata, where the JSON keys mime, remoteURL and type fill
 * renamed properties.
 */
package com.zalvolia.android.ecp.im.impl.message.content

import com.google.gson.annotations.SerializedName

data class FileInfo(
        val displayType: String,
        val md5: String,
        @SerializedName("mime") val mimeType: String,
        val length: Long,
        @SerializedName("remoteURL") val remoteUrl: String,
        @SerializedName("type") val fileType: String
)
