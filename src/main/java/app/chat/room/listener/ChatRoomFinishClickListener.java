/*
 * Click handler that closes its chat room activity by calling finish, whichever view was clicked.
 * When PatchProxy.proxy reports isSupported, finish is not called.
 */
package app.chat.room.listener;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.im.impl.chat.ui.activity.ChatRoomActivity;

public final class ChatRoomFinishClickListener implements View.OnClickListener {
    public final ChatRoomActivity activity;

    public ChatRoomFinishClickListener(ChatRoomActivity chatRoomActivity) {
        this.activity = chatRoomActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ChatRoomActivity chatRoomActivity = this.activity;
        if (!PatchProxy.proxy(new Object[]{chatRoomActivity, view}, null, null, true, 9080).isSupported) {
            chatRoomActivity.finish();
        }
    }
}
