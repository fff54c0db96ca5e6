/*
 * Lays out keyword tags as wrapped rows inside a RelativeLayout, placing each tag against earlier
 * ones by view id with RIGHT_OF, BELOW and ALIGN_TOP rules. addTags stores the list and calls
 * drawTags, which rebuilds every child and tracks the used width of the current row against
 * mWidth. Unless isFullShow is set, drawing stops within two rows and a "more" view is appended.
 * Tapping that view sets isFullShow and redraws everything.
 */
package com.zalvolia.android.ecp.search.impl.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import app.animation.setDebouncedClick
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.ui.UIUtil
import com.zalvolia.android.ecp.ui.getScale

/**
 * 标签布局
 */
class TagView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attributeSet, defStyleAttr) {

    companion object {
        const val TAG = "TagView"
    }

    private var mInflater: LayoutInflater
    /**
     * Usable row width is the screen width minus 32dp scaled, fixed at construction rather than
     * taken from this view's measured width; a 1080px screen at density 2 and scale 1 gives 1080 -
     * 64 = 1016.
     */
    private var mWidth: Int
    private var keywords: List<String>? = null
    private var lineMargin: Int
    private var tagMargin: Int
    private var onTagClickListener: ((String) -> Unit)? = null

    /**
     * Read on each drawTags call, so set it before addTags to show all rows at once; nothing here
     * resets it after the more view sets it.
     */
    var isFullShow = false    //全部展示

    init {
        // 8dp times the app scale, rounded half up; density 2 and scale 1 gives (16 + 0.5).toInt()
        // = 16px.
        lineMargin = (8 * AppConfigDelegate.getDisplayMetrics().density * getScale() + 0.5f).toInt()
        tagMargin = (8 * AppConfigDelegate.getDisplayMetrics().density * getScale() + 0.5f).toInt()
        mInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        mWidth = UIUtil.screenWidth -
            (32 * AppConfigDelegate.getDisplayMetrics().density * getScale() + 0.5f).toInt()
    }

    private fun drawTags() {
        // Every call rebuilds all children, so the redraw after tapping more does not duplicate
        // tags.
        removeAllViews()

        var total = paddingLeft + paddingRight.toFloat()
        var currentLine = 0 //当前行数
        // Ids start at 1 because the relative rules reference tags by id; firstTagId anchors
        // ALIGN_TOP within a row and preFirstTagId anchors BELOW for the next row.
        var firstTagId = 1  //每一行第一个标签的id
        var preFirstTagId = firstTagId  //前一行的第一个标签id

        this.keywords?.forEachIndexed { index, keyWord ->
            val tagId = index + 1
            val item = mInflater.inflate(R.layout.search_tagview_item, this, false)
            item.id = tagId
            item.findViewById<TextView>(R.id.tv_tag_item_en).apply {
                // Keywords longer than 10 characters show their first 10 plus "..."; clicks still
                // pass the full keyword.
                val cutTitle = if ( keyWord.length > 10) keyWord.substring(0, 10) + "..." else keyWord
                text = cutTitle
            }
            // Measuring with 0 (UNSPECIFIED) specs gives the natural width before the tag is
            // added, which the wrap check needs.
            item.measure(0, 0)
            // The lambda reads onTagClickListener at click time, so the listener that addTags
            // assigns after drawing still applies.
            item.setDebouncedClick {
                onTagClickListener?.invoke(keyWord)
            }
            val tagWidth = item.measuredWidth
            val lps = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                bottomMargin = lineMargin
            }
            LogDelegator.d(TAG,"mWidth=" +
                "$mWidth, total=$total, tagMargin=$tagMargin, tagWidth=$tagWidth，keyWord=$keyWord")
            // Wraps when tag, margin and a 2dp allowance would reach mWidth; with the numbers
            // above, total 900 and a 100px tag give 900 + 16 + 100 + 4 = 1020 ≥ 1016.
            if (mWidth <= total + tagMargin + tagWidth +
                (2 * AppConfigDelegate.getDisplayMetrics().density * getScale() + 0.5f).toInt()) {
                //当某个标签在当前行放不下时，换行
                currentLine++
                LogDelegator.d(TAG, "currentLine=$currentLine，listIndex=$tagId，keyWord=$keyWord")
                // currentLine counts from 0, so 2 means a third row; in collapsed mode the more
                // view goes at the end of the second row instead, and this and later tags are
                // dropped.
                if (currentLine == 2 && !isFullShow) {
                    //未全部展示时，超出行数则展示“更多”按钮
                    lps.addRule(ALIGN_TOP, firstTagId)
                    addMoreTagView(total, lps, tagId)
                    return
                }
                // The first tag has no row above it, so it gets no BELOW rule even when it alone
                // is too wide.
                if (index != 0) {
                    lps.addRule(BELOW, preFirstTagId)   //需要换行时，下一行的第一个标签必须在前一行第一个标签的下方
                }
                firstTagId = tagId
                preFirstTagId = firstTagId
                total = paddingLeft.toFloat() + paddingRight.toFloat()
            } else {
                //不需要换行
                lps.addRule(ALIGN_TOP, firstTagId)
                // On the second row in collapsed mode, a tag that fits is still replaced by the
                // more view unless about 40dp would remain after it.
                if (!isFullShow && currentLine == 1) {
                    LogDelegator.d(TAG, "total=$total, tagMargin=$tagMargin, tagWidth=$tagWidth, " +
                        "mWidth=$mWidth, 42=${(42 * AppConfigDelegate.getDisplayMetrics().density * getScale() + 0.5f).toInt()}, " +
                        "keyWord=$keyWord")
                    //第一行还需要判断是否要显示“更多”
                    if (total + tagMargin + tagWidth +
                        (40 * AppConfigDelegate.getDisplayMetrics().density * getScale() + 0.5f).toInt() >= mWidth) {
                        addMoreTagView(total, lps, tagId)
                        return
                    }
                }
                // Only later tags in a row sit right of the previous id and add tagMargin to the
                // row width.
                if (tagId != firstTagId) {
                    lps.addRule(RIGHT_OF, tagId - 1)
                    lps.leftMargin = tagMargin
                    total += tagMargin
                }
            }
            total += tagWidth
            addView(item, lps)
        }
    }

    /**
     * Places the more view right of the last drawn tag, keeping the ALIGN_TOP rule and bottom
     * margin already on lps.
     */
    private fun addMoreTagView(total: Float, lps: LayoutParams, tagId: Int) {
        var total = total
        val moreView = mInflater.inflate(R.layout.search_tagview_more, this, false)
        lps.addRule(RIGHT_OF, tagId - 1)
        lps.leftMargin = tagMargin
        total += tagMargin
        addView(moreView, lps)
        moreView.setDebouncedClick {
            isFullShow = true
            drawTags()
        }
    }

    /**
     * A null or empty list leaves the previous keywords and views as they are; the listener is
     * replaced in every case.
     */
    fun addTags(tags: List<String>?, listener: ((String) -> Unit)?) {
        tags?.takeIf {
            it.isNotEmpty()
        }?.also {
            keywords = it
            drawTags()
        }
        onTagClickListener = listener
    }
}
