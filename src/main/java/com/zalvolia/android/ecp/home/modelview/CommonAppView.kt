/*
 * Builds the grid of frequently used applications under a titled header and appends a final add
 * tile. setApplicationCardInfo copies the card's list and adds a placeholder entry whose appID is
 * ADD_APP. It then installs an adapter that hands out AppsItemView tiles sized to a quarter of the
 * screen width. Tiles are cached in viewHolders by appID string, and that map outlives each call,
 * so one appID always maps to one view. The listener setters pass non-null listeners on to the
 * header or the grid and otherwise leave the current ones in place.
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
import app.home.commonapps.CommonAppClickListener
import app.support.utils.AppUtils
import calendar.util.CalendarUtils
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.lighten.loader.SmartImageView
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.model.ApplicationCard
import com.zalvolia.android.ecp.model.ApplicationInfo
import com.zalvolia.android.ecp.ui.getScale
import com.zalvolia.android.ecp.ui.grid.GridViewEnableFooter
import com.zalvolia.android.ecp.ui.screen.ScreenUtils
import com.zalvolia.android.ecp.ui.widget.ManageTitleView

class CommonAppView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) :
        ConstraintLayout(context, attrs) {

    // Four columns separated by three gaps of 4dp
    private val itemWidthLazy: Lazy<Float> = lazy {
        (ScreenUtils.getScreenWidth(context) - (4 * getScale() * AppUtils.getDisplayMetrics2(AppConfigDelegate).density + 0.5f) * 3) / 4
    }

    /**
     * The width is computed once, on first access inside getView. For a 1080 px screen with scale
     * 1 and density 3, each gap is 12.5, so the width is (1080 - 37.5) / 4 = 260.625.
     */
    private val itemWidth: Float by itemWidthLazy

    private val viewHolders = HashMap<String, AppsItemView>()

    init {
        LayoutInflater.from(context).inflate(R.layout.common_app_view, this)
    }

    fun setApplicationCardInfo(applicationCard: ApplicationCard) {
        findViewById<ManageTitleView>(R.id.manageTitle).apply {
            setTitle(CalendarUtils.getString2(R.string.ecp_common_app_management_title))
        }
        // Copying the list keeps the card's own list free of the placeholder added next.
        val itemList = ArrayList<ApplicationInfo>(applicationCard.applicationList)
        // Trailing placeholder entry for adding apps
        itemList.add(ApplicationInfo().apply {
            appID = ADD_APP
            appName = resources.getString(R.string.add_apps)
        })
        findViewById<GridViewEnableFooter>(R.id.commonAppList).apply {
            clearFooters()
            adapter = object : ItemListAdapter(itemList) {
                override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
                    // setPluginInfo runs only when a tile is first built. A later call with the
                    // same appID gets back the cached tile as it was first bound, and convertView
                    // is never used.
                    val view = viewHolders[itemList[position].appID.toString()] ?: AppsItemView(this@CommonAppView.context).apply {
                        // With itemWidth at 260.625, the tile is 260 by 216 px, since 260.625 *
                        // 0.83 = 216.32.
                        layoutParams = ConstraintLayout.LayoutParams(itemWidth.toInt(), (itemWidth * 0.83).toInt())
                        LogDelegator.d(TAG, "getView instantiate")
                        setPluginInfo(itemList[position])
                        viewHolders[itemList[position].appID.toString()] = this
                    }
                    // The placeholder gets the add icon, which replaces the image set by
                    // setPluginInfo, and a click listener bound to this view.
                    if (itemList[position].appID == ADD_APP) {
                        view.findViewById<SmartImageView>(R.id.pluginIcon)?.setImageResource(R.drawable.ic_add)
                        view.setOnClickListener(CommonAppClickListener(this@CommonAppView))
                    }
                    return view
                }
            }
        }
    }

    fun setManagerListener(clickListener: View.OnClickListener?) {
        // A null listener is ignored, so any listener set earlier stays attached; the same holds
        // for the two item listener setters below.
        clickListener?.let {
            findViewById<ManageTitleView>(R.id.manageTitle).setManageClickListener(it)
        }
    }

    fun setOnItemClickListener(onItemClickListener: AdapterView.OnItemClickListener?) {
        onItemClickListener?.let {
            findViewById<GridViewEnableFooter>(R.id.commonAppList).setOnItemClickListener(it)
        }
    }

    fun setOnItemLongClickListener(onItemLongClickListener: AdapterView.OnItemLongClickListener?) {
        onItemLongClickListener?.let {
            findViewById<GridViewEnableFooter>(R.id.commonAppList).setOnItemLongClickListener(it)
        }
    }

    companion object {
        const val TAG = "CommonAppView"
        const val ADD_APP = 0L
        private const val GAP_NUM = 8
    }
}
