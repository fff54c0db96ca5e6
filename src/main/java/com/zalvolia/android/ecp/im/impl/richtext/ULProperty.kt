/*
 * Holds an optional list marker type, which Gson reads and writes as an integer through the enum's
 * own adapter methods.
 */
package com.zalvolia.android.ecp.im.impl.richtext

import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.im.impl.util.IntEnumSerializer
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.annotations.JsonAdapter

data class ULProperty(
    val type: Type?,
) {
    /**
     * Each constant keeps a fixed integer, for example SQUARE is 2.
     */
    @JsonAdapter(Type::class)
    enum class Type(val value: Int) : IntEnumSerializer<Type> {
        DISC(0),

        CIRCLE(1),

        SQUARE(2),

        NONE(3),
        ;

        /**
         * These two give the constant list and the constant-to-integer mapping.
         */
        override fun getValues(): Array<Type> = values()
        override fun getValue(src: Type): Int = src.value

        /**
         * Both directions hand this constant, the value and the Gson context to the IMApiHelper
         * int enum helpers.
         */
        override fun serialize(src: Type, typeOfSrc: java.lang.reflect.Type, context: JsonSerializationContext): JsonElement {
            return IMApi.IMApiHelper.serializeIntEnum(this, src, typeOfSrc, context)
        }

        override fun deserialize(element: JsonElement, type: java.lang.reflect.Type, context: JsonDeserializationContext): Type {
            return IMApi.IMApiHelper.deserializeIntEnum(this, element, type, context)
        }
    }
}
