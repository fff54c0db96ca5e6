/*
 * Holds a time picker's optional settings: action id, placeholder, initial time, confirm, disabled
 * and loading state.
 */
package com.zalvolia.android.ecp.im.impl.richtext

data class TimePickerProperty(
    val actionId: String?,
    val placeHolder: String?,
    val placeHolderI18nKey: String?,
    val initialTime: String?,
    val confirm: Confirm?,
    val disable: Boolean?,
    val isLoading: Boolean?,
)
