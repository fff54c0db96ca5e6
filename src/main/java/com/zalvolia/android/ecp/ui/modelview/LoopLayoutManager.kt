package com.zalvolia.android.ecp.ui.modelview

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Lays banner items out in a horizontal row; with [isLoop] a scroll past the last item starts the
 * row again at the first.
 */
class LoopLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {
    var isLoop = false

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
        if (isLoop && dx > 0 && scrolled == 0 && itemCount > 1) {
            scrollToPosition(0)
        }
        return scrolled
    }
}
