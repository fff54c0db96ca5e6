package com.zalvolia.android.ecp.im.impl.util

import com.google.gson.JsonDeserializer
import com.google.gson.JsonSerializer

/**
 * The ability to serialize IntEnum
 */
interface IntEnumSerializer<T> : JsonSerializer<T>, JsonDeserializer<T> {
    /**
     * Returns the int written to JSON for src.
     */
    fun getValue(src: T): Int

    /**
     * Lists every constant of T.
     */
    fun getValues(): Array<T>
}
