/*
 * Dialog button handler that dismisses the dialog and deletes the activity's conversation through
 * ConversationManager. It then finishes the activity with result code 3.
 */
package app.chat.room.listener

import app.dialog.ActionDialog
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.im.impl.chat.ui.activity.ConversationObserverActivity
import com.zalvolia.android.ecp.im.impl.conversation.ConversationManager

class DeleteConversationListener(val activity: ConversationObserverActivity<*>) : ActionDialog.ButtonClickListener {

    override fun onClick(dialog: ActionDialog, which: Int) {
        if (PatchProxy.proxy(arrayOf(activity, dialog, which), null, null, true, 9131).isSupported) {
            return
        }
        dialog.dismiss()
        ConversationManager.deleteConversation(activity.conversationId)
        // The result is set before finish() so it reaches the launching activity. Which button was
        // pressed is not checked.
        activity.setResult(3)
        activity.finish()
    }

}
