/*
 * Handles the message-remind switch on the chat settings screen. It asks ConversationManager to
 * turn reminders for the activity's conversation on or off to match the new checked state, with a
 * RemindSwitchCallback bound to the activity for the outcome.
 */
package app.im.settings.click;

import android.widget.CompoundButton;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.im.impl.conversation.ConversationManager;
import com.zalvolia.android.ecp.im.impl.settings.ui.activity.ChatSettingsActivity;
import com.zalvolia.android.ecp.im.impl.settings.ui.activity.RemindSwitchCallback;

public final class MessageRemindSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final ChatSettingsActivity activity;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ChatSettingsActivity activity = this.activity;
        // The checked state is boxed as a Byte of 1 or 0 for the PatchProxy argument array.
        if (!PatchProxy.proxy(new Object[]{activity, compoundButton, new Byte(isChecked ? (byte) 1 : (byte) 0)}, null, null, true, 10843).isSupported) {
            ConversationManager.INSTANCE.openMsgRemindingOrClose(activity.getConversation(), isChecked, new RemindSwitchCallback(activity));
        }
    }

    public MessageRemindSwitchListener(ChatSettingsActivity chatSettingsActivity) {
        this.activity = chatSettingsActivity;
    }
}
