package app.chat.room.listener;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.im.impl.chat.ui.activity.ChatRoomActivity;

import g.v.a.b.b.a.f_2;
import g.v.a.b.b.c.g_2;

public final class ChatRoomRefreshListener implements g_2 {
    public final ChatRoomActivity activity;

    public ChatRoomRefreshListener(ChatRoomActivity chatRoomActivity) {
        this.activity = chatRoomActivity;
    }

    @Override // g.v.a.b.b.c.g_2
    public final void c(f_2 refreshEvent) {
        ChatRoomActivity chatRoomActivity = this.activity;
        ChatRoomActivity.ChatRoomLauncher chatRoomLauncher = ChatRoomActivity.launcher;
        if (!PatchProxy.proxy(new Object[]{chatRoomActivity, refreshEvent}, null, null, true, 9068).isSupported) {
            chatRoomActivity.getViewModel().onRefresh("refresh");
        }
    }
}
