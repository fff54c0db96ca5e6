package app.chat.room.listener;

import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.im.impl.chat.ui.activity.ChatRoomActivity;

public final class ChatRoomStateObserver implements Observer {
    public final ChatRoomActivity activity;

    public ChatRoomStateObserver(ChatRoomActivity chatRoomActivity) {
        this.activity = chatRoomActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ChatRoomActivity chatRoomActivity = this.activity;
        // The value must be a non-null Boolean; unboxing null throws. True hides the empty state
        // and false shows it.
        Boolean bool = (Boolean) obj;
        if (!PatchProxy.proxy(new Object[]{chatRoomActivity, bool}, null, null, true, 9082).isSupported) {
            chatRoomActivity.setEmptyStateVisible(!bool.booleanValue());
        }
    }
}
