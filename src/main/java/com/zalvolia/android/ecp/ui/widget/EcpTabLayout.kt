/*
 * Records the offset from each setScrollPosition call and lets onLayout run only while that offset
 * is zero. This skips layout passes while the scroll sits between two tabs.
 */
package com.zalvolia.android.ecp.ui.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

class EcpTabLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int =0
): TabLayout(context,attrs,defStyleAttr){
  private var positionOffset: Float = 0.0f

  /**
   * For example, an offset of 0.3 during a swipe blocks layout until a call with offset 0 arrives.
   */
  public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    if (positionOffset == 0f) {
      super.onLayout(changed, l, t, r, b)
    }
  }

  override fun setScrollPosition(
    position: Int,
    positionOffset: Float,
    updateSelectedText: Boolean,
    updateIndicatorPosition: Boolean
  ) {
    this.positionOffset = positionOffset
    super.setScrollPosition(position, positionOffset, updateSelectedText, updateIndicatorPosition)
  }
}
