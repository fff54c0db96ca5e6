/*
 * Shows the users who reacted with one emoji as clickable names separated by a full-width comma.
 * It fits as many names as maxWidth allows and ends with an ellipsis and a formatted count of the
 * people left out. setNames stores the name-to-id map and measures the full text; when that is too
 * wide, it asks findMaxIndex for the longest prefix that fits. getNameText builds the text for any
 * prefix. Tapping a name opens the user card for its id. If not even one name fits, the view falls
 * back to a single end-ellipsized line until the next setNames.
 */
package com.zalvolia.android.ecp.im.impl.chat.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.widget.TextView
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.im.api.IMApi
import text.link.span.LinkTouchMethod

class EmojiReplyNamesTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : TextView(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Keyed by display name, so two users with the same name collapse into one entry and one link.
     */
    private val nameAndIds = mutableMapOf<String, Long>()
    private val names = mutableListOf<String>()
    /**
     * True only while the single-line fallback is active, so setNames knows to undo it before it
     * measures again.
     */
    private var cutToOneLine = false

    companion object {
        private const val TAG = "EmojiReplyNamesTextView"
        private const val SEPARATOR = "，"
        private const val ELLIPSIS = "…"
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    init {
        movementMethod = LinkTouchMethod.instance
    }

    fun setNames(list: Map<String, Long>) {
        if (PatchProxy.proxy(arrayOf<Any>(list), this, changeQuickRedirect, false, 9211).isSupported) {
            return
        }
        nameAndIds.clear()
        nameAndIds.putAll(list)
        names.clear()
        names.addAll(nameAndIds.keys)
        if (cutToOneLine) {
            isSingleLine = false
            ellipsize = null
            cutToOneLine = false
        }
        val allWidth = measureAllNames()
        // Example: with names A, B and C, the full text is too wide but the two-name prefix still
        // fits, so findMaxIndex returns 1. The text then becomes "A，B…" plus the count for 1 more
        // person.
        val spannable = if (allWidth > maxWidth) {
            val maxIndex = findMaxIndex()
            // -1 means even the first name with its ellipsis and count overflows, so only the
            // first name is shown, cut with an end ellipsis.
            if (maxIndex < 0) {
                isSingleLine = true
                ellipsize = TextUtils.TruncateAt.END
                cutToOneLine = true
                makeNameClickSpannable(names.first())
            } else {
                getNameText(maxIndex)
            }
        } else {
            getNameText(names.size - 1)
        }
        setText(spannable)
        invalidate()
    }

    /**
     * Joins the first n+1 names with SEPARATOR, then appends ELLIPSIS and the count names.size - n
     * - 1 if any names are left out. For n = -1 with three names, the result is only the ellipsis
     * and a count of 3; with no names it is empty.
     */
    private fun getNameText(n: Int): CharSequence {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(n), this, changeQuickRedirect, false, 9213,
        )
        if (patchProxyResult.isSupported) return patchProxyResult.result as CharSequence

        val textBuilder = SpannableStringBuilder()
        if (n >= 0) {
            for (i in 0..n) {
                textBuilder.append(makeNameClickSpannable(names[i]))
                if (i < n) {
                    textBuilder.append(SEPARATOR)
                }
            }
        }
        if (n < names.size - 1) {
            textBuilder.append(ELLIPSIS)
            textBuilder.append(
                IMApi.IMApiHelper.getFormattedString(
                    R.string.im_more_person_count,
                    (names.size - n - 1),
                ),
            )
        }
        return textBuilder
    }

    private fun makeClickSpannable(text: String, click: () -> Unit): CharSequence {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(text, click), this, changeQuickRedirect, false, 9216,
        )
        if (patchProxyResult.isSupported) return patchProxyResult.result as CharSequence

        val spannable = SpannableString(text)
        spannable.setSpan(
            NameClickSpan(click),
            0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        return spannable
    }

    private fun makeNameClickSpannable(name: String): CharSequence {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(name), this, changeQuickRedirect, false, 9217,
        )
        if (patchProxyResult.isSupported) return patchProxyResult.result as CharSequence

        return makeClickSpannable(name) {
            if (PatchProxy.proxy(
                    arrayOf<Any>(),
                    this, changeQuickRedirect, false, 9210,
                ).isSupported
            ) return@makeClickSpannable
            // The id is looked up at tap time, so a name that a later setNames removed does
            // nothing when tapped.
            nameAndIds[name]?.let {
                IMApi.IMApiHelper.launchUserCard(it)
            }
        }
    }

    /**
     * Walks prefixes from the shortest and returns the index just before the first one wider than
     * maxWidth. Each measured prefix includes the ellipsis and the remaining count, so the result
     * is -1 when one name plus count already overflows, and names.size - 1 when every prefix fits.
     */
    private fun findMaxIndex(): Int {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(), this, changeQuickRedirect, false, 9212,
        )
        if (patchProxyResult.isSupported) return patchProxyResult.result as Int

        val size = names.size
        if (size > 0) {
            for (i in 0 until size) {
                if (measureWidth(i) > maxWidth) {
                    return i - 1
                }
            }
        }
        return names.size - 1
    }

    private fun measureAllNames(): Float {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(), this, changeQuickRedirect, false, 9218,
        )
        if (patchProxyResult.isSupported) return patchProxyResult.result as Float

        val nameText = getNameText(names.size - 1)
        val measureText = paint.measureText(nameText.toString())
        Log.d(TAG, "measureAllNames: $nameText = $measureText")
        return measureText
    }

    private fun measureWidth(n: Int): Float {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(n), this, changeQuickRedirect, false, 9215,
        )
        if (patchProxyResult.isSupported) return patchProxyResult.result as Float

        val nameText = getNameText(n)
        val measureText = paint.measureText(nameText.toString())
        Log.d(TAG, "measureWidth: $nameText = $measureText")
        return measureText
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (PatchProxy.proxy(
                arrayOf(widthMeasureSpec, heightMeasureSpec),
                this, changeQuickRedirect, false, 9214,
            ).isSupported
        ) return
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        Log.d(
            TAG,
            "onMeasure: ${paint.measureText(text.toString())}， ${maxWidth}",
        )
    }

    override fun onDraw(canvas: Canvas) {
        if (PatchProxy.proxy(
                arrayOf<Any>(canvas),
                this, changeQuickRedirect, false, 9219,
            ).isSupported
        ) return
        super.onDraw(canvas)
        Log.d(
            TAG,
            "onDraw: ${paint.measureText(text.toString())}， ${maxWidth}",
        )
    }
}
