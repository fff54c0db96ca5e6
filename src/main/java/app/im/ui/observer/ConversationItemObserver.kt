/*
 * Applies each conversation snapshot from ConversationItemRepository to an IMFragment. The items
 * go to the adapter's asyncDiff first, then the loading and empty views are set from the event and
 * from whether the list is empty. An empty list stops the read-info updater and a non-empty one
 * launches it. The tab red point is computed last, from conversationData.conversations rather than
 * from the displayed items.
 */
package app.im.ui.observer

import android.view.View
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.im.impl.IMTabPageSpecImpl
import com.zalvolia.android.ecp.im.impl.conversation.ConversationDataSource
import com.zalvolia.android.ecp.im.impl.conversation.ConversationItemRepository
import com.zalvolia.android.ecp.im.impl.init.IMInitImpl
import com.zalvolia.android.ecp.im.impl.ui.fragment.IMFragment
import com.zalvolia.android.ecp.ui.widget.EmptyStatus

class ConversationItemObserver(private val fragment: IMFragment) : ConversationItemRepository.Observer {

    /**
     * 会话数据有更新，刷新会话列表
     */
    override suspend fun onChanged(conversationItemData: ConversationItemRepository.ConversationItemData) {
        val proxy = PatchProxy.proxy(
            arrayOf(conversationItemData),
            this,
            null,
            false,
            10944
        )
        if (proxy.isSupported) {
            return
        }

        LogDelegator.d(
            "IMFragment",
            "conversationItemObserver: $conversationItemData"
        )
        // Without an adapter the whole update is skipped, the red point included.
        val adapter = fragment.adapter ?: return
        adapter.asyncDiff(conversationItemData.conversationItems)
        // The loading view is shown on QUERYING before the emptiness check, so for a non-empty
        // list the else branch may hide it again in the same call.
        if (conversationItemData.conversationData.event == ConversationDataSource.Event.QUERYING) {
            IMFragment.getBindingOf(fragment).loadingView.showLoading()
        }
        if (conversationItemData.conversationItems.isEmpty()) {
            // Before IMInitImpl reports initialized, an empty list leaves the empty view as it is,
            // though the read-info updater is still stopped.
            if (IMInitImpl.inited()) {
                val empty = IMFragment.getBindingOf(fragment).emptyView
                empty.visibility = View.VISIBLE
                empty.setStatus(EmptyStatus.Status.STATUS_EMPTY)
            }
            IMFragment.getReadInfoUpdaterOf(fragment).stop()
        } else {
            // Each view is changed only when it is VISIBLE, so repeated non-empty snapshots leave
            // hidden views untouched.
            if (IMFragment.getBindingOf(fragment).loadingView.visibility == View.VISIBLE) {
                IMFragment.getBindingOf(fragment).loadingView.hideLoading()
            }
            if (IMFragment.getBindingOf(fragment).emptyView.visibility == View.VISIBLE) {
                IMFragment.getBindingOf(fragment).emptyView.visibility = View.GONE
            }
            IMFragment.getReadInfoUpdaterOf(fragment).launch()
        }
        // 刷新 Tab 红点
        IMTabPageSpecImpl.updateRedPoint(conversationItemData.conversationData.conversations)
    }
}
