/*
 * Failed result holding the throwable and an optional value. It tells AsyncResult complete=true
 * and shouldLoad=true, and passes a null resultValue, so value is kept only in this class.
 */
package app.search.pager.result

import com.bytedance.hotfix.PatchProxy

/**
 *
 * 失败
 */
data class Failure<out T>(val error: Throwable, val value: T?) : AsyncResult<T>(true, true, null) {
    override fun equals(other: Any?): Boolean {
        val result = PatchProxy.proxy(
            arrayOf(other),
            this,
            null,
            false,
            13976
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        // No identity check and no value comparison. Two failures are equal when their errors
        // share class, message and top stack frame, even if they are distinct instances.
        if (other !is Failure<*>) return false

        return error::class == other.error::class &&
                error.message == other.error.message &&
                error.stackTrace.firstOrNull() == other.error.stackTrace.firstOrNull()
    }

    override fun hashCode(): Int {
        val result = PatchProxy.proxy(
            arrayOf(),
            this,
            null,
            false,
            13974
        )
        if (result.isSupported) {
            return result.result as Int
        }
        // The hash uses the same three parts as equals, so equal failures hash alike. A null
        // message or an empty stack trace enters as null.
        return arrayOf(
            error::class,
            error.message,
            error.stackTrace.firstOrNull()
        ).contentHashCode()
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(
            arrayOf(),
            this,
            null,
            false,
            13977
        )
        if (result.isSupported) {
            return result.result as String
        }
        // The text starts with "Fail(", not the class name.
        return "Fail(error=$error, value=$value)"
    }
}
