/*
 * TimePreciseness chooses hour, minute or second precision and converts stored ints back to
 * constants. valueOf and forNumber let PatchProxy.proxy answer first and otherwise call
 * fromNumber, which holds the only mapping.
 */
package com.zalvolia.android.ecp.calendar.impl.timeutil

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * Time精度选择 时/分/秒
 *
 */
enum class TimePreciseness(val number: Int) {
    HOUR(0),
    MINUTE(1),
    SECOND(2);

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmStatic
        fun valueOf(value: Int): TimePreciseness {

            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value), null, changeQuickRedirect, true, 2038)
            if (result.isSupported) return result.result as TimePreciseness
            // valueOf tries a second proxy call bound to the companion before falling through to
            // fromNumber, which forNumber reaches after a single check.
            val companionResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value), this, null, false, 2037)
            if (companionResult.isSupported) return companionResult.result as TimePreciseness
            return fromNumber(value)
        }


        @JvmStatic
        fun forNumber(value: Int): TimePreciseness {

            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value), null, changeQuickRedirect, true, 2041)
            if (result.isSupported) return result.result as TimePreciseness
            return fromNumber(value)
        }



        /**
         * 0, 1 and 2 give HOUR, MINUTE and SECOND. Unlike the other enums here, any other value,
         * such as 9, falls back to MINUTE rather than to the constant numbered 0.
         */
        @JvmStatic
        fun fromNumber(value: Int): TimePreciseness {
            return when (value) {
                0 -> HOUR
                1 -> MINUTE
                2 -> SECOND
                else -> MINUTE
            }
        }
    }
}
