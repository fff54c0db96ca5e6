/*
 * Checks the collection given at construction and treats a null or zero-element collection as
 * invalid.
 */
package com.bytedance.edu.mvrx.ext.network

class ValidateEmptyCollectionData(private val data: Collection<*>?) : () -> Boolean {

    /**
     * 返回值表示数据是否非法，
     * [true] 表示非法，
     * [false] 表示合法
     */
    override fun invoke(): Boolean {
        return data.isNullOrEmpty()
    }
}
