/*
 * Handles a click on the confirm button of a swiped member row. It asks ConversationManager to
 * remove that member's uid from the adapter's conversation, then collapses the row at the position
 * captured when the row was bound.
 */
package adapter

import adapter.MemberListAdapter.MemberItem
import android.view.View
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.im.impl.conversation.ConversationManager

class MemberRemoveListener(
    private val adapter: MemberListAdapter,
    private val item: MemberItem,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (PatchProxy.proxy(arrayOf(adapter, item, position, v), null, null, true, 10812).isSupported) return
        ConversationManager.removeMember(
            adapter.conversation,
            arrayListOf(item.uid)
        )
        adapter.applySwipeReset(item, position)
    }
}
