/*
 * One option with action parameters, disable and selected flags, content, and selected and total
 * counts, all nullable.
 */
package com.zalvolia.android.ecp.im.impl.richtext

data class ProgressSelectOptionProperty(
    val actionId:String?,
    val actionParamName:String?,
    val actionParamValue:String?,
    val disable:Boolean?,
    val selected:Boolean?,
    val optionCase:String?,
    val content:String?,
    val numberOfSelected:Int?,
    val numberOfTotal:Int?
)
