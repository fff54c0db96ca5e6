/*
 * LengthType selects a long, short or minimal form for describing a length of time. valueOf and
 * forNumber each let PatchProxy.proxy answer first and otherwise delegate to fromNumber, which is
 * the only place holding the mapping. A new constant therefore needs just one new branch there.
 */
package com.zalvolia.android.ecp.calendar.impl.timeutil

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * 时间长度描述的类型
 *
 */
enum class LengthType(val number: Int) {
    LONG(0),
    SHORT(1),
    MIN(2);

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmStatic
        fun valueOf(value: Int): LengthType {

            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value), null, changeQuickRedirect, true, 2020)
            if (result.isSupported) return result.result as LengthType
            // This second proxy call, bound to the companion, runs only in valueOf, so forNumber
            // and valueOf can differ when a proxy result is supported.
            val companionResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value), this, null, false, 2019)
            if (companionResult.isSupported) return companionResult.result as LengthType
            return fromNumber(value)
        }




        @JvmStatic
        fun forNumber(value: Int): LengthType {

            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value), null, changeQuickRedirect, true, 2022)
            if (result.isSupported) return result.result as LengthType
            return fromNumber(value)
        }



        /**
         * fromNumber has no proxy check. 0, 1 and 2 map to LONG, SHORT and MIN, and any other
         * value, such as 5, falls back to LONG.
         */
        @JvmStatic
        fun fromNumber(value: Int): LengthType {
            return when (value) {
                0 -> LONG
                1 -> SHORT
                2 -> MIN
                else -> LONG
            }
        }
    }
}
