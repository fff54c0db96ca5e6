/*
 * Renders a calendar entry row with a summary, a subscribe button and a description that folds to
 * one line ending in an ellipsis and a tappable suffix. Construction inflates the layout, measures
 * the width of the ellipsis plus suffix, and caps both text views at the screen width minus a
 * scaled 96dp margin. setDescription waits for layout and then builds the folded text. Tapping its
 * suffix swaps in the full text with a collapse suffix, and tapping that suffix folds it again.
 */
package com.zalvolia.android.ecp.calendar.impl.epoxy.modelview

import android.content.Context
import android.graphics.Color
import android.text.Layout
import android.text.SpannableString
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import app.animation.setDebouncedClick
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.ui.getScale
import com.zalvolia.android.ecp.ui.screen.ScreenUtils
import kotlinx.android.synthetic.main.calendar_one_desc_item.view.*

/**
 * 日程描述注册View
 */
class CalendarOneDescItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // Only setCalendarSummary reads this, so set it and key before calling that method.
    var summary: String? = null

    var key: String? = null

    init {
        // This must run before the second init block, which reads the inflated
        // calendar_description and calendar_summary views.
        LayoutInflater.from(context).inflate(R.layout.calendar_one_desc_item, this, true)
    }

    // The suffix is three characters including the leading space, and the spans below color and
    // make clickable only its last two.
    private val SPAN_TEXT = " 展开"

    private val Collapse_TEXT = " 收起"

    // 尾巴文字颜色
    private val SPAN_TEXT_COLOR = "#5C6168"

    // 源文字颜色
    private val ORIGIN_TEXT_COLOR = "#90969F"

    // 最大展示lines
    private val Expand_LINES = 1

    private val ELLIPSIS = "..."

    // 省略符加展开文字的宽度
    private var expandSuffixWidth = 0f

    init {
        // The measured string has six characters (three dots, a space and two suffix characters),
        // so all of it is summed.
        val widths = FloatArray(6)
        this.calendar_description.paint.getTextWidths("... 展开", 0, 6, widths)
        widths.forEach {
            expandSuffixWidth += it
        }
        val screenWidth = ScreenUtils.getScreenWidth(context)
        // Subtracts 96dp times getScale(), rounded. For example, density 3 and a scale of 1 give
        // 288px, leaving 792px on a 1080px screen.
        this.calendar_summary.maxWidth =
            screenWidth - (AppConfigDelegate.getContext().resources.displayMetrics.density * 96f * getScale() + 0.5f).toInt()
        this.calendar_description.maxWidth =
            screenWidth - (AppConfigDelegate.getContext().resources.displayMetrics.density * 96f * getScale() + 0.5f).toInt()
    }

    fun setDescription(description: String?) {
        val local = description ?: ""
        // Posting defers the build until calendar_description has been laid out, because the
        // folding math reads its width.
        this.calendar_description.post {
            calendar_description.text = getExpandSpannableString(local)
        }
    }

    /**
     * 收起操作
     */
    private fun getCollapseSpannableString(text: String): SpannableString {
        val contentStr = "$text$Collapse_TEXT"
        val spanString = SpannableString(contentStr)
        // Everything except the last two characters keeps the origin color, including the space
        // before the suffix. For "abc 收起" (length 6) that is the range 0..4.
        spanString.setSpan(ForegroundColorSpan(Color.parseColor(ORIGIN_TEXT_COLOR)), 0, contentStr.length - 2, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanString.setSpan(ForegroundColorSpan(Color.parseColor(SPAN_TEXT_COLOR)), contentStr.length - 2, contentStr.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        val clickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Tapping the suffix folds back to the one-line form, built from the same full
                // text.
                calendar_description.text = getExpandSpannableString(text)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor(SPAN_TEXT_COLOR)
                // Keeps the suffix in its own color and removes the default link underline.
                ds.isUnderlineText = false

            }
        }
        spanString.setSpan(clickSpan ,spanString.length - 2, spanString.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spanString
    }

    /**
     * 展开操作
     */
    private fun getExpandSpannableString(text: String): SpannableString {
        // Lays out the whole text at the view's current width to find where the first line ends.
        val layout = StaticLayout(text, calendar_description.paint, calendar_description.width, Layout.Alignment.ALIGN_NORMAL, 1f, 0.0f, false)

        if (layout.lineCount <= Expand_LINES) {
            return SpannableString(text)
        } else {
            // This is the index of the first line's last character, one before the start of the
            // second line. If it is at or before index 10, the text is shown whole.
            val index = layout.getLineStart(Expand_LINES) - 1
            if (index <= 10) {
                return SpannableString(text)
            }
            // Keeps the first line without its final character, then drops one character at a time
            // until the text plus the ellipsis and suffix fits the width.
            var temp = text.substring(0, index)
            var staticLayout = StaticLayout(temp, calendar_description.paint, calendar_description.width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false)
            var tempWidth = staticLayout.getLineWidth(0)
            while (tempWidth + expandSuffixWidth > calendar_description.width) {
                temp = temp.substring(0, temp.length - 1)
                // After the first check, widths come from summed glyph widths rather than from a
                // fresh layout.
                tempWidth = getSubStringWidth(temp)
            }

            // For example, temp "abcdefghijk" yields "abcdefghijk... 展开", and the last two
            // characters carry the click span.
            val contentStr = "$temp$ELLIPSIS$SPAN_TEXT"
            val spanString = SpannableString(contentStr)
            spanString.setSpan(ForegroundColorSpan(Color.parseColor(ORIGIN_TEXT_COLOR)), 0, contentStr.length - 2, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanString.setSpan(ForegroundColorSpan(Color.parseColor(SPAN_TEXT_COLOR)), contentStr.length - 2, contentStr.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
            val clickSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Expanding uses the original untrimmed text, not temp.
                    calendar_description.text = getCollapseSpannableString(text)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor(SPAN_TEXT_COLOR)
                    ds.isUnderlineText = false
                }
            }
            spanString.setSpan(clickSpan, contentStr.length - 2, contentStr.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
            return spanString
        }
    }

    // Sums the per-character advance widths from the description's paint to get the single-line
    // width of str. An empty string gives 0.
    private fun getSubStringWidth(str: String): Float {
        val widths = FloatArray(str.length)
        this.calendar_description.paint.getTextWidths(str, 0, str.length, widths)

        var tempWidth = 0f

        for (i in widths.indices) {
            tempWidth += widths[i]
        }

        return tempWidth
    }

    fun setSubscribed(subscribed: Boolean) {
        if (subscribed) {
            // true shows the remove drawable, and false shows the add drawable.
            button.setBackgroundResource(R.drawable.remove_calendar)
        } else {
            button.setBackgroundResource(R.drawable.add_calendar)
        }
    }

    fun setButtonClick(block: ((View) -> Unit)?) {
        // The debounced listener passes the button itself to block. A null block makes taps do
        // nothing.
        button.setDebouncedClick { block?.invoke(button) }
    }

    fun setCalendarSummary(){
        // Passes the summary and key to the summary view's setSearchText, then sets the plain
        // text, showing null as empty.
        this.calendar_summary.setSearchText(summary, key)
        this.calendar_summary.text = summary ?: ""
    }
}
