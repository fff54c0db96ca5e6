/*
 * A RelativeLayout that holds a single white, centered, fixed-size TextView and uses it as a
 * floating tip. The label starts hidden. setText shows it, sets its text and moves it vertically
 * by changing its top margin so that its middle lines up with the given y.
 */
package com.zalvolia.android.ecp.ui.quickside

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.RelativeLayout
import android.widget.TextView
import app.animation.UiUtils
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.ui.extension.getDimension
import com.zalvolia.android.ecp.ui.extension.getDimensionPixelSize

class QuickSideBarTipsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    companion object {
       @JvmField var changeQuickRedirect: com.bytedance.hotfix.base.ChangeQuickRedirect? = null
    }

    /**
     * The only child view; init builds it and setText repositions it through its layout params.
     */
    private val textView: TextView

    init {
        // The box is 64 by 40 dp; setText later changes only the topMargin of these same params.
        val layoutParams = LayoutParams(
            R.dimen.size_64_dp.getDimensionPixelSize(), R.dimen.size_40_dp.getDimensionPixelSize()
        )
        textView = TextView(context)
        textView.textSize = R.dimen.size_16_sp.getDimension()
        textView.setTextColor(Color.WHITE)
        textView.gravity = Gravity.CENTER
        textView.setPadding(0, 0, R.dimen.size_6_dp.getDimensionPixelSize(), 0)
        textView.setBackgroundResource(R.drawable.bg_side_bar_indicator)
        // Stays hidden until the first setText call.
        UiUtils.setInvisible(textView)
        addView(textView, layoutParams)
    }

    fun setText(text: String, position: Int, y: Float) {
        // When the patch proxy reports the call as supported, the method returns without touching
        // the view.
        if (PatchProxy.proxy(
                arrayOf(text, position, y),
                this,
                changeQuickRedirect,
                false,
                15524
            ).isSupported
        ) {
            return
        }

        UiUtils.setVisible(textView)
        textView.text = text
        val layoutParams = textView.layoutParams as LayoutParams
        // With y = 200 and a measured height of 40 px, topMargin becomes 180. Before the first
        // layout, height is 0, so the top edge sits at y.
        layoutParams.topMargin = (y - textView.height / 2).toInt()
        // Reassigning the params requests a new layout so that the new margin takes effect.
        textView.layoutParams = layoutParams
    }
}
