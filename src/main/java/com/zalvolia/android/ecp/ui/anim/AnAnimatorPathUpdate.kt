/*
 * Animation update callback that moves a view along a path: the animated float is read as a
 * distance along the measured path, converted to a point with getPosTan, and written to the view's
 * x and y.
 */
package com.zalvolia.android.ecp.ui.anim

import android.graphics.PathMeasure
import android.view.View
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class AnAnimatorPathUpdate(private val pathMeasure: PathMeasure): (View?, Float) -> Unit{
    override fun invoke(view: View?, value: Float) {
        if(PatchProxy.proxy(arrayOf(view, value), this, changeQuickRedirect, false, 14635).isSupported){
            return
        }
        val point = FloatArray(2)
        pathMeasure.getPosTan(value,point,null)
        val x = point[0]
        val y = point[1]
        // A null view makes both writes no-ops.
        view?.x = x
        view?.y = y
    }

    companion object{
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
