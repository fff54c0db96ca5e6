/*
 * Resends a message when a button of its action dialog is clicked.
 */
package im.message.retry

import app.im.readindex.MessageModel
import app.dialog.ActionDialog
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.im.impl.chat.item.base.model.UserMsgItem
import com.zalvolia.android.ecp.im.impl.conversation.ConversationUtils
import com.zalvolia.android.ecp.im.impl.message.MessageSender

class RetryClickListener(
    private val conversation: MessageModel,
    private val item: UserMsgItem<*>
) : ActionDialog.ButtonClickListener {
    override fun onClick(dialog: ActionDialog, which: Int) {
        if (PatchProxy.proxy(arrayOf(conversation, item, dialog, which), null, null, true, 8378).isSupported) return
        // The dialog is dismissed first, then the item's message is resent in the conversation
        // looked up by the stored conversationId; the body ignores which, so every button retries.
        dialog.dismiss()
        MessageSender.retry(ConversationUtils.getConversation(conversation.conversationId), item.message)
    }
}
