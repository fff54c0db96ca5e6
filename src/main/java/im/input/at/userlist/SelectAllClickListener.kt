/*
 * Handles the bottom operation button. When at-all selection mode is on and at least one user is
 * selected, it returns those ids to the caller. Otherwise it flips the view model's atAllSelected
 * LiveData, which turns that mode on or off.
 */
package im.input.at.userlist

import android.view.View
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.im.impl.input.at.AtUserListActivity

/**
 * 全选点击监听器
 */
class SelectAllClickListener(private val activity: AtUserListActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity, view), null, null, true, 10034).isSupported) return
        val selectedIds = activity.viewModel.getSelectedUserIds()
        if (activity.viewModel.isAtAllSelected() && selectedIds?.isNotEmpty() == true) {
            activity.returnSelectedIds(selectedIds.toLongArray())
        } else {
            val viewModel = activity.viewModel
            if (!PatchProxy.proxy(arrayOf<Any?>(), viewModel, null, false, 10045).isSupported) {
                val selectMode = viewModel.atAllSelected
                // !! throws if atAllSelected has no value yet.
                selectMode.value = !selectMode.value!!
            }
        }
    }

}
