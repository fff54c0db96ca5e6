/*
 * Supplies an AppBarLayout behavior that joins or declines each nested scroll based only on the
 * bar's lift-on-scroll setting. A PatchProxy check runs first and may answer instead. Otherwise
 * the superclass still runs, but its answer is dropped, and isLiftOnScroll is logged and returned.
 */
package com.zalvolia.android.ecp.ui.widget.pullzoomrecyclerview.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.google.android.material.appbar.AppBarLayout

class AppBarLayoutScrollBehavior(context: Context, attrs: AttributeSet?) : AppBarLayout.Behavior(context, attrs) {

    override fun onStartNestedScroll(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(parent, child, directTargetChild, target, axes, type),
            this,
            null,
            false,
            16282
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        // The superclass result is not used, so a bar with lift-on-scroll off declines every
        // nested scroll here, whatever the superclass would have said.
        super.onStartNestedScroll(
            parent,
            child,
            directTargetChild,
            target,
            axes,
            type
        )
        LogDelegator.i("AppBarLayoutScrollBehavior", "$this.onStartNestedScroll 26: ${child.isLiftOnScroll}")
        return child.isLiftOnScroll
    }

}
