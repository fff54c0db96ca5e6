/*
 * Renders an application card as a title view over the grid teachList, whose tiles are
 * AppsItemView instances sized from the screen width. setApplicationCardInfo sets the title and
 * adds a LoadMoreView footer when there are more than eight applications, otherwise clearing
 * footers. It then installs an adapter that builds a fresh tile for each position. setIndex gives
 * the first card a rounded-top background and later cards plain white. setManagerListener passes a
 * non-null listener to the title's manage action.
 */
package com.zalvolia.android.ecp.home.modelview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.adapter.ItemListAdapter
import app.support.utils.AppUtils
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.model.ApplicationCard
import com.zalvolia.android.ecp.ui.getScale
import com.zalvolia.android.ecp.ui.grid.GridViewEnableFooter
import com.zalvolia.android.ecp.ui.screen.ScreenUtils
import com.zalvolia.android.ecp.ui.widget.ManageTitleView
import kotlinx.android.synthetic.main.teach_manager_view.view.*

class HomeCommonAppView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {
    companion object {
        private const val GAP_NUM = 8
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.teach_manager_view, this)
        teachList.setFoldNum(2)
    }

    // Width of one of four columns separated by three gaps
    private val itemWidth by lazy {
        (
            ScreenUtils.getScreenWidth(context)
                .toFloat() - (AppUtils.getDisplayMetrics2(AppConfigDelegate).density * 4 * getScale() + 0.5f) * 3
            ) / 4
    }

    fun setApplicationCardInfo(c: ApplicationCard) {
        manageTitle.setTitle(c.name)

        // Nine applications add the footer and eight do not; clearing in the else branch removes a
        // footer left by earlier data.
        if (c.applicationList.size > 8) {
            teachList.addExpendControlView(LoadMoreView(context))
        } else {
            teachList.clearFooters()
        }

        teachList.adapter =
            object : ItemListAdapter(c.applicationList) {
                override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
                    // A new tile is built on every call and convertView is not reused; the tile's
                    // height is 0.73 of its width, so a width of 250 gives 182 after truncation.
                    val view = AppsItemView(context)
                    val gridLayoutParams = LayoutParams(itemWidth.toInt(), (itemWidth * 0.73).toInt())
                    view.layoutParams = gridLayoutParams
                    view.setPluginInfo(c.applicationList[position])
                    return view
                }
            }
    }

    fun setIndex(index: Int) {
        // Only index 0 gets the rounded-top white drawable.
        if (index == 0) {
            setBackgroundResource(R.drawable.white_top_r20)
        } else {
            setBackgroundResource(R.color.white)
        }
    }

    fun setManagerListener(clickListener: OnClickListener?) {
        // A null listener leaves whatever listener is already set.
        clickListener?.let {
            manageTitle.setManageClickListener(it)
        }
    }
}
