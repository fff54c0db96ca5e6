package com.zalvolia.android.ecp.classmanagement.impl.widget.tablayout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout

/**
 * The class detail's strip of task tabs: a row of tab views that scrolls sideways, one selected at
 * a time, telling its listeners of each change.
 */
class CourseTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    HorizontalScrollView(context, attrs) {

    interface OnTabSelectedListener {
        fun onTabSelected(tab: Tab)
        fun onTabUnselected(tab: Tab)
        fun onTabReselected(tab: Tab)
    }

    interface TabSelectListener : OnTabSelectedListener

    /** Carried by the mediator's holders; the layout calls nothing on it. */
    interface MediatorCallback

    class Tab(val parent: CourseTabLayout) {
        @JvmField
        var position = -1

        @JvmField
        val view = FrameLayout(parent.context)

        init {
            view.setOnClickListener { parent.selectTab(this) }
        }

        /** Shows the given layout as the tab's own view. */
        fun setCustomLayout(layoutRes: Int): Tab {
            view.removeAllViews()
            LayoutInflater.from(view.context).inflate(layoutRes, view, true)
            return this
        }
    }

    private val strip = LinearLayout(context).also { addView(it) }
    private val tabs = ArrayList<Tab>()
    private val listeners = ArrayList<OnTabSelectedListener>()
    private var selected: Tab? = null

    val tabCount: Int get() = tabs.size

    val selectedTabPosition: Int get() = selected?.position ?: -1

    fun newTab() = Tab(this)

    fun addTab(tab: Tab, setSelected: Boolean) {
        tab.position = tabs.size
        tabs.add(tab)
        strip.addView(tab.view)
        if (setSelected || selected == null) selectTab(tab)
    }

    fun removeAllTabs() {
        tabs.clear()
        strip.removeAllViews()
        selected = null
    }

    fun getTabAt(index: Int): Tab? = tabs.getOrNull(index)

    /** Where the tabs sit in the row, numbered as material's tab layout does: 1 centred, else from the start. */
    fun setTabGravity(gravity: Int) {
        strip.gravity = if (gravity == 1) Gravity.CENTER_HORIZONTAL else Gravity.START
    }

    fun addOnTabSelectedListener(listener: OnTabSelectedListener) {
        if (listener !in listeners) listeners.add(listener)
    }

    @JvmOverloads
    fun selectTab(tab: Tab?, updateIndicator: Boolean = true) {
        val old = selected
        if (tab != null && tab == old) {
            listeners.toList().forEach { it.onTabReselected(tab) }
            return
        }
        selected = tab
        old?.view?.isSelected = false
        old?.let { o -> listeners.toList().forEach { it.onTabUnselected(o) } }
        if (tab == null) return
        tab.view.isSelected = true
        if (updateIndicator) setScrollPosition(tab.position, 0f, true)
        listeners.toList().forEach { it.onTabSelected(tab) }
    }

    @JvmOverloads
    fun setScrollPosition(position: Int, positionOffset: Float, updateSelectedText: Boolean, updateIndicator: Boolean = true) {
        val tabView = tabs.getOrNull(position)?.view ?: return
        scrollTo((tabView.left + positionOffset * tabView.width).toInt(), 0)
    }
}
