/*
 * Holds one rich-text option: text, i18n key, value, action id and a nested set of link URLs, all
 * nullable.
 */
package com.zalvolia.android.ecp.im.impl.richtext

data class Option(
    val text:String?,
    val textI18nKey:String?,
    val value:String?,
    val url:Url?,
    val optionActionId:String?
){
    data class Url(
        val url:String?,
        val iosUrl:String?,
        val androidUrl:String?,
        val pcUrl:String?
    )
}
