/*
 * Shows a name with the first occurrence of a search key highlighted in a fixed foreground color.
 * setSearchText builds and caches the span, and the overridden setText substitutes that cached
 * span for whatever text is passed. setSearchText must therefore run before setText for the
 * highlight to appear.
 */
package com.zalvolia.android.ecp.calendar.impl.view.widget

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

class SearchTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private var spannableString: SpannableString? = null
    /**
     * Guards against re-entry: while the outer setText is running, any nested setText call passes
     * its text through unchanged.
     */
    private var isDrawn = true
    private fun getSpannableString(
        str: String, start: Int, end: Int
    ): SpannableString {
        val spannableStringBuilder = SpannableString(str)
        // SPAN_INCLUSIVE_EXCLUSIVE extends the color to text inserted at the span's start but not
        // at its end.
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(Color.parseColor("#E64C44")),
            start,
            end,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spannableStringBuilder
    }

    fun setSearchText(name: String?, key: String?) {
        val s: String = name ?: ""
        if (key != null && key.isNotEmpty()) {
            // Only the first match is colored; for example, name "abcabc" with key "bc" colors
            // indices 1 up to 3.
            if (s.contains(key)) {
                val indexOf = s.indexOf(key)
                spannableString = getSpannableString(s, indexOf, indexOf + key.length)
            } else {
                spannableString = SpannableString(s)
            }
        } else {
            spannableString = SpannableString(s)
        }
    }

    /**
     * Once spannableString is set, every outer setText call shows it and ignores text until
     * setSearchText replaces it.
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        if (isDrawn) {
            isDrawn = false
            if (spannableString != null) {
                super.setText(spannableString, type)
            } else {
                super.setText(text, type)
            }
            isDrawn = true
        } else {
            super.setText(text, type)
        }
    }
}
