/*
 * Observer that ignores the emitted value and calls postImagePreview on the chat room activity it
 * was built with, so every change triggers a preview post. A PatchProxy result that reports
 * isSupported skips that call.
 */
package app.chat.room.listener;

import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.im.impl.chat.ui.activity.ChatRoomActivity;

public final class ChatRoomDataObserver implements Observer  {
    public final ChatRoomActivity activity;

    public ChatRoomDataObserver(ChatRoomActivity chatRoomActivity) {
        this.activity = chatRoomActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ChatRoomActivity chatRoomActivity = this.activity;
        if (!PatchProxy.proxy(new Object[]{chatRoomActivity, obj}, null, null, true, 9072).isSupported) {
            chatRoomActivity.postImagePreview();
        }
    }
}
