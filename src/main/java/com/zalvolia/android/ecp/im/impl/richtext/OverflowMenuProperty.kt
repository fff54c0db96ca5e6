/*
 * Menu state: action id, non-null option list, optional confirm, and nullable disable and loading
 * flags.
 */
package com.zalvolia.android.ecp.im.impl.richtext

data class OverflowMenuProperty(
    val actionId: String?,
    val optionsList: List<Option>,
    val confirm:Confirm?,
    val disable:Boolean?,
    val isLoading:Boolean?
)
