/*
 * Confirm action of the dissolve-group dialog. It closes the dialog, marks the activity as having
 * handled the dissolve, and logs the step. It then asks ConversationManager to dissolve the
 * activity's conversation, passing a DissolveGroupCallback bound to the activity for the outcome.
 */
package app.im.settings.click;

import com.bytedance.edu.log.api.LogDelegator;
import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.im.impl.chat.ui.activity.ConversationObserverActivity;
import com.zalvolia.android.ecp.im.impl.chat.ui.activity.DissolveGroupCallback;
import com.zalvolia.android.ecp.im.impl.conversation.ConversationManager;
import com.zalvolia.android.ecp.im.impl.settings.ui.activity.GroupChatSettingsActivity;

import app.dialog.ActionDialog;

public final class DissolveGroupConfirmListener implements ActionDialog.ButtonClickListener {

    public final GroupChatSettingsActivity activity;

    @Override
    public final void onClick(ActionDialog actionDialog, int i) {
        ConversationObserverActivity activity = this.activity;
        if (!PatchProxy.proxy(new Object[]{activity, actionDialog, new Integer(i)}, null, null, true, 10872).isSupported) {
            // The dialog is dismissed before the second PatchProxy check, so it closes even if
            // that check stops the dissolve from running.
            actionDialog.dismiss();
            if (!PatchProxy.proxy(new Object[0], activity, null, false, 9140).isSupported) {
                // The flag is set before the request is sent, so it is already true whenever the
                // callback runs.
                activity.setDissolveHandled(true);
                LogDelegator.INSTANCE.d(activity.getLogTag(), "dissolveGroup:");
                ConversationManager.INSTANCE.dissolveGroup(activity.getConversation(), new DissolveGroupCallback(activity));
            }
        }
    }

    public DissolveGroupConfirmListener(GroupChatSettingsActivity groupChatSettingsActivity) {
        this.activity = groupChatSettingsActivity;
    }
}
