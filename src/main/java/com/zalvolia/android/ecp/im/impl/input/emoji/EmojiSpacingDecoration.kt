/*
 * Adds vertical spacing to emoji cells on top of SpacingItemDecoration's 11/11 base spacing,
 * scaled by display density and getScale().
 */
package com.zalvolia.android.ecp.im.impl.input.emoji

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.recycler.scroll.SpacingItemDecoration
import app.support.utils.AppUtils
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.zalvolia.android.ecp.ui.getScale

class EmojiSpacingDecoration : SpacingItemDecoration(11f, 11f) {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Only TextView children are adjusted; other views keep the base offsets.
        if(view is TextView){
            val position = parent.getChildAdapterPosition(view)
            // Only adapter position 0 gets the extra top offset, not the other cells of its row;
            // every other cell's top offset is forced to 0.
            if (position == 0) {
                outRect.top = AppUtils.multiplyAddFloat(
                    AppUtils.getDisplayMetrics(AppConfigDelegate).density, 12, getScale(), 0.5f
                ).toInt()
            }else{
                outRect.top = 0
            }
            outRect.bottom = AppUtils.multiplyAddFloat(
                AppUtils.getDisplayMetrics(AppConfigDelegate).density, -4, getScale(), 0.5f
            ).toInt()
        }
    }
}
