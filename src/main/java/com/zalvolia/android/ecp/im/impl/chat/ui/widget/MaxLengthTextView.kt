/*
 * Shows text capped at a character count read from the maxLength attribute (default 500),
 * appending an ellipsis when text is cut. The TextView constructor may set XML text before this
 * class's fields are ready, so init reads the limit, raises the flag and then passes the current
 * text through setText again.
 */
package com.zalvolia.android.ecp.im.impl.chat.ui.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.widget.TextView
import com.zalvolia.android.ecp.R

class MaxLengthTextView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : TextView(context, attrs, defStyleAttr, defStyleRes) {

    companion object {
        private const val TAG = "MaxLengthTextView"
        private const val ELLIPSIS = "…"
    }

    private var maxLength: Int = 0

    /**
     * Stays false while the superclass constructor calls setText, so early text is never cut
     * against the zero limit.
     */
    private var maxLengthRead: Boolean = false

    init {
        val a = context?.obtainStyledAttributes(
            attrs, intArrayOf(R.attr.maxLength),
            defStyleAttr,
            defStyleRes
        )
        maxLength = a?.getInt(0, 500) ?: 500
        a?.recycle()
        maxLengthRead = true
        setText(text)
    }

    // Text longer than maxLength is cut off and followed by an ellipsis.
    override fun setText(text: CharSequence?, type: BufferType?) {
        var text = text
        text?.let {
            // With maxLength 3, "abcdef" becomes "abc…", while text of exactly 3 characters is
            // left unchanged.
            if (maxLengthRead && it.length > maxLength) {
                text = SpannableStringBuilder().apply {
                    append(it.subSequence(0, maxLength))
                    append(ELLIPSIS)
                }
            }
        }
        super.setText(text, type)
    }

}
