/*
 * Describes one rich-text media item: its file details, crypto token, local paths, inline image
 * bytes, size in pixels and URL. Every field may be null, and the file source is an enum stored as
 * an integer code.
 */
package com.zalvolia.android.ecp.im.impl.richtext

import com.zalvolia.android.ecp.im.impl.util.IntEnumSerializer
import com.google.gson.annotations.JsonAdapter
import okio.ByteString

data class MediaProperty(
    val key: String?,
    val name: String?,              // 文件名字
    val size: Int?,                 // 文件 size
    val mime: String?,              // MIME-Type
    val source: Source?,            // 文件来源（飞书/未知）
    val image: Image?,
    val duration: Int?,
    val fsUnit: String?,
    val cryptoToken: String?,
    val compressPath: String?,
    val originPath: String?,
    val imageData: ByteString?,
    val width: Int?,
    val height: Int?,
    val url: String?
) {
    /**
     * Gson uses the enum class itself as the adapter; getValue gives each constant's integer, for
     * example LARK to 1.
     */
    @JsonAdapter(Source::class)
    enum class Source(val value: Int) : IntEnumSerializer<Source> {
        UNKNOWN(0), LARK(1),
        ;

        override fun getValue(src: Source) = src.value
        override fun getValues() = values()
    }
}
