package com.bytedance.edu.mvrx.ext.network

class ValidateNullReceiver(private val value: Any?) : () -> Boolean {

    /**
     * 返回值表示数据是否非法，
     * [true] 表示非法，
     * [false] 表示合法
     */
    override fun invoke(): Boolean {
        // Only null is illegal, so empty strings or collections pass here.
        return value == null
    }
}
