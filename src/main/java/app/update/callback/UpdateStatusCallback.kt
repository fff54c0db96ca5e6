/*
 * Declares the one callback through which update status changes are delivered.
 */
package app.update.callback

import com.zalvolia.android.ecp.update.api.UpdateStatus

interface UpdateStatusCallback {
    /**
     * 更新发生变化，应该都在[onUpdateStatus]里通知
     * @param status 当前的更新状态
     */
    fun onUpdateStatus(status: UpdateStatus)
}
