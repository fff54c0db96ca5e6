package app.download.callback

/**
 * Reduced form that reports only the outcome: a path or an exception.
 */
interface SimpleDownloadCallback {


    /**
     * 下载成功回调
     * @param path path
     * @param isCache 是否是缓存组的文件
     */
    fun onSuccess(path: String, isCache: Boolean)

    fun onException(exception: Exception)


}
