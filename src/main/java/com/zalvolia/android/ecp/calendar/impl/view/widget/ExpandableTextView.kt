/*
 * Builds two clickable forms of a string for this TextView. The first is shortened and ends in an
 * ellipsis, a two-character label and an icon. The second is the full text followed by white
 * filler, another label and an icon. Tapping the label or icon in either form sets isExpand and
 * puts the plain string back as the text. init posts a block that sets isDrawn, clears isExpand
 * and reassigns any current text on a later turn of the UI thread.
 */
package com.zalvolia.android.ecp.calendar.impl.view.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.zalvolia.android.ecp.R

class ExpandableTextView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    AppCompatTextView(context, attrs, defStyleAttr) {
    private val SPAN_TEXT = "展开"
    private val Collapse_TEXT = "收起"
    /**
     * One-character placeholder that the builders cover with an ImageSpan; the span offsets below
     * rely on it being one character and on both labels being two.
     */
    private val IMG_TEXT = "a"
    private val SPAN_TEXT_COLOR = "#9AA0A9"
    private val Expand_LINES = 1
    private val ELLIPSIS = "..."
    /**
     * Used as a character count, not a line count: the shortened form keeps lineNum - 3
     * characters, 14 here, and the full form appends that many filler characters.
     */
    private var lineNum = 17
    private var isExpand = false
    private var isDrawn = false

    constructor(context: Context) : this(context, null) {}
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}

    init {
        post {
            isDrawn = true
            isExpand = false
            if (!text.isNullOrEmpty()) {
                this.text = text
            }
        }
    }

    private fun getCollapseSpannableString(targetText: String): SpannableString {
        // filler characters, coloured white below so they stay invisible
        var space = ""
        // With lineNum 17 there are 14 filler characters. For a 10-character text, newText is 27
        // long: filler at 10 to 24, label at 24 to 26 and icon at 26. The click span covers the
        // label and icon, 24 to 27.
        val count = lineNum - 3
        for (i in 0 until count) {
            space += "啊"
        }
        var newText =
            targetText + space + Collapse_TEXT + IMG_TEXT
        val spannableString = SpannableString(newText)
        val drawable = resources.getDrawable(R.drawable.collapse)
        drawable.bounds = Rect(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        val span = ImageSpan(drawable, DynamicDrawableSpan.ALIGN_CENTER)
        spannableString.setSpan(span, newText.length - 1, newText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(RelativeSizeSpan(0.86f), newText.length - 3, newText.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#FFFFFF")), newText.length - 3 - count, newText.length - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(object :ClickableSpan(){
            override fun onClick(widget: View) {
                isExpand = false
                text = targetText
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor(SPAN_TEXT_COLOR)
                ds.isUnderlineText = false
            }

        }, newText.length - 3, newText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    private fun getExpandSpannableString(targetText: String):SpannableString{
        // Measures the text at the view's current width; only text that wraps onto more than
        // Expand_LINES lines is shortened, otherwise it is returned unstyled.
        val staticLayout = StaticLayout(targetText,paint,width,Layout.Alignment.ALIGN_NORMAL,1.0f,0.0f,false)
        if(staticLayout.lineCount > Expand_LINES && lineNum >= 3){
            // For a 30-character text, 14 kept characters, 3 for the ellipsis, 2 for the label and
            // 1 placeholder give a length of 20. The icon is at 19, the smaller label at 17 to 19
            // and the click span at 17 to 20.
            var newText = targetText.substring(0,lineNum-3) + ELLIPSIS + SPAN_TEXT + IMG_TEXT
            val spannableString = SpannableString(newText)

            val drawable = resources.getDrawable(R.drawable.expand)
            drawable.bounds = Rect(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            val span = ImageSpan(drawable, DynamicDrawableSpan.ALIGN_CENTER)
            spannableString.setSpan(span, newText.length - 1, newText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(RelativeSizeSpan(0.86f), newText.length - 3, newText.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(object :ClickableSpan(){
                override fun onClick(widget: View) {
                    isExpand = true
                    text = targetText.toString()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor(SPAN_TEXT_COLOR)
                    ds.isUnderlineText = false
                }

            }, newText.length - 3, newText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return spannableString
        }else{
            return SpannableString(targetText)
        }
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        // A ClickableSpan reacts to taps only when the TextView uses a LinkMovementMethod, so it
        // is installed before every text change.
        movementMethod = LinkMovementMethod.getInstance()
        super.setText(text, type)
    }
}
