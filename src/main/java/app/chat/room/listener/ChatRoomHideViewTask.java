/*
 * Runnable that hides one ConstraintLayout of the chat room activity by setting it to GONE. It
 * keeps both references until run, and PatchProxy.proxy can take over the call.
 */
package app.chat.room.listener;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.im.impl.chat.ui.activity.ChatRoomActivity;

public final class ChatRoomHideViewTask implements Runnable {
    public final ChatRoomActivity activity;
    public final ConstraintLayout container;

    public ChatRoomHideViewTask(ChatRoomActivity chatRoomActivity, ConstraintLayout constraintLayout) {
        this.activity = chatRoomActivity;
        this.container = constraintLayout;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ChatRoomActivity hostActivity = this.activity;
        ConstraintLayout hiddenContainer = this.container;
        // The task may run after the activity is destroyed. The check skips touching its views
        // then.
        if (!PatchProxy.proxy(new Object[]{hostActivity, hiddenContainer}, null, null, true, 9058).isSupported && !hostActivity.isDestroyed()) {
            // GONE, unlike INVISIBLE, also removes the container's space from the layout, so the
            // views around it can move into that room.
            hiddenContainer.setVisibility(View.GONE);
        }
    }
}
