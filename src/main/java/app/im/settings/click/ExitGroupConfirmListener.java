/*
 * Confirm action of the exit-group dialog. It dismisses the dialog and logs the step under the
 * activity's tag. It then asks ConversationManager to leave the activity's conversation, passing
 * an ExitGroupCallback bound to the activity for the result.
 */
package app.im.settings.click;

import com.bytedance.edu.log.api.LogDelegator;
import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.im.impl.chat.ui.activity.ConversationObserverActivity;
import com.zalvolia.android.ecp.im.impl.chat.ui.activity.ExitGroupCallback;
import com.zalvolia.android.ecp.im.impl.conversation.ConversationManager;
import com.zalvolia.android.ecp.im.impl.settings.ui.activity.GroupChatSettingsActivity;

import app.dialog.ActionDialog;

public final class ExitGroupConfirmListener implements ActionDialog.ButtonClickListener {

    public final GroupChatSettingsActivity activity;

    @Override
    public final void onClick(ActionDialog actionDialog, int i) {
        // The settings activity is used through its ConversationObserverActivity type, which
        // provides getLogTag and getConversation here.
        ConversationObserverActivity activity = this.activity;
        if (!PatchProxy.proxy(new Object[]{activity, actionDialog, new Integer(i)}, null, null, true, 10870).isSupported) {
            // Dismissal comes before the second PatchProxy check, so the dialog closes even when
            // that check stops the exit request.
            actionDialog.dismiss();
            if (!PatchProxy.proxy(new Object[0], activity, null, false, 9135).isSupported) {
                LogDelegator.INSTANCE.d(activity.getLogTag(), "exitGroup:");
                ConversationManager.INSTANCE.exitGroup(activity.getConversation(), new ExitGroupCallback(activity));
            }
        }
    }

    public ExitGroupConfirmListener(GroupChatSettingsActivity groupChatSettingsActivity) {
        this.activity = groupChatSettingsActivity;
    }
}
