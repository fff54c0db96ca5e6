/*
 * Loading state that gives AsyncResult the same flags as Loading (complete=false,
 * shouldLoad=false, null resultValue) but is a separate type. Equality, hash and text form defer
 * to the proxy first.
 */
package app.search.pager.result

import com.bytedance.hotfix.PatchProxy

/**
 *
 * 假的Loading
 */
data class FakeLoading<out T>(val value: T? = null) : AsyncResult<T>(false, false, null) {
    override fun equals(other: Any?): Boolean {
        val result = PatchProxy.proxy(
            arrayOf(other),
            this,
            null,
            false,
            13980
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (this === other) return true
        // The type check means a FakeLoading never equals a Loading, even when both carry the same
        // value.
        if (other !is FakeLoading<*>) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        val result = PatchProxy.proxy(
            arrayOf(),
            this,
            null,
            false,
            13979
        )
        if (result.isSupported) {
            return result.result as Int
        }
        // A null value hashes to 0. Otherwise the hash is the value's own hash.
        return value?.hashCode() ?: 0
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(
            arrayOf(),
            this,
            null,
            false,
            13981
        )
        if (result.isSupported) {
            return result.result as String
        }
        return "FakeLoading(value=$value)"
    }
}
