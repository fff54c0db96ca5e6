/*
 * Stores key-value settings in named groups, each backed by a KeyValueStore from
 * StoreFactoryDelegator. Stores are opened lazily and kept in an LRU cache of eight. Every getter
 * and save can append the current user id to the key, which keeps a value separate per user within
 * the same group. getSp is synchronized on the instance, so a cache lookup and the put after it
 * act as one step and a group's store is not opened twice at once.
 */
package com.dallaren.android.eb.store

import android.os.Parcelable
import android.util.LruCache
import app.kv.KeyValueStore
import app.base.store.ext.getStore
import com.bytedance.edu.store.api.StoreFactoryDelegator
import com.zalvolia.android.ecp.account.api.ICommonUserInfoDelegator
import com.dallaren.android.eb.store.api.ILocalStoreApi

class LocalStoreImpl : ILocalStoreApi {
    private val storeMap = StoreMapCache()

    private fun concatUserId(originKey: String): String {
        // For example, key "theme" with user id 42 becomes "theme42". The id is read on each call,
        // so the key follows whichever user is current.
        return "$originKey${ICommonUserInfoDelegator.currentUserId()}"
    }

    @Synchronized
    private fun getSp(group: String): KeyValueStore = storeMap.get(group) ?: run {
        val result = StoreFactoryDelegator.getStore(group)
        storeMap.put(group, result)
        result
    }

    /**
     * Clears the whole group, including every user's suffixed keys, because they share one store.
     */
    override fun clear(group: String) = getSp(group).clear()

    override fun getBoolean(
        group: String,
        key: String,
        defaultValue: Boolean,
        userAssociated: Boolean
    ): Boolean {
        val realKey = if (userAssociated) concatUserId(key) else key
        return getSp(group).getBoolean(realKey, defaultValue)
    }

    override fun getFloat(
        group: String,
        key: String,
        defaultValue: Float,
        userAssociated: Boolean
    ): Float {
        val realKey = if (userAssociated) concatUserId(key) else key
        return getSp(group).getFloat(realKey, defaultValue)
    }

    override fun getInt(
        group: String,
        key: String,
        defaultValue: Int,
        userAssociated: Boolean
    ): Int {
        val realKey = if (userAssociated) concatUserId(key) else key
        return getSp(group).getInt(realKey, defaultValue)
    }

    override fun getLong(
        group: String,
        key: String,
        defaultValue: Long,
        userAssociated: Boolean
    ): Long {
        val realKey = if (userAssociated) concatUserId(key) else key
        return getSp(group).getLong(realKey, defaultValue)
    }

    override fun <T : Parcelable> getParcelable(
        group: String,
        key: String,
        clazz: Class<T>,
        defaultValue: T?,
        userAssociated: Boolean
    ): T? {
        val realKey = if (userAssociated) concatUserId(key) else key
        // clazz tells the store which Parcelable type to rebuild. defaultValue comes back when the
        // key is absent.
        return getSp(group).getParcelable(realKey, clazz, defaultValue)
    }

    override fun getString(
        group: String,
        key: String,
        defaultValue: String?,
        userAssociated: Boolean
    ): String? {
        val realKey = if (userAssociated) concatUserId(key) else key
        return getSp(group).getString(realKey, defaultValue)
    }

    override fun save(group: String, key: String, value: String?, userAssociated: Boolean) {
        val realKey = if (userAssociated) concatUserId(key) else key
        getSp(group).putString(realKey, value)
    }

    override fun save(group: String, key: String, value: Boolean, userAssociated: Boolean) {
        val realKey = if (userAssociated) concatUserId(key) else key
        getSp(group).putBoolean(realKey, value)
    }

    override fun save(group: String, key: String, value: Int, userAssociated: Boolean) {
        val realKey = if (userAssociated) concatUserId(key) else key
        getSp(group).putInt(realKey, value)
    }

    override fun save(group: String, key: String, value: Long, userAssociated: Boolean) {
        val realKey = if (userAssociated) concatUserId(key) else key
        getSp(group).putLong(realKey, value)
    }

    override fun save(group: String, key: String, value: Float, userAssociated: Boolean) {
        val realKey = if (userAssociated) concatUserId(key) else key
        getSp(group).putFloat(realKey, value)
    }

    override fun save(group: String, key: String, value: Parcelable, userAssociated: Boolean) {
        val realKey = if (userAssociated) concatUserId(key) else key
        getSp(group).putParcelable(realKey, value)
    }

    // Keeps at most 8 stores open and closes the ones that get evicted
    private class StoreMapCache : LruCache<String, KeyValueStore>(8) {
        /**
         * LruCache also calls this on explicit remove and when put replaces a key (evicted is
         * false then), and the old store is closed in those cases too.
         */
        override fun entryRemoved(evicted: Boolean, key: String, oldValue: KeyValueStore?, newValue: KeyValueStore?) {
            super.entryRemoved(evicted, key, oldValue, newValue)
            oldValue?.close()
        }
    }

}
