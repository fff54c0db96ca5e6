/*
 * Layout callback on the chat RecyclerView's tree observer that acts on a single pass.
 */
package app.chat.room.listener

import android.view.ViewTreeObserver
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.im.impl.chat.ui.activity.ChatRoomActivity

/**
 * 消息加载完成后的首次布局：开启自动滚动，并移除自身监听
 */
class ChatLayoutListener(val activity: ChatRoomActivity) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        if (PatchProxy.proxy(arrayOf(), this, null, false, 9024).isSupported) {
            return
        }
        LogDelegator.d("ChatRoomActivity", "loadMsgDone: onGlobalLayout")
        activity.run {
            chatScrollHelper.autoScrollEnabled = true
            // The qualified this is needed because plain this inside run is the activity. Removing
            // the listener keeps later layouts from re-running this.
            binding.chatRecyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this@ChatLayoutListener)
        }
    }

}
