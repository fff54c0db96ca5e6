// Stand-in for the JS bridge SDK's debug logger: the message's parts joined, to the Android log.
package app.tools.log.format

import android.util.Log

object ConcatLogger {
    fun log(tag: String, separator: String, message: String, module: String) {
        Log.d(tag, module + separator + message)
    }
}
