/*
 * Bolds the label of a selected tab and resets it to the default normal typeface when the tab is
 * deselected; reselecting does nothing. The label is taken to be the tab view's child at index 1.
 * A missing tab, view or child leaves the style unchanged.
 */
package com.zalvolia.android.ecp.search.impl

import android.graphics.Typeface
import android.widget.TextView
import com.bytedance.hotfix.PatchProxy
import com.google.android.material.tabs.TabLayout

class TabStyleListener : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (PatchProxy.proxy(arrayOf<Any?>(tab), this, null, false, 13918).isSupported) {
            return
        }
        //设置tab样式
        val textView = tab?.view?.getChildAt(1) as TextView?
        textView?.setTypeface(textView.typeface, Typeface.BOLD)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        if (PatchProxy.proxy(arrayOf<Any?>(tab), this, null, false, 13919).isSupported) {
            return
        }
        val textView = tab?.view?.getChildAt(1) as TextView?
        textView?.setTypeface(null, Typeface.NORMAL)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        return
    }

}
