/*
 * Holds optional minimum and maximum pick counts; either may be null.
 */
package com.zalvolia.android.ecp.im.impl.richtext

data class SelectProperty(
    val minPickNum: Int?,
    val maxPickNum: Int?,
)
