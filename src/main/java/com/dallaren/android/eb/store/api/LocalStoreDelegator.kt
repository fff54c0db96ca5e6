/*
 * Exposes the ILocalStoreApi service as a singleton whose implementation is looked up once through
 * AppUtils.getServiceImpl on first use. Every getter, save overload, clear and getParcelable
 * forwards its arguments and result unchanged, so the group, key and userAssociated flag reach the
 * implementation exactly as given. Two put helpers add other method names and route back through
 * the matching save overloads.
 */
package com.dallaren.android.eb.store.api

import android.os.Parcelable
import app.support.utils.AppUtils

object LocalStoreDelegator : ILocalStoreApi {
    private val delegate = AppUtils.getServiceImpl(ILocalStoreApi::class.java)

    /**
     * No default is restated on these overrides, yet calling getFloat(group, key, 1f) here still
     * passes userAssociated = false, which is taken from the interface.
     */
    override fun getFloat(group: String, key: String, defaultValue: Float, userAssociated: Boolean): Float {
        return delegate.getFloat(group, key, defaultValue, userAssociated)
    }

    override fun save(group: String, key: String, value: Float, userAssociated: Boolean) {
        delegate.save(group, key, value, userAssociated)
    }

    override fun getInt(group: String, key: String, defaultValue: Int, userAssociated: Boolean): Int {
        return delegate.getInt(group, key, defaultValue, userAssociated)
    }

    override fun save(group: String, key: String, value: Int, userAssociated: Boolean) {
        delegate.save(group, key, value, userAssociated)
    }

    override fun getLong(group: String, key: String, defaultValue: Long, userAssociated: Boolean): Long {
        return delegate.getLong(group, key, defaultValue, userAssociated)
    }

    override fun save(group: String, key: String, value: Long, userAssociated: Boolean) {
        delegate.save(group, key, value, userAssociated)
    }

    override fun getString(group: String, key: String, defaultValue: String?, userAssociated: Boolean): String? {
        return delegate.getString(group, key, defaultValue, userAssociated)
    }

    override fun save(group: String, key: String, value: String?, userAssociated: Boolean) {
        delegate.save(group, key, value, userAssociated)
    }

    override fun getBoolean(group: String, key: String, defaultValue: Boolean, userAssociated: Boolean): Boolean {
        return delegate.getBoolean(group, key, defaultValue, userAssociated)
    }

    override fun save(group: String, key: String, value: Boolean, userAssociated: Boolean) {
        delegate.save(group, key, value, userAssociated)
    }

    override fun clear(group: String) {
        delegate.clear(group)
    }

    override fun <T : Parcelable> getParcelable(
        group: String,
        key: String,
        clazz: Class<T>,
        defaultValue: T?,
        userAssociated: Boolean
    ): T? {
        return delegate.getParcelable(group, key, clazz, defaultValue, userAssociated)
    }

    override fun save(group: String, key: String, value: Parcelable, userAssociated: Boolean) {
        delegate.save(group, key, value, userAssociated)
    }

    /**
     * save under the name several callers use.
     */
    fun putBoolean(group: String, key: String, value: Boolean, userAssociated: Boolean = false) {
        // This calls the save declared above rather than the delegate directly, so the Boolean
        // overload is picked by the static type of value.
        save(group, key, value, userAssociated)
    }

    fun putString(group: String, key: String, value: String?, userAssociated: Boolean = false) {
        // With a null value this resolves to the String? save, the only save overload that accepts
        // null.
        save(group, key, value, userAssociated)
    }
}
