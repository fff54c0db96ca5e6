/*
 * Shows a fixed-height navigation bar with one NavigationView per NavigationBarModel, and reports
 * taps through onNavigationViewClickListener with the model id and the tapped view. refresh must
 * run first. It stores the models, rebuilds mainNavIdList in the same order and recreates the
 * children, so an id's position in mainNavIdList is also its child index. refreshBadge and
 * refreshSelectView rely on that match to find a child by id.
 */
package com.zalvolia.android.ecp.main.frame.impl.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.ui.extension.getDimensionPixelSize
import com.zalvolia.android.ecp.ui.extension.getDrawable
import app.ui.binding2.NavigationLayoutBinding
import app.navigation.model.NavigationBarModel
import app.animation.setDebouncedClick

class NavigationViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    var onNavigationViewClickListener: ((String, View) -> Unit)? = null
    /**
     * Inflating with this as parent attaches the layout to the view, so bind(this) can find
     * navigationLinearLayout among this view's own children.
     */
    private val navigationLinearLayout = LayoutInflater.from(context)
        .let { inflater ->
            inflater.inflate(R.layout.layout_navigation_view_group, this)
            NavigationLayoutBinding.bind(this)
        }
        .navigationLinearLayout

    var mainNavIdList: List<String> = emptyList()

    var data: List<NavigationBarModel> = emptyList()

    private fun updateMainNavIdList() {
        mainNavIdList = data.map { it.id }
    }

    /**
     * The width spec is passed through unchanged, but the height is forced to exactly size_60_dp
     * whatever the parent asks for.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(
                R.dimen.size_60_dp.getDimensionPixelSize(),
                MeasureSpec.EXACTLY
            )
        )
    }

    init {
        setBackground(R.color.white.getDrawable())
    }

    fun refresh(data: List<NavigationBarModel>) {
        this.data = data
        updateMainNavIdList()
        navigationLinearLayout.removeAllViews()
        // Each child gets weight 1 with zero width, so four models split the width into four equal
        // parts. The id stored in tag is what the click listener reports.
        data.forEach {
            val navigationView = NavigationView(context).apply {
                refresh(it)
                tag = it.id
                setDebouncedClick { safeTargetView: View ->
                    onNavigationViewClickListener?.invoke(tag as String, safeTargetView)
                }
            }
            navigationLinearLayout.addView(
                navigationView,
                LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
            )
        }
        requestLayout()
    }

    fun refreshBadge(id: String, count: Int) {
        val index = mainNavIdList.indexOf(id)

        // An unknown id gives index -1, getChildAt then returns null, and the safe cast leaves
        // every badge untouched.
        val view = navigationLinearLayout
            .getChildAt(index) as? NavigationView
        view?.setBadgeCount(count)
    }

    fun refreshSelectView(id: String?) {
        if (id == null) return
        val navigationLinearLayout = navigationLinearLayout
        var index = mainNavIdList.indexOf(id)
        // For ids [a, b, c] and id x, index becomes 2 and c is selected. With no children the
        // index is -1 and the loop below does nothing.
        if (index == -1) {
            // Unknown ids select the last item.
            index = navigationLinearLayout.childCount - 1
        }
        val childCount = navigationLinearLayout.childCount
        for (findIndex in 0 until childCount) {
            navigationLinearLayout.getChildAt(findIndex).isSelected = findIndex == index
        }
    }
}
