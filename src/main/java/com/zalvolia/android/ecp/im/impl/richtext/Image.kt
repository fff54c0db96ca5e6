/*
 * Describes an image by key, URLs, optional size and a kind that Gson reads and writes as an
 * integer. The nested enum is its own Gson adapter, and hands all conversion work to IMApiHelper.
 */
package com.zalvolia.android.ecp.im.impl.richtext

import com.zalvolia.android.ecp.im.api.IMApi.IMApiHelper
import com.zalvolia.android.ecp.im.impl.util.IntEnumSerializer
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.annotations.JsonAdapter

data class Image(
    val key: String?,
    val urls: List<String>,
    val width: Int?,
    val height: Int?,
    val type: Type?
) {

    /**
     * The annotation makes Gson use Type itself as the adapter, so the JSON holds the number, such
     * as 2 for ENCRYPTED, and not the constant name.
     */
    @JsonAdapter(Type::class)
    enum class Type(val value: Int) : IntEnumSerializer<Type> {
        /**
         * 正常图片
         */
        NORMAL(1),

        /**
         * 加密图片
         */
        ENCRYPTED(2);

        /**
         * Gives the helper every constant it can match against.
         */
        override fun getValues(): Array<Type> = Type.values()

        /**
         * Maps a constant to its wire number, so NORMAL gives 1.
         */
        override fun getValue(src: Type): Int = src.value

        override fun deserialize(
            json: JsonElement,
            typeOfT: java.lang.reflect.Type,
            context: JsonDeserializationContext
        ): Type {
            // Passes this serializer and Gson's arguments on to the shared helper.
            return IMApiHelper.deserializeIntEnum(this, json, typeOfT, context)
        }

        override fun serialize(
            src: Type,
            typeOfSrc: java.lang.reflect.Type,
            context: JsonSerializationContext
        ): JsonElement {
            return IMApiHelper.serializeIntEnum(this, src, typeOfSrc, context)
        }
    }
}
