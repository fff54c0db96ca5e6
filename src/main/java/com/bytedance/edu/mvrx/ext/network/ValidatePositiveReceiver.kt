/*
 * Checks whether the integer given at construction is strictly positive.
 */
package com.bytedance.edu.mvrx.ext.network

class ValidatePositiveReceiver(private val value: Int?) : () -> Boolean {

    /**
     * 返回值表示数据是否非法，
     * [true] 表示非法，
     * [false] 表示合法
     */
    override fun invoke(): Boolean {
        return if (value == null) {
            true
        } else {
            // For example, 0 or -3 gives invalid (true), and 1 gives valid (false).
            value <= 0
        }
    }
}
