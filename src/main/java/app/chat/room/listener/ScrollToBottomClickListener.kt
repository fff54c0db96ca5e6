/*
 * Handles the scroll-to-bottom button in the chat room by loading newer messages or scrolling
 * down.
 */
package app.chat.room.listener

import android.view.View
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.im.impl.chat.ui.activity.ChatRoomActivity

// 到底部按钮
class ScrollToBottomClickListener(val activity: ChatRoomActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (PatchProxy.proxy(arrayOf(activity, v), null, null, true, 9062).isSupported) {
            return
        }
        if (activity.viewModel.hasNewer()) { // 底部还有未加载的消息时，先加载
            activity.viewModel.loadNewer("scroll_to_bottom")
        } else {
            // Scrolling happens only when everything newer is already loaded. In the loading
            // branch, this click does not scroll.
            activity.chatScrollHelper.scrollToBottom()
        }
    }
}
