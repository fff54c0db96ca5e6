/*
 * Gson-mapped message payload whose optional "__files" key carries attached file metadata.
 */
package com.zalvolia.android.ecp.im.impl.message.content

import com.google.gson.annotations.SerializedName

open class FileContent(
        @SerializedName("__files") val fileList: FileList? = null
)
