/*
 * Holds the one file entry that Gson reads from the JSON key "image".
 */
package com.zalvolia.android.ecp.im.impl.message.content

data class FileList(val image: FileInfo)
