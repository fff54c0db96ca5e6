/*
 * Holds the Gson-mapped properties of a select-menu element. Type is read from an integer code
 * through its own JsonAdapter, which maps 0, 1 and 2 to UNKNOWN, STATIC and PERSON.
 */
package com.zalvolia.android.ecp.im.impl.richtext

import com.zalvolia.android.ecp.im.impl.util.IntEnumSerializer
import com.google.gson.annotations.JsonAdapter

data class SelectMenuProperty(
    val type: Type?,
    val actionId: String?,
    val placeHolder: String?,
    val placeHolderI18nKey: String?,
    val initialOption: String?,
    val optionsList: List<Option>,
    val confirm: Confirm?,
    val disable: Boolean?,
    val isLoading: Boolean?
) {
    @JsonAdapter(Type::class)
    enum class Type(val value: Int): IntEnumSerializer<Type> {
        UNKNOWN(0), STATIC(1), PERSON(2);

        override fun getValues(): Array<Type> = values()

        override fun getValue(src: Type): Int = src.value
    }
}
