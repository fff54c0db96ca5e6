/*
 * Declares a typed key-value storage contract: a put and a get for each value type, where each get
 * takes a default for absent keys, plus storing Parcelables by their class, clearing, and closing.
 * getString always returns a non-null String, even though its default may be null.
 */
package app.kv

import android.os.Parcelable

interface KeyValueStore {
    fun putString(key: String, value: String?)
    fun getString(key: String, defValue: String?): String
    fun putBoolean(key: String, value: Boolean)
    fun getBoolean(key: String, defaultVal: Boolean): Boolean
    fun putInt(key: String, value: Int)
    fun getInt(key: String, defValue: Int): Int
    fun putLong(key: String, value: Long)
    fun getLong(key: String, defValue: Long): Long
    fun putFloat(key: String, value: Float)
    fun getFloat(key: String, defValue: Float): Float
    fun putStringSet(key: String, value: Set<String>)
    fun getStringSet(key: String, defValue: Set<String>): Set<String>
    fun putParcelable(key: String, value: Parcelable)
    fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>, defValue: T?): T?
    fun clear()
    fun close()
}
