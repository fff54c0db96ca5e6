/*
 * Lets Gson write a type to JSON and read it back through its int value. An implementer supplies
 * the int for each value and the full array of values. Both directions pass this serializer to
 * IMApi.IMApiHelper.
 */
package com.zalvolia.android.ecp.im.impl.util

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.zalvolia.android.ecp.im.api.IMApi
import java.lang.reflect.Type

/**
 * The ability to serialize IntEnum
 */
interface IntEnumSerializer<T> : JsonSerializer<T>, JsonDeserializer<T> {
    fun getValue(src: T): Int

    fun getValues(): Array<T>

    override fun serialize(src: T, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        IMApi.IMApiHelper.serializeIntEnum(this, src, typeOfSrc, context)

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): T =
        IMApi.IMApiHelper.deserializeIntEnum(this, json, typeOfT, context)
}
