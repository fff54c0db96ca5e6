/*
 * A text view styled as a primary button that records its state in isActivate, so callers can read
 * whether it currently has the clickable, highlighted style or the greyed-out style set by
 * setUnActivate.
 */
package com.zalvolia.android.ecp.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.zalvolia.android.ecp.R

@SuppressLint("UseCompatLoadingForColorStateLists")
class MainPositiveButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    /**
     * Mirrors the last setActivate or setUnActivate call, and is not updated if isClickable is
     * changed directly.
     */
    var isActivate: Boolean

    init {
        setTextColor(context.resources.getColorStateList(R.color.main_positive_text_color_selector))
        setBackgroundResource(R.color.common_click_selector)
        // Starts true to match the active style applied just above.
        isActivate = true
    }

    /**
     * 设置为不可点击状态
     */
    @SuppressLint("UseCompatLoadingForColorStateLists")
    fun setUnActivate() {
        setBackgroundResource(R.color.common_text_unactivated_color)
        setTextColor(context.resources.getColorStateList(R.color.common_text_unable_color))
        isClickable = false
        isActivate = false
    }

    /**
     * 设置为可点击状态
     */
    @SuppressLint("UseCompatLoadingForColorStateLists")
    fun setActivate() {
        setTextColor(context.resources.getColorStateList(R.color.main_positive_text_color_selector))
        setBackgroundResource(R.color.common_click_selector)
        isClickable = true
        isActivate = true
    }
}
