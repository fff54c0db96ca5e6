package app.chat.room.listener;

import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.im.impl.chat.ui.activity.ChatRoomActivity;

public final class ChatRoomNetworkObserver implements Observer {
    public final ChatRoomActivity activity;

    public ChatRoomNetworkObserver(ChatRoomActivity chatRoomActivity) {
        this.activity = chatRoomActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ChatRoomActivity chatRoomActivity = this.activity;
        // The value must be a non-null Boolean; unboxing null throws. True (network available) hides
        // the network error bar and false shows it.
        Boolean available = (Boolean) obj;
        if (!PatchProxy.proxy(new Object[]{chatRoomActivity, available}, null, null, true, 9082).isSupported) {
            chatRoomActivity.setNetworkErrorVisible(!available.booleanValue());
        }
    }
}
