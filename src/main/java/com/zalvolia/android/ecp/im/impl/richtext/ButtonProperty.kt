/*
 * Immutable holder for a rich-text button's settings; every top-level field is nullable, so an
 * attribute with no value stays null instead of taking a default.
 */
package com.zalvolia.android.ecp.im.impl.richtext

data class ButtonProperty(val actionId: String?,
                          val disable: Boolean?,
                          val active: Boolean?,
                          val confirm: Confirm?,
                          val loading: Loading?,
                          val isLoading: Boolean?,
                          val mode: String?) {
    /**
     * Texts for the loading states: the begin, success and fail strings are required, while each
     * matching i18n key may be null.
     */
    data class Loading(val begin: String,
                       val success: String,
                       val fail: String,
                       val beginI18nKey: String?,
                       val successI18nKey: String?,
                       val failI18nKey: String?)
}
