/*
 * Adds extra space above the first chat message and below the last, scaled by display density and
 * getScale(). The space is added only when no older or newer messages remain to load. Other items
 * keep whatever offsets the base decoration sets.
 */
package app.chat.room.listener

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.recycler.scroll.SpacingItemDecoration
import app.support.utils.AppUtils
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.im.impl.chat.ui.activity.ChatRoomActivity
import com.zalvolia.android.ecp.ui.getScale

class ChatMessageSpacing(val activity: ChatRoomActivity) : SpacingItemDecoration(0f, 0f) {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (PatchProxy.proxy(arrayOf(outRect, view, parent, state), this, null, false, 9020).isSupported) {
            return
        }
        super.getItemOffsets(outRect, view, parent, state)
        // A view being removed can report NO_POSITION (-1), which matches neither branch.
        val position = parent.getChildAdapterPosition(view)
        if (position == 0) {
            // While older messages can still load, top space is 0 so pages join without a gap.
            // Otherwise density, 9, getScale() and 0.5f go to multiplyAddFloat and the result is
            // truncated to int.
            outRect.top = if (activity.viewModel.hasOlder()) {
                0
            } else {
                AppUtils.multiplyAddFloat(AppUtils.getDisplayMetrics(AppConfigDelegate).density, 9, getScale(), 0.5f).toInt() // 缩放
            }
        } else if (position == activity.chatAdapter.itemCount - 1) {
            outRect.bottom = if (activity.viewModel.hasNewer()) {
                0
            } else {
                AppUtils.multiplyAddFloat(AppUtils.getDisplayMetrics(AppConfigDelegate).density, 2, getScale(), 0.5f).toInt() // 缩放
            }
        }
    }

}
