/*
 * A DrawerLayout that inflates its own drawer content and reacts to touches only while
 * isOpenDrawer is true. Whatever opens the drawer must set the flag; a touch then closes the
 * end-side drawer and clears the flag, and touches are refused again until it is set once more.
 */
package com.zalvolia.android.ecp.calendar.impl.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.zalvolia.android.ecp.R

class SlideBarDrawerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : DrawerLayout(context, attrs, defStyleAttr) {

    /**
     * Opening the drawer does not set this flag anywhere in this class, so the caller that opens
     * it must set it to true.
     */
    var isOpenDrawer = false

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_slide_bar_drawer, this, true)
    }

    // Touches are only passed on while the drawer is open.
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(ev),this,changeQuickRedirect,false,3647)
        // A supported patch proxy result replaces this method's own Boolean.
        if(result.isSupported) return result.result as Boolean
        // Returning false tells the parent the event was not handled, so neither this layout nor
        // its children see the gesture.
        return if (!isOpenDrawer) false else super.dispatchTouchEvent(ev)
    }

    // A touch on the open drawer closes it and consumes the event.
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(ev),this,changeQuickRedirect,false,3648)
        if(result.isSupported) return result.result as Boolean
        if (!isOpenDrawer) return false
        // Closing and clearing the flag together makes dispatchTouchEvent refuse the touches that
        // follow.
        closeDrawer(GravityCompat.END)
        isOpenDrawer = false
        return true
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
