/*
 * Click handler that brings the chat room to its newest content. When the view model reports
 * hasNewer, it calls jumpToNewest through the view model. Otherwise the activity just scrolls its
 * list to the bottom.
 */
package app.chat.room.listener;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.im.impl.chat.ui.activity.ChatRoomActivity;

public final class ChatRoomMenuClickListener implements View.OnClickListener {
    public final ChatRoomActivity activity;

    public ChatRoomMenuClickListener(ChatRoomActivity chatRoomActivity) {
        this.activity = chatRoomActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ChatRoomActivity chatRoomActivity = this.activity;
        if (!PatchProxy.proxy(new Object[]{chatRoomActivity, view}, null, null, true, 9098).isSupported) {
            if (chatRoomActivity.getViewModel().hasNewer()) {
                chatRoomActivity.getViewModel().jumpToNewest();
            } else {
                chatRoomActivity.scrollToBottom();
            }
        }
    }
}
