/*
 * Callback that receives progress as a Long value on each update.
 */
package app.env.callback

interface ProgressListener {
    fun onProgress(progress: Long)
}
