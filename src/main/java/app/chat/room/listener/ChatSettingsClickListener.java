/*
 * Opens the settings screen for the chat room's conversation when clicked. It reads the
 * conversation id from the activity, looks up that conversation's type through ConversationUtils
 * and chooses a settings activity class from the type. It then starts that activity for a result,
 * with the id as an extra. Two PatchProxy checks can each take over before the lookup: one for the
 * click and one on ChatSettingsActivity.Companion.
 */
package app.chat.room.listener;

import android.content.Intent;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.im.api.IMApi;
import com.zalvolia.android.ecp.im.impl.chat.ui.activity.ChatRoomActivity;
import com.zalvolia.android.ecp.im.impl.conversation.ConversationUtils;
import com.zalvolia.android.ecp.im.impl.settings.ui.activity.ChatSettingsActivity;
import com.zalvolia.android.ecp.im.impl.settings.ui.activity.GroupChatSettingsActivity;
import com.zalvolia.android.ecp.im.impl.settings.ui.activity.SingleChatSettingsActivity;

import app.platform.im.sdk.client.ConversationType;

public final class ChatSettingsClickListener implements View.OnClickListener {
    public final ChatRoomActivity activity;

    public ChatSettingsClickListener(ChatRoomActivity chatRoomActivity) {
        this.activity = chatRoomActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ChatRoomActivity chatRoomActivity = this.activity;
        if (!PatchProxy.proxy(new Object[]{chatRoomActivity, view}, null, null, true, 9081).isSupported) {
            ChatSettingsActivity.Companion companion = ChatSettingsActivity.Companion;
            String conversationId = chatRoomActivity.getConversationId();
            if (!PatchProxy.proxy(new Object[]{chatRoomActivity, conversationId}, companion, null, false, 10836).isSupported) {
                // The settings screen is chosen by conversation type. Any type other than ConversationType.SINGLE_CHAT or
                // ConversationType.GROUP_CHAT falls back to the generic ChatSettingsActivity.
                int conversationType = ConversationUtils.INSTANCE.getConversation(conversationId).getConversationType();
                Class<?> cls;
                if (conversationType == ConversationType.SINGLE_CHAT) {
                    cls = SingleChatSettingsActivity.class;
                } else if (conversationType == ConversationType.GROUP_CHAT) {
                    cls = GroupChatSettingsActivity.class;
                } else {
                    cls = ChatSettingsActivity.class;
                }
                // The intent targets the chosen class using the application context, but it is
                // started from the activity itself.
                Intent intent = new Intent(IMApi.IMApiHelper.getApplication(), cls);
                // The id is passed exactly as read from the activity, under the extra key
                // "ecp.intent.extra.CONVERSATION_ID".
                intent.putExtra("ecp.intent.extra.CONVERSATION_ID", conversationId);
                // With request code 0, the settings screen's result comes back to
                // ChatRoomActivity's onActivityResult with requestCode 0.
                chatRoomActivity.startActivityForResult(intent, 0);
            }
        }
    }
}
