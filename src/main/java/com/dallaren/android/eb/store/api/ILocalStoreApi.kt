/*
 * Declares a grouped key-value store in which each value type has a getter that takes a fallback
 * and a matching save overload, and clear acts on a whole group.
 */
package com.dallaren.android.eb.store.api

import android.os.Parcelable
import com.bytedance.news.common.service.manager.IService

interface ILocalStoreApi : IService {
    /**
     * The defaults written here, such as userAssociated = false, are the ones callers get through
     * any implementation, because Kotlin forbids overriding functions from restating them.
     */
    fun getFloat(group: String, key: String, defaultValue: Float, userAssociated: Boolean = false): Float

    fun save(group: String, key: String, value: Float, userAssociated: Boolean = false)

    fun getInt(group: String, key: String, defaultValue: Int, userAssociated: Boolean = false): Int

    fun save(group: String, key: String, value: Int, userAssociated: Boolean = false)

    fun getLong(group: String, key: String, defaultValue: Long, userAssociated: Boolean = false): Long

    fun save(group: String, key: String, value: Long, userAssociated: Boolean = false)

    /**
     * Only the String save accepts null, so save(group, key, null) resolves to it.
     */
    fun getString(group: String, key: String, defaultValue: String?, userAssociated: Boolean = false): String?

    fun save(group: String, key: String, value: String?, userAssociated: Boolean = false)

    fun getBoolean(group: String, key: String, defaultValue: Boolean, userAssociated: Boolean = false): Boolean

    fun save(group: String, key: String, value: Boolean, userAssociated: Boolean = false)

    fun clear(group: String)

    /**
     * clazz is passed explicitly because T is erased at run time and this function is not inline
     * with a reified type.
     */
    fun <T : Parcelable> getParcelable(
        group: String,
        key: String,
        clazz: Class<T>,
        defaultValue: T?,
        userAssociated: Boolean = false
    ): T?

    fun save(group: String, key: String, value: Parcelable, userAssociated: Boolean = false)
}
