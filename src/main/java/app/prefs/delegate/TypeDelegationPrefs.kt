/*
 * Reads and writes typed values in a KeyValueStore through Kotlin property delegation. PrefValue
 * picks the store call from the runtime type of the default on reads and of the new value on
 * writes, covering String, Int, Long, Boolean, Float and string sets. Subclasses change only the
 * key: the user and member variants append the provider's id to a prefix, so each id gets its own
 * entry. The Parcelable variants send values through putParcelable and getParcelable instead. A
 * provider must be given before any variant keyed on it is read or written.
 */
package app.prefs.delegate

import android.os.Parcelable
import app.kv.KeyValueStore
import kotlin.reflect.KProperty

/**
 * 包含userId & memberId的存储
 *
 * 1. 自动写入当前用户/职能的key的值
 * 2. 支持多种 可存储的 数据类型
 */
abstract class TypeDelegationPrefs(
    private val prefs: KeyValueStore,
    protected val userIdProvider: (() -> String)? = null,
    private val memberIdProvider: (() -> String)? = null
) {

    /**
     * Base delegate whose key is used exactly as given; subclasses override getKey to scope it.
     */
    open inner class PrefValue<T>(private val key: String, val defaultValue: T) {
        open fun getKey(): String = key

        @Suppress("UNCHECKED_CAST")
        open operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
            // The branch follows defaultValue's runtime type, not T, so a default of 0 reads
            // through getInt; the result is then cast to T without a check.
            return when (defaultValue) {
                is String -> prefs.getString(getKey(), defaultValue)
                is Int -> prefs.getInt(getKey(), defaultValue)
                is Long -> prefs.getLong(getKey(), defaultValue)
                is Boolean -> prefs.getBoolean(getKey(), defaultValue)
                is Float -> prefs.getFloat(getKey(), defaultValue)
                is Set<*> -> prefs.getStringSet(getKey(), defaultValue as Set<String>)
                else -> throw IllegalStateException("not support type ${defaultValue!!.javaClass}")
            } as T
        }

        open operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            // Dispatches on the new value's own type; a Set is written as Set<String> without
            // checking its elements.
            when (value) {
                is String -> prefs.putString(getKey(), value)
                is Int -> prefs.putInt(getKey(), value)
                is Long -> prefs.putLong(getKey(), value)
                is Boolean -> prefs.putBoolean(getKey(), value)
                is Float -> prefs.putFloat(getKey(), value)
                is Set<*> -> prefs.putStringSet(getKey(), value as Set<String>)
                else -> throw IllegalStateException("not support type ${defaultValue!!.javaClass}")
            }
        }
    }

    inner class PrefUserKey<T>(private val prefix: String, defaultValue: T) : PrefValue<T>(prefix, defaultValue) {
        override fun getKey(): String {
            // With prefix "tab_" and user id "7", the key is "tab_7"; a null provider makes every
            // read and write throw IllegalArgumentException.
            return "$prefix${userIdProvider?.invoke() ?: throw IllegalArgumentException("[PrefUserKey] should use after [TypeDelegationPrefs.userId] imps") }"
        }
    }

    inner class PrefMemberKey<T>(private val prefix: String, defaultValue: T) : PrefValue<T>(prefix, defaultValue) {
        override fun getKey(): String {
            // Same scheme as PrefUserKey, but the suffix comes from the member id provider.
            return "$prefix${memberIdProvider?.invoke() ?: throw IllegalArgumentException("[PrefMemberKey] should use after [TypeDelegationPrefs.memberId] imps") }"
        }
    }

    inner class PrefParcelableUserKey<T: Parcelable>(key: String, private val parcelableClass: Class<T>, defaultValue: T) : PrefValue<T>(key, defaultValue) {
        override fun getKey(): String {
            // The key is this fixed prefix followed by the user id.
            return "splash_image_info${userIdProvider?.invoke() ?: throw IllegalArgumentException("[PrefParcelableUserKey] should use after [TypeDelegationPrefs.userId] imps")}"
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            if (value is Parcelable) {
                // The value is stored as a Parcelable under the user-scoped key.
                prefs.putParcelable(getKey(), value as Parcelable)
            } else {
                super.setValue(thisRef, property, value)
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: Any?, property: KProperty<*>): T {
            return if (defaultValue is Parcelable) {
                // Reads back through parcelableClass and falls back to defaultValue.
                prefs.getParcelable(getKey(), parcelableClass, defaultValue) as T
            } else {
                super.getValue(thisRef, property)
            }
        }
    }

    inner class PrefParcelableMemberKey<T: Parcelable>(key: String, private val parcelableClass: Class<T>, defaultValue: T) : PrefValue<T>(key, defaultValue) {
        override fun getKey(): String {
            // The key is this fixed prefix followed by the member id; a missing provider throws as
            // in the other keyed variants.
            return "float_view_task${memberIdProvider?.invoke() ?: throw IllegalArgumentException("[PrefParcelableMemberKey] should use after [TypeDelegationPrefs.memberId] imps")}"
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            if (value is Parcelable) {
                prefs.putParcelable(getKey(), value as Parcelable)
            } else {
                super.setValue(thisRef, property, value)
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: Any?, property: KProperty<*>): T {
            return if (defaultValue is Parcelable) {
                prefs.getParcelable(getKey(), parcelableClass, defaultValue) as T
            } else {
                super.getValue(thisRef, property)
            }
        }
    }
}
