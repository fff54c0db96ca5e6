/*
 * Turns adapter selection callbacks into activity actions. Picking at-all or a single user ends
 * the picker through activity.returnSelectedIds. A selection change marks the member in the view
 * model and then restyles the confirm button and the selected-count text from getSelectedUserIds.
 * Each callback is first offered to PatchProxy.
 */
package im.input.at.userlist

import androidx.core.content.ContextCompat
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.im.impl.input.at.AtUserListActivity

/**
 * 选择事件处理
 */
class AtUserSelectionHandler(private val activity: AtUserListActivity) : AtUserAdapter.SelectionListener {

    override fun onAtAllSelected() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 10016).isSupported) return
        // -1 is the id sent to mean every member.
        activity.returnSelectedIds(longArrayOf(-1L))
    }

    override fun onSelectChanged(uid: Long, selected: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>(uid, (if (selected) 1 else 0).toByte()), this, null, false, 10015).isSupported) return

        // 更新对应成员的选中状态
        val viewModel = activity.viewModel
        if (!PatchProxy.proxy(arrayOf<Any?>(uid, (if (selected) 1 else 0).toByte()), viewModel, null, false, 10049).isSupported) {
            // Only the first member with this uid changes; nothing happens when members has no
            // value or has no match.
            viewModel.members.value?.firstOrNull { it.uid == uid }?.selected = selected
        }

        // 刷新确认按钮与已选数量
        val confirmView = activity.binding.tvOperation
        val selectedIds = activity.viewModel.getSelectedUserIds()
        // A null id list fails size == 0 and takes the else branch, which formats the count with
        // null.
        val text = if (selectedIds?.size == 0) {
            activity.binding.tvOperation
                .setTextColor(ContextCompat.getColor(activity.application, R.color.ecp_common_text_2))
            activity.binding.tvTotal.text = activity.getString(R.string.im_selected_count, 0)
            activity.getString(R.string.im_at_single_select)
        } else {
            activity.binding.tvOperation
                .setTextColor(ContextCompat.getColor(activity.application, R.color.ecp_common_primary_7))
            activity.binding.tvTotal.text =
                activity.getString(R.string.im_selected_count, activity.viewModel.getSelectedUserIds()?.size)
            activity.getString(R.string.global_confirm)
        }
        confirmView.text = text
    }

    override fun onUserClicked(uid: Long) {
        if (PatchProxy.proxy(arrayOf<Any?>(uid), this, null, false, 10017).isSupported) return
        activity.returnSelectedIds(longArrayOf(uid))
    }

}
