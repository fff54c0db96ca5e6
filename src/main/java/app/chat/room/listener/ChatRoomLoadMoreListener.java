/*
 * Load-more handler for the chat room's refresh layout. Each load-more event asks the activity's
 * view model to loadNewer, tagged with the source "refresh". The refresh counterpart loads older
 * content instead.
 */
package app.chat.room.listener;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.im.impl.chat.ui.activity.ChatRoomActivity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public final class ChatRoomLoadMoreListener implements OnLoadMoreListener {
    public final ChatRoomActivity activity;

    public ChatRoomLoadMoreListener(ChatRoomActivity chatRoomActivity) {
        this.activity = chatRoomActivity;
    }

    @Override // OnLoadMoreListener
    public final void onLoadMore(RefreshLayout refreshEvent) {
        ChatRoomActivity chatRoomActivity = this.activity;
        if (!PatchProxy.proxy(new Object[]{chatRoomActivity, refreshEvent}, null, null, true, 9110).isSupported) {
            chatRoomActivity.getViewModel().loadNewer("refresh");
        }
    }
}
