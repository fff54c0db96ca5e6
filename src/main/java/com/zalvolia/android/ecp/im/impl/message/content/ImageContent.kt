/*
 * Image payload adding width and height to the inherited optional file list.
 */
package com.zalvolia.android.ecp.im.impl.message.content

data class ImageContent(
    val width: Int,
    val height: Int
) :
    FileContent()
