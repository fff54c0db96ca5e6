package com.bytedance.edu.mvrx.ext.network

class ValidateEmptyStringData(private val data: String?) : () -> Boolean {

    /**
     * 返回值表示数据是否非法，
     * [true] 表示非法，
     * [false] 表示合法
     */
    override fun invoke(): Boolean {
        // Null and "" are illegal, but a whitespace-only string like " " passes.
        return data.isNullOrEmpty()
    }
}
