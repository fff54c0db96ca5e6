/*
 * Size classes of a sheet against screen height, used to pick animation length.
 */
package com.zalvolia.android.ecp.ui.dialog

enum class AnimationStyle {
    Height,
    Middle,
    Low
}
