/*
 * DatePreciseness chooses day or month precision and maps stored ints back to constants through
 * two static lookups. Both lookups first try PatchProxy.proxy and use its result when isSupported.
 * Otherwise 0 gives DAY, 1 gives MONTH and any other value falls back to DAY.
 */
package com.zalvolia.android.ecp.calendar.impl.timeutil

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * Date精度选择 日/月
 *
 */
enum class DatePreciseness(val number: Int) {
    DAY(0),
    MONTH(1);
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmStatic
        fun forNumber(value: Int): DatePreciseness {

            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value), null, changeQuickRedirect, true, 2006)
            if (result.isSupported) return result.result as DatePreciseness
            return when (value) {
                0 -> DAY
                1 -> MONTH
                else -> DAY
            }
        }



        @JvmStatic
        fun valueOf(value: Int): DatePreciseness {

            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value), null, changeQuickRedirect, true, 2005)
            if (result.isSupported) return result.result as DatePreciseness
            // Unlike forNumber, valueOf makes a second proxy call on the companion instance before
            // mapping. For value 7 with neither call supported, it reaches the when below and
            // returns DAY.
            val companionResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value), this, null, false, 2003)
            if (companionResult.isSupported) return companionResult.result as DatePreciseness
            return when (value) {
                0 -> DAY
                1 -> MONTH
                else -> DAY
            }
        }
    }
}
