/*
 * Length levels with numeric codes; valueOf and forNumber both delegate to fromNumber, so the
 * mapping there governs all three.
 */
package com.zalvolia.android.ecp.ui.widget.pickerview.timeutil

enum class LengthType(val number: Int) {

    // 长
    LONG(0),

    // 短
    SHORT(1),

    // 最短
    MIN(2);

    companion object {
        @JvmStatic
        fun valueOf(value: Int): LengthType = fromNumber(value)

        @JvmStatic
        fun forNumber(value: Int): LengthType = fromNumber(value)

        @JvmStatic
        fun fromNumber(value: Int): LengthType {
            // Any code outside 0 to 2 resolves to LONG.
            return when (value) {
                0 -> LONG
                1 -> SHORT
                2 -> MIN
                else -> LONG
            }
        }
    }
}
