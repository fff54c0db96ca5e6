/*
 * Reloads the view model's conversation by its conversationId through ConversationUtils whenever
 * the observed Boolean changes. It then redraws the whole member list, unless the chat is a single
 * chat or at-all selection mode is on. Each step is first offered to PatchProxy, and the step is
 * skipped when PatchProxy reports it as supported.
 */
package im.input.at.userlist

import androidx.lifecycle.Observer
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.im.impl.conversation.ConversationUtils
import com.zalvolia.android.ecp.im.impl.input.at.AtUserListActivity

/**
 * 会话状态观察者 - 重新获取会话信息并在需要时刷新列表
 */
class AtAllPermissionObserver(private val activity: AtUserListActivity) : Observer<Boolean> {

    override fun onChanged(t: Boolean?) {
        val boolean = t as Boolean
        if (PatchProxy.proxy(arrayOf<Any?>(activity, boolean), null, null, true, 10035).isSupported) return

        // 重新获取会话信息
        val viewModel = activity.viewModel
        if (!PatchProxy.proxy(arrayOf<Any?>(), viewModel, null, false, 10052).isSupported) {
            viewModel.conversation = ConversationUtils.getConversation(viewModel.conversationId)
        }

        // 根据会话类型决定是否刷新适配器
        if (!activity.viewModel.isSingleChat() && !activity.viewModel.isAtAllSelected()) {
            activity.adapter?.notifyDataSetChanged()
        }
    }

}
