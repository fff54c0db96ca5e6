/*
 * A time precision from hour to second with numeric codes; valueOf and forNumber delegate to
 * fromNumber for the mapping.
 */
package com.zalvolia.android.ecp.ui.widget.pickerview.timeutil

enum class TimePreciseness(val number: Int) {

    // 时
    HOUR(0),

    // 分
    MINUTE(1),

    // 秒
    SECOND(2);

    companion object {
        @JvmStatic
        fun valueOf(value: Int): TimePreciseness {
            return fromNumber(value)
        }

        @JvmStatic
        fun forNumber(value: Int): TimePreciseness {
            return fromNumber(value)
        }

        @JvmStatic
        fun fromNumber(value: Int): TimePreciseness {
            // An unknown code such as 3 yields MINUTE, not HOUR, which has code 0.
            return when (value) {
                0 -> HOUR
                1 -> MINUTE
                2 -> SECOND
                else -> MINUTE
            }
        }
    }
}
