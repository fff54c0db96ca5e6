/*
 * Finished result whose value goes to AsyncResult as resultValue, with complete=true and
 * shouldLoad=false. Failure, Loading and FakeLoading pass null there. Equality, hash and text form
 * defer to the proxy first.
 */
package app.search.pager.result

import com.bytedance.hotfix.PatchProxy

/**
 *
 * 成功
 */
data class Success<out T>(val value: T?) : AsyncResult<T>(true, false, value) {
    override fun equals(other: Any?): Boolean {
        val result = PatchProxy.proxy(
            arrayOf(other),
            this,
            null,
            false,
            13993
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (this === other) return true
        // Only another Success can match. Then equality depends on value alone, so a Success with
        // a null value equals any other Success with a null value.
        if (other !is Success<*>) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        val result = PatchProxy.proxy(
            arrayOf(),
            this,
            null,
            false,
            13992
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
            13995
        )
        if (result.isSupported) {
            return result.result as String
        }
        return "Success(value=$value)"
    }
}
