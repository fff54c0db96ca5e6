/*
 * Shows one ApplicationCard as a titled grid of AppsItemView cells. The manage action in the title
 * is hidden at construction, and the grid is given a fold number of 2. setApplicationCardInfo sets
 * the title, toggles the load-more footer and installs an adapter over the card's application
 * list. The remaining setters forward listeners to the title view or the grid, and setIndex picks
 * the background by position.
 */
package com.zalvolia.android.ecp.home.modelview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.constraintlayout.widget.ConstraintLayout
import app.adapter.ItemListAdapter
import app.animation.UiUtils
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.model.ApplicationCard
import com.zalvolia.android.ecp.ui.getScale
import com.zalvolia.android.ecp.ui.grid.GridViewEnableFooter
import com.zalvolia.android.ecp.ui.screen.ScreenUtils
import com.zalvolia.android.ecp.ui.widget.ManageTitleView

class AppManagerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    // Four columns separated by three 4dp gaps
    private val itemWidth: Float by lazy {
        // Computed once on first use, so later screen-width changes are not picked up. Example: a
        // 1080px screen at density 3 and scale 1 gives a gap of 3*4*1+0.5 = 12.5. The width is
        // (1080 − 37.5) / 4 ≈ 260, and the cell height is 260 × 0.83 ≈ 216.
        val screenWidth = ScreenUtils.getScreenWidth(context).toFloat()
        (screenWidth - (AppConfigDelegate.getDisplayMetrics().density * 4 * getScale() + 0.5f) * (4 - 1)) / 4
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.teach_manager_view, this)
        findViewById<GridViewEnableFooter>(R.id.teachList).run {
            setFoldNum(2)
        }
        findViewById<ManageTitleView>(R.id.manageTitle).run {
            hideMange()
        }
    }

    fun setApplicationCardInfo(c: ApplicationCard) {
        findViewById<ManageTitleView>(R.id.manageTitle).run {
            setTitle(c.name)
        }

        // More than 8 applications shows the LoadMoreView and registers it with the grid as its
        // expand control. With 8 or fewer, the view is hidden.
        if (c.applicationList.size > GAP_NUM) {
            UiUtils.setVisible(findViewById<LoadMoreView>(R.id.loadMoreView))
            findViewById<GridViewEnableFooter>(R.id.teachList).run {
                addExpendControlView(this@AppManagerView.findViewById<LoadMoreView>(R.id.loadMoreView))
            }
        } else {
            UiUtils.setGone(findViewById<LoadMoreView>(R.id.loadMoreView))
        }

        findViewById<GridViewEnableFooter>(R.id.teachList).run {

            adapter = object : ItemListAdapter(c.applicationList) {
                // Builds a fresh AppsItemView on every call, ignoring any view passed in for
                // reuse. Each cell is sized from itemWidth with a 0.83 height ratio.
                override fun getView(pos: Int, view: View?, parent: ViewGroup?): View {
                    return AppsItemView(context).apply {
                        layoutParams = ConstraintLayout.LayoutParams(
                            itemWidth.toInt(), (itemWidth * 0.83).toInt()
                        )
                        setPluginInfo(c.applicationList[pos])
                    }
                }
            }
        }
    }

    fun setIndex(index: Int) {
        // Index 0 gets the white_top_r20 drawable and every other index plain white.
        if (index == 0) {
            setBackgroundResource(R.drawable.white_top_r20)
        } else {
            setBackgroundResource(R.color.white)
        }
    }

    fun setManagerListener(clickListener: OnClickListener?) {
        // A null listener is ignored rather than cleared, so an earlier listener stays in place;
        // the two item-listener setters below behave the same way.
        clickListener?.let {
            findViewById<ManageTitleView>(R.id.manageTitle).run {
                setManageClickListener(clickListener)
            }
        }
    }

    fun setOnItemClickListener(onItemClickListener: AdapterView.OnItemClickListener?) {
        onItemClickListener?.let {
            findViewById<GridViewEnableFooter>(R.id.teachList).run {
                setOnItemClickListener(onItemClickListener)
            }
        }
    }

    fun setOnItemLongClickListener(onItemLongClickListener: AdapterView.OnItemLongClickListener?) {
        onItemLongClickListener?.let {
            findViewById<GridViewEnableFooter>(R.id.teachList).run {
                setOnItemLongClickListener(onItemLongClickListener)
            }
        }
    }

    companion object {
        private const val GAP_NUM = 8
    }
}
