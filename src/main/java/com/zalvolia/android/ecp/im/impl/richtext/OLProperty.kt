/*
 * Holds an ordered list's numbering style and start number, both nullable; the style is stored as
 * an integer code.
 */
package com.zalvolia.android.ecp.im.impl.richtext

import com.zalvolia.android.ecp.im.impl.util.IntEnumSerializer
import com.google.gson.annotations.JsonAdapter

data class OLProperty(
    val type: Type?,
    val start: Int?
) {
    @JsonAdapter(Type::class)
    enum class Type(val value: Int) : IntEnumSerializer<Type> {
        NUMBER(0),
        LOWERCASE_A(1),
        UPPERCASE_A(2),
        LOWERCASE_ROMAN(3),
        UPPERCASE_ROMAN(4),
        NONE(5),
        /**
         * The semicolon ends the constant list so the override members can follow it.
         */
        ;

        override fun getValue(src: Type): Int = src.value
        override fun getValues(): Array<Type> = values()
    }
}
