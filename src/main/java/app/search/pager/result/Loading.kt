/*
 * In-progress result with an optional value, which defaults to null. It tells AsyncResult
 * complete=false and shouldLoad=false and passes a null resultValue. Equality, hash and text form
 * defer to the proxy first, and otherwise depend on value alone.
 */
package app.search.pager.result

import com.bytedance.hotfix.PatchProxy

/**
 *
 * 加载中状态
 */
data class Loading<out T>(val value: T? = null) : AsyncResult<T>(false, false, null) {
    override fun equals(other: Any?): Boolean {
        val result = PatchProxy.proxy(
            arrayOf(other),
            this,
            null,
            false,
            13986
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (this === other) return true
        // The type check means a Loading never equals a FakeLoading or a Success with the same
        // value.
        if (other !is Loading<*>) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        val result = PatchProxy.proxy(
            arrayOf(),
            this,
            null,
            false,
            13985
        )
        if (result.isSupported) {
            return result.result as Int
        }
        // A null value hashes to 0, the same as a Loading with no value given.
        return value?.hashCode() ?: 0
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(
            arrayOf(),
            this,
            null,
            false,
            13988
        )
        if (result.isSupported) {
            return result.result as String
        }
        return "Loading(value=$value)"
    }
}
