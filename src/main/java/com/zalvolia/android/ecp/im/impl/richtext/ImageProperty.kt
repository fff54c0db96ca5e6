/*
 * Holds one image's data: its URLs, token, keys for the original, middle and thumbnail sizes,
 * original size, alt text and optional WebP variants.
 */
package com.zalvolia.android.ecp.im.impl.richtext

data class ImageProperty(
    val urls: List<String>,
    val token: String?,
    val originKey: String?,
    val middleKey: String?,
    val thumbKey: String?,
    val originWidth: Int?,
    val originHeight: Int?,
    val fsUnit: String?,
    val alt: String?,
    val altI18nKey: String?,
    val imgCanPreview: Boolean?,
    val thumbnailWebp: Image?,
    val middleWebp: Image?
)
