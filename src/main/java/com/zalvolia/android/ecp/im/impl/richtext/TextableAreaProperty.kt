/*
 * Holds an optional line count for a text area element.
 */
package com.zalvolia.android.ecp.im.impl.richtext

data class TextableAreaProperty(
    val numberOfLines: Int?,
)
