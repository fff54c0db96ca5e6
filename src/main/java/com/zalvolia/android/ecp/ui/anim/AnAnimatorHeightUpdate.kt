/*
 * Animation update callback that truncates the animated float to an Int, sets it as the view's
 * layout height, requests layout, then reports that Int to the optional listener.
 */
package com.zalvolia.android.ecp.ui.anim

import android.view.View
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class AnAnimatorHeightUpdate(private val onUpdate: ((Int) -> Unit)?) : (View?, Float) -> Unit{

    override fun invoke(view: View?, value: Float) {
        if(PatchProxy.proxy(arrayOf(view, value), this, changeQuickRedirect, false, 14634).isSupported){
            return
        }
        // toInt truncates toward zero, so 12.9f becomes a height of 12.
        view?.layoutParams?.height = value.toInt()
        view?.requestLayout()
        onUpdate?.invoke(value.toInt())
    }

    companion object{
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
