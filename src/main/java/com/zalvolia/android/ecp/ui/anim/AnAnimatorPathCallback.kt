/*
 * Animation update callback that treats the animated float as a distance along the measured path,
 * turns it into that point's x and y, and hands the view with those coordinates to the supplied
 * callback instead of moving the view itself.
 */
package com.zalvolia.android.ecp.ui.anim

import android.graphics.PathMeasure
import android.view.View
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class AnAnimatorPathCallback(
    private val pathMeasure: PathMeasure,
    private val onUpdate: (View?, Float, Float) -> Unit
) : (View?, Float) -> Unit {
    override fun invoke(view: View?, value: Float) {
        if(PatchProxy.proxy(arrayOf(view, value), this, changeQuickRedirect, false, 14636).isSupported){
            return
        }
        val point = FloatArray(2)
        // PathMeasure pins the distance to the range 0 to the path length; only the position is
        // requested, not the tangent.
        pathMeasure.getPosTan(value, point, null)
        val x = point[0]
        val y = point[1]
        onUpdate(view, x, y)
    }

    companion object{
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
