/*
 * DisplayPattern chooses whether a time is shown as absolute or relative, and it converts stored
 * ints back to constants. forNumber and valueOf both return the PatchProxy.proxy result when it
 * isSupported. Otherwise 0 maps to ABSOLUTE, 1 to RELATIVE, and anything else, for example -1,
 * falls back to ABSOLUTE.
 */
package com.zalvolia.android.ecp.calendar.impl.timeutil

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * 相对时间的展示类型 绝对时间/相对时间
 *
 */
enum class DisplayPattern(val number: Int) {
    ABSOLUTE(0),
    RELATIVE(1);
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmStatic
        fun forNumber(value: Int): DisplayPattern {

            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value), null, changeQuickRedirect, true, 2010)
            if (result.isSupported) return result.result as DisplayPattern
            return when (value) {
                0 -> ABSOLUTE
                1 -> RELATIVE
                else -> ABSOLUTE
            }
        }



        @JvmStatic
        fun valueOf(value: Int): DisplayPattern {

            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value), null, changeQuickRedirect, true, 2009)
            if (result.isSupported) return result.result as DisplayPattern
            // valueOf also asks the proxy on behalf of the companion object before mapping, so
            // either of its two proxy calls can decide the returned constant.
            val companionResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value), this, null, false, 2008)
            if (companionResult.isSupported) return companionResult.result as DisplayPattern
            return when (value) {
                0 -> ABSOLUTE
                1 -> RELATIVE
                else -> ABSOLUTE
            }
        }
    }
}
