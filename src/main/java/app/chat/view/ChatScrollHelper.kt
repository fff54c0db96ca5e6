/*
 * Reacts to chat list insertions on top of RecyclerViewScrollHelper, but only while
 * autoScrollEnabled is true. It starts false, so nothing auto-scrolls until a caller turns it on.
 * After the base handling, it marks two insertions as the user's own sends. One is a single self
 * UserMsgItem appended at the end. The other is a TimeItem followed by a self UserMsgItem appended
 * at the end. Either case, or isScrollToBottom() returning true, calls smoothScrollToBottom with
 * the eased interpolator and a 400 ms duration.
 */
package app.chat.view

import android.annotation.SuppressLint
import android.util.Log
import android.view.animation.Interpolator
import android.view.animation.PathInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import app.recycler.scroll.RecyclerViewScrollHelper
import com.zalvolia.android.ecp.im.impl.chat.adapter.ChatAdapter
import com.zalvolia.android.ecp.im.impl.chat.item.base.model.UserMsgItem
import com.zalvolia.android.ecp.im.impl.chat.item.type.time.TimeItem

class ChatScrollHelper(
    manager: LinearLayoutManager,
    callback: (Int) ->
    Unit,
    shouldNotScrollToBottom:
                ((firstVisibleItemPosition: Int, lastVisibleItemPosition: Int, itemCount: Int, rv: String) -> Unit)?
) :
    RecyclerViewScrollHelper(manager, callback, shouldNotScrollToBottom) {

    // 是否需要自动滚动到底部
    var autoScrollEnabled = false

    /**
     * Cubic Bézier easing with control points (0.39, 0.575) and (0.565, 1); it shapes the
     * automatic smooth scroll.
     */
    val interpolator: Interpolator = PathInterpolator(0.39f, 0.575f, 0.565f, 1f)

    @SuppressLint("LongLogTag")
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        super.onItemRangeInserted(positionStart, itemCount)

        if (!autoScrollEnabled) {
            return
        }

        // Precondition: the attached adapter must be a ChatAdapter, or this cast throws.
        val chatAdapter = this.recyclerView.adapter as ChatAdapter
        var shouldAutoScroll = false

        // Example: with 10 items after the insert, positionStart 9 and itemCount 1 mean the new
        // row is last. It counts only if it is a UserMsgItem whose isSelf is true.
        if (itemCount == 1 && positionStart == chatAdapter.itemCount - 1) {
            val lastItem = chatAdapter.getItem(chatAdapter.itemCount - 1)
            shouldAutoScroll = lastItem is UserMsgItem<*> && lastItem.isSelf
        }

        // 时间item+消息item
        if (itemCount == 2 && positionStart == chatAdapter.itemCount - 2) {
            val first = chatAdapter.getItem(chatAdapter.itemCount - 2)
            val last = chatAdapter.getItem(chatAdapter.itemCount - 1)
            // Example: rows 8 and 9 of 10 count only as a TimeItem followed by an own message. The
            // itemCount checks exclude each other, so at most one branch sets the flag.
            shouldAutoScroll = first is TimeItem && last is UserMsgItem<*> && last.isSelf
        }

        Log.v("ChatRecyclerViewScrollHelper", "onItemRangeInserted: $autoScrollEnabled, $shouldAutoScroll, ${isScrollToBottom()}")
        // Any insertion, not only the user's own, scrolls when isScrollToBottom() reports true.
        if (shouldAutoScroll || isScrollToBottom()) {
            smoothScrollToBottom(
                interpolator = interpolator,
                duration = 400,
                reason = "ChatRecyclerViewScrollHelper:AUTO_SCROLL_TO_BOTTOM"
            )
        }
    }
}
