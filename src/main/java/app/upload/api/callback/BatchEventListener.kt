/*
 * Callback contract through which a batch reports its failure, total size, completion and keyed
 * results.
 */
package app.upload.api.callback

interface BatchEventListener {
    fun onBatchFailure(code: Int, message: String?)
    fun onBatchSize(total: Long)
    fun onBatchFinished()
    fun onBatchResult(key: String?, value: String?)
}
