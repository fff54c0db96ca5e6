/*
 * A tab label that blends its text color, alpha and size between an unselected and a selected
 * style, and can shrink its text toward smaller sizes. initialize must run first: it sets every
 * style field and applies the unselected style. updateSelectedView then blends the style from a
 * swipe offset and records that offset. setTextSizeInternal applies a shrink fraction only while
 * that offset is zero.
 */
package com.zalvolia.android.ecp.classmanagement.impl.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.ui.extension.getColor
import com.zalvolia.android.ecp.ui.getScale
import com.google.android.material.animation.ArgbEvaluatorCompat
import kotlin.math.abs

class CourseTabView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

  private var selectedSize = 0f

  private var unselectedSize = UNSELECTED_SIZE

  private var selectedAlpha = SELECTED_ALPHA

  private var unselectedAlpha = UNSELECTED_ALPHA

  private var smallSelectSize = SMALL_SELECTED_SIZE

  private var smallUnselectSize = SMALL_UNSELECTED_SIZE

  /**
   * Last offset given to updateSelectedView; while it is non-zero, setTextSizeInternal leaves the
   * text size alone.
   */
  var positionOffset = 0f

  private var paddingSize = PADDING_SIZE

  private var curSelectedSize = 0f
  private var curUnselectedSize = 0f

  private var curWidth = 0
  private var curHeight = 0

  /**
   * Color resource ids, turned into color ints with getColor() where used.
   */
  @ColorRes
  private var selectedColor: Int = SELECTED_COLOR

  @ColorRes
  private var unselectedColor: Int = UNSELECTED_COLOR

  fun initialize(
    curText: CharSequence,
    initialSelectedSize: Float? = null,
    initialUnselectedSize: Float? = null,
    initialSelectedAlpha: Float? = null,
    initialUnselectedAlpha: Float? = null,
    initialSelectedColor: Int? = null,
    initialUnselectedColor: Int? = null,
    initialSmallSelectSize: Float? = null,
    initialSmallUnselectSize: Float? = null,
    initialPaddingSize: Float? = null,
    initialWidth: Int? = null,
    initialHeight: Int? = null
  ) {
    // A null argument falls back to its companion default, so calling again resets any style that
    // is not passed.
    selectedSize = initialSelectedSize ?: SELECTED_SIZE
    unselectedSize = initialUnselectedSize ?: UNSELECTED_SIZE
    selectedAlpha = initialSelectedAlpha ?: SELECTED_ALPHA
    unselectedAlpha = initialUnselectedAlpha ?: UNSELECTED_ALPHA
    selectedColor = initialSelectedColor ?: SELECTED_COLOR
    unselectedColor = initialUnselectedColor ?: UNSELECTED_COLOR
    smallSelectSize = initialSmallSelectSize ?: SMALL_SELECTED_SIZE
    smallUnselectSize = initialSmallUnselectSize ?: SMALL_UNSELECTED_SIZE
    paddingSize = initialPaddingSize ?: PADDING_SIZE

    curSelectedSize = selectedSize
    curUnselectedSize = unselectedSize

    // setTextSize(Float) uses sp, the same unit as the later size updates.
    setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
    setTextColor(unselectedColor.getColor())
    alpha = unselectedAlpha
    setTextSize(unselectedSize)
    text = curText
    // Default size: 52dp x 44dp converted to px
    curWidth = initialWidth ?: (AppConfigDelegate.getApplication().resources.displayMetrics.density * 52 * getScale() + 0.5f).toInt()
    // With density 2 and getScale() 1, 44 dp gives 88.5, which is truncated to 88 px.
    curHeight = initialHeight ?: (AppConfigDelegate.getApplication().resources.displayMetrics.density * 44 * getScale() + 0.5f).toInt()

    LogDelegator.i(TAG, "initialize : $text $textSize $alpha $curWidth $curHeight ")
    // If layoutParams is null, both assignments are skipped and the size is kept only in curWidth
    // and curHeight.
    layoutParams?.width = curWidth
    layoutParams?.height = curHeight
  }

  fun setTextSizeInternal(
    verticalOffsetPercent: Float,
    isSelected: Boolean
  ) {
    // Linear blend toward the small size: with defaults 14 and 10, a fraction of 0.5 gives 12 sp.
    curUnselectedSize = unselectedSize -
      (unselectedSize - smallUnselectSize) * verticalOffsetPercent
    curSelectedSize = selectedSize -
      (selectedSize - smallSelectSize) * verticalOffsetPercent
    val curCurSize = if (isSelected) {
      curSelectedSize
    } else {
      curUnselectedSize
    }

    if (0.0f == positionOffset) {
      setTextSize(TypedValue.COMPLEX_UNIT_SP, curCurSize)
    }

    LogDelegator.i(TAG, "setTextSizeInternal: $isSelected $curCurSize $verticalOffsetPercent")
  }

  fun updatePreSelectedView() {
    LogDelegator.i(TAG, "updatePreSelectedView: " + this)
    setTypeface(Typeface.DEFAULT, Typeface.BOLD)
  }

  fun updatePreUnselectedView() {
    LogDelegator.i(TAG, "updatePreUnselectedView: " + this)
    setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
  }

  fun updateSelectedView(
    positionOffset: Float
  ) {
    this.positionOffset = positionOffset
    // Weight is |offset - 1|: offset 0 gives 1 (fully selected), offset 1 gives 0 (fully
    // unselected).
    setTextColor(
      ((ArgbEvaluatorCompat.getInstance().evaluate(
        abs((positionOffset - 1.0f)) / 1.0f,
        unselectedColor.getColor(),
        selectedColor.getColor()
      ) as Int))
    )
    alpha = unselectedAlpha + abs((positionOffset - 1.0f)) / 1.0f * (selectedAlpha - unselectedAlpha)
    // Uses the full sizes, not the shrunken ones: selected 18, unselected 14 and offset 0.25 give
    // 14 + 0.75 * 4 = 17 sp.
    val curTextSize = unselectedSize + abs((positionOffset - 1.0f)) / 1.0f * (selectedSize - unselectedSize)
    setTextSize(TypedValue.COMPLEX_UNIT_SP, curTextSize)
    LogDelegator.i(
      TAG,
      "updateSelectedView: $positionOffset , $height ,  $width , $alpha , $curTextSize , $this "
    )
  }

  /**
   * By default the sizes and alphas match, so only the color and the 14 to 10 sp shrink differ.
   */
  companion object {
    const val TAG = "CourseTabView"
    private val SELECTED_COLOR = R.color.ecp_common_text_1
    private val UNSELECTED_COLOR = R.color.ecp_common_text_3
    const val SELECTED_ALPHA = 1.0f
    const val UNSELECTED_ALPHA = 1.0f
    const val SELECTED_SIZE = 14.0f
    const val PADDING_SIZE = 0.0f
    const val UNSELECTED_SIZE = 14.0f
    const val SMALL_SELECTED_SIZE = 14.0f
    const val SMALL_UNSELECTED_SIZE = 10.0f
  }
}
