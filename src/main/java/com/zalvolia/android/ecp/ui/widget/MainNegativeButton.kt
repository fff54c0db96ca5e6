/*
 * A text view styled as a secondary button that switches between an active look and a greyed-out,
 * non-clickable look, which callers choose with setActivate and setUnActivate.
 */
package com.zalvolia.android.ecp.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.zalvolia.android.ecp.R

class MainNegativeButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    init {
        // Starts in the same text and background style that setActivate applies, but leaves
        // clickability at the view's default.
        setTextColor(context.resources.getColorStateList(R.color.main_negative_text_color_selector))
        setBackgroundResource(R.drawable.main_negative_selector)
    }

    /**
     * 设置为可点击状态
     */
    fun setActivate() {
        setTextColor(context.resources.getColorStateList(R.color.main_negative_text_color_selector))
        setBackgroundResource(R.drawable.main_negative_selector)
        isClickable = true
    }

    /**
     * 设置为不可点击状态
     */
    @SuppressLint("UseCompatLoadingForColorStateLists")
    fun setUnActivate() {
        setTextColor(context.resources.getColorStateList(R.color.common_text_unable_color))
        setBackgroundResource(R.drawable.main_negative_unactivate_bg)
        // Only clickability changes; a later setOnClickListener call makes the view clickable
        // again.
        isClickable = false
    }
}
