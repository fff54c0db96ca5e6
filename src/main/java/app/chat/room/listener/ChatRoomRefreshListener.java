/*
 * Refresh handler for the chat room's refresh layout. Each refresh asks the activity's view model
 * to loadOlder with the source tag "refresh", the opposite direction from the load-more listener.
 * PatchProxy.proxy can skip the call.
 */
package app.chat.room.listener;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.im.impl.chat.ui.activity.ChatRoomActivity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class ChatRoomRefreshListener implements OnRefreshListener {
    public final ChatRoomActivity activity;

    public ChatRoomRefreshListener(ChatRoomActivity chatRoomActivity) {
        this.activity = chatRoomActivity;
    }

    @Override // OnRefreshListener
    public final void onRefresh(RefreshLayout refreshEvent) {
        ChatRoomActivity chatRoomActivity = this.activity;
        if (!PatchProxy.proxy(new Object[]{chatRoomActivity, refreshEvent}, null, null, true, 9068).isSupported) {
            chatRoomActivity.getViewModel().loadOlder("refresh");
        }
    }
}
