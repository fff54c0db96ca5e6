/*
 * Callback contract for one task, reporting download info, failures with an error code, a token
 * and a progress total.
 */
package app.upload.api.callback

import com.zalvolia.android.ecp.model.DownloadInfo

interface TaskEventListener {
    fun onTaskInfo(info: DownloadInfo?)
    fun onTaskFailed(errorCode: Int, error: String)
    fun onTokenReady(token: String)
    fun onTaskProgress(total: Long)
}
