/*
 * A date precision that stores a number; the companion maps numbers back to values, and valueOf
 * and forNumber behave the same.
 */
package com.zalvolia.android.ecp.ui.widget.pickerview.timeutil

/**
 * 日期精度类型
 */
enum class DatePreciseness(val number: Int) {

    // 天
    DAY(0),

    // 月
    MONTH(1);

    companion object {
        @JvmStatic
        fun valueOf(value: Int): DatePreciseness {
            // Any number other than 0 or 1, such as 5, maps to DAY instead of failing.
            return when (value) {
                0 -> DAY
                1 -> MONTH
                else -> DAY
            }
        }

        @JvmStatic
        fun forNumber(value: Int): DatePreciseness {
            return when (value) {
                0 -> DAY
                1 -> MONTH
                else -> DAY
            }
        }
    }
}
