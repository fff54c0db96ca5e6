package app.download.callback

/**
 * Full lifecycle: start, progress as an Int, then success, exception or cancellation.
 */
interface DownloadCallback {

    fun onStart()

    /**
     * 下载成功回调
     * @param path path
     * @param isCache 是否是缓存组的文件
     */

    fun onSuccess(path: String, isCache: Boolean)

    /**
     * @param progress progress
     *
     */
    fun onProgress(progress: Int)

    fun onException(exception: Exception)

    fun onCancelled()
}
