/*
 * Contract for a dialog request that a scheduler can show, dismiss, pause and resume, ordered by
 * priority and delay and placed by its ShowConfig.
 */
package dialog.api

import android.app.Activity

interface DialogRequest {

    fun show()
    fun dismiss()

    /**
     * 当前是否处于显示状态，不管有没有被遮挡
     */
    val isShowing: Boolean

    val isPersistent: Boolean

    val showConfig: ShowConfig

    fun bindData(data: Any?)

    fun createCustomView(activity: Activity): Any?

    val priority: Priority
    val delay: Long

    fun onPause()
    fun onResume()
}
