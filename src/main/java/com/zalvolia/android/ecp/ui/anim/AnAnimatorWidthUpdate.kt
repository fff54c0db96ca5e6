/*
 * Animation update callback that truncates the animated float to an Int, sets it as the view's
 * layout width, requests layout, then reports that Int to the optional listener.
 */
package com.zalvolia.android.ecp.ui.anim

import android.view.View
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class AnAnimatorWidthUpdate(private val onUpdate: ((Int) -> Unit)?) : (View?, Float) -> Unit{

    override fun invoke(view: View?, value: Float) {
        if(PatchProxy.proxy(arrayOf(view, value), this, changeQuickRedirect, false, 14637).isSupported){
            return
        }
        // toInt truncates toward zero, so 40.7f becomes a width of 40.
        view?.layoutParams?.width = value.toInt()
        view?.requestLayout()
        onUpdate?.invoke(value.toInt())
    }

    companion object{
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
