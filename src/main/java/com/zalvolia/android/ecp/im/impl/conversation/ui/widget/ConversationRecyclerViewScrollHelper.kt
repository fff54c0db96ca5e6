/*
 * Extends the shared scroll helper so that each adapter move or insert puts the list back at the
 * stored scrollPosition and scrollOffset.
 */
package com.zalvolia.android.ecp.im.impl.conversation.ui.widget

import androidx.recyclerview.widget.LinearLayoutManager
import app.recycler.scroll.RecyclerViewScrollHelper

class ConversationRecyclerViewScrollHelper(
    layoutManager: LinearLayoutManager,
    showScrollToBottomBtn: ((Int) -> Unit)? = null,
    supportDeleteMsgModelList: ((Int, Int, Int, String) -> Unit)? = null
) : RecyclerViewScrollHelper(
    layoutManager,
    showScrollToBottomBtn,
    supportDeleteMsgModelList
) {
    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        super.onItemRangeMoved(fromPosition, toPosition, itemCount)
        // Runs after super so the base handling finishes before the remembered position is
        // restored.
        scrollTo(scrollPosition, scrollOffset)
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        super.onItemRangeInserted(positionStart, itemCount)
        scrollTo(scrollPosition, scrollOffset)
    }
}
