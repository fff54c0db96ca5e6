package app.common.util

import java.io.InputStream

/**
 * Stream and string helpers of the common utilities.
 */
object StringHelpers {
    /**
     * The whole stream read as UTF-8 text; the stream is left open.
     */
    @JvmStatic
    fun streamToString(input: InputStream): String {
        return input.readBytes().toString(Charsets.UTF_8)
    }

    /** Orders two strings, a null one first. */
    @JvmStatic
    fun compareStrings(first: String?, second: String?): Int {
        if (first == null || second == null) return compareValues(first, second)
        return first.compareTo(second)
    }
}
