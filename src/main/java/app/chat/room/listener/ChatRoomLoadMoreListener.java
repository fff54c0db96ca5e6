package app.chat.room.listener;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.im.impl.chat.ui.activity.ChatRoomActivity;

import g.v.a.b.b.a.f_2;
import g.v.a.b.b.c.e_2;

public final class ChatRoomLoadMoreListener implements e_2 {
    public final ChatRoomActivity activity;

    public ChatRoomLoadMoreListener(ChatRoomActivity chatRoomActivity) {
        this.activity = chatRoomActivity;
    }

    @Override // g.v.a.b.b.c.e_2
    public final void h(f_2 refreshEvent) {
        ChatRoomActivity chatRoomActivity = this.activity;
        ChatRoomActivity.ChatRoomLauncher chatRoomLauncher = ChatRoomActivity.launcher;
        if (!PatchProxy.proxy(new Object[]{chatRoomActivity, refreshEvent}, null, null, true, 9110).isSupported) {
            chatRoomActivity.getViewModel().onLoadMore("refresh");
        }
    }
}
