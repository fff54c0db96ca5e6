/*
 * Click handler for the exit-group entry that chooses between two dialogs. If the current user is
 * the group master and the activity's member list has more than one entry, it shows only a notice
 * with an OK button. Otherwise it shows a cancelable confirmation naming the group, whose exit
 * action is handled by ExitGroupConfirmListener.
 */
package app.im.settings.click;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.im.impl.conversation.ConversationManager;
import com.zalvolia.android.ecp.im.impl.settings.ui.activity.GroupChatSettingsActivity;

import app.dialog.ActionDialog;
import app.dialog.ButtonStyle;

public final class ExitGroupClickListener implements View.OnClickListener {

    public final GroupChatSettingsActivity activity;
    public final String groupName;

    @Override
    public final void onClick(View view) {
        GroupChatSettingsActivity activity = this.activity;
        String groupName = this.groupName;
        if (!PatchProxy.proxy(new Object[]{activity, groupName, view}, null, null, true, 10857).isSupported) {
            // The group owner has to hand over the group before leaving while other members remain.
            if (ConversationManager.INSTANCE.isGroupMaster(activity.getConversation()) && activity.members.size() > 1) {
                ActionDialog.Builder builder = new ActionDialog.Builder(activity);
                builder.setMessage(R.string.im_dialog_conversation_transfer_tip);
                builder.addActionRes(R.string.im_ok, ButtonStyle.WHITE_BOTTOM, DismissDialogListener.INSTANCE);
                builder.create().show();
                // Returning here keeps the exit confirmation from being built after the notice.
                return;
            }
            ActionDialog.Builder builder = new ActionDialog.Builder(activity);
            builder.setCancelable(true);
            builder.setTitle(R.string.im_dialog_exit_group_title);
            // The group name captured when this listener was created is formatted into the message
            // string.
            builder.setMessage(activity.getString(R.string.im_dialog_exit_group_content, groupName));
            builder.addActionRes(R.string.im_cancel, ButtonStyle.WHITE_LEFT_BOTTOM_ALT, DismissDialogListenerSecond.INSTANCE);
            builder.addActionRes(R.string.im_exit, new DangerRoundedStyle(), new ExitGroupConfirmListener(activity));
            builder.create().show();
        }
    }

    public ExitGroupClickListener(GroupChatSettingsActivity activity, String groupName) {
        this.activity = activity;
        this.groupName = groupName;
    }
}
