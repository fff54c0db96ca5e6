/*
 * An absolute or relative display pattern keyed by number; the two companion lookups are identical
 * and never throw.
 */
package com.zalvolia.android.ecp.ui.widget.pickerview.timeutil

/**
 * 展示样式
 */
enum class DisplayPattern(val number: Int) {

    // 绝对时间
    ABSOLUTE(0),

    // 相对时间
    RELATIVE(1);

    companion object {

        @JvmStatic
        fun valueOf(value: Int): DisplayPattern {
            // Unknown numbers, for example 7, fall back to ABSOLUTE.
            return when (value) {
                0 -> ABSOLUTE
                1 -> RELATIVE
                else -> ABSOLUTE
            }
        }

        @JvmStatic
        fun forNumber(value: Int): DisplayPattern {
            return when (value) {
                0 -> ABSOLUTE
                1 -> RELATIVE
                else -> ABSOLUTE
            }
        }
    }
}
