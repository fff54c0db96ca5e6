package app.common.util

import java.io.InputStream

/**
 * Stream helpers of the common utilities.
 */
object CoroutineUtils {
    /**
     * The whole stream read as UTF-8 text; the stream is left open.
     */
    @JvmStatic
    fun streamToString(input: InputStream): String {
        return input.readBytes().toString(Charsets.UTF_8)
    }
}
