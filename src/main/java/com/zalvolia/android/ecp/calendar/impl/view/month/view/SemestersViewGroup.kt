/*
 * Lays out semester chip views in a grid inside a FrameLayout by giving each child absolute left
 * and top margins. addSemester works out how many chips fit across the given width, stores the row
 * count and passes each item to addSemesterTagView. getActualHeight reads that stored count, so
 * call it after addSemester.
 */
package com.zalvolia.android.ecp.calendar.impl.view.month.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zalvolia.android.ecp.calendar.impl.event.entity.SemesterChipViewData
import com.zalvolia.android.ecp.calendar.impl.view.widget.EventChipView
import com.zalvolia.android.ecp.ui.getScale

class SemestersViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // dp values converted to px with the screen density and the UI scale
    private val mSemesterTagWidth = (resources.displayMetrics.density * SEMESTER_TAG_WIDTH * getScale() + 0.5f).toInt()
    /**
     * The 0.5f rounds to nearest before truncation: at density 2 and scale 1 the chip is 104 by 36
     * px, the tag and top margins are 8 px and the bottom padding is 16 px.
     */
    private val mSemesterTagHeight = (resources.displayMetrics.density * SEMESTER_TAG_HEIGHT * getScale() + 0.5f).toInt()
    private val mSemesterTagMargin = (resources.displayMetrics.density * SEMESTER_TAG_MARGIN * getScale() + 0.5f).toInt()
    private val mMarginTop = (resources.displayMetrics.density * SEMESTERS_MARGIN_TOP * getScale() + 0.5f).toInt()
    private val mPaddingBottom = (resources.displayMetrics.density * SEMESTERS_PADDING_BOTTOM * getScale() + 0.5f).toInt()
    private val mMarginLeft = (resources.displayMetrics.density * SEMESTERS_MARGIN_LEFT * getScale() + 0.5f).toInt()
    private var mMaxRow = 0

    companion object {
        private const val TAG = "SemestersViewGroup"
        const val SEMESTER_TAG_WIDTH = 52f
        const val SEMESTER_TAG_HEIGHT = 18f
        const val SEMESTER_TAG_MARGIN = 4f
        const val SEMESTERS_MARGIN_TOP = 4f
        const val SEMESTERS_PADDING_BOTTOM = 8f

        const val SEMESTERS_MARGIN_LEFT = 0f
    }

    private fun addSemesterTagView(
        viewData: SemesterChipViewData,
        index: Int,
        displayEachRow: Int
    ): Boolean {
        if (viewData.chipView == null) {
            viewData.chipView = EventChipView(context)
        }
        val chipView = viewData.chipView!!
        // A chip cached on the item may still belong to an earlier parent, and addView rejects a
        // child that already has one, so it is detached first.
        if (chipView.parent is ViewGroup) {
            Log.e(TAG, "chip view has parent")
            val parent = chipView.parent as ViewGroup
            parent.removeView(chipView)
        }

        // Placement is row-major: at 4 per row, index 5 is row 1, column 1, which gives left 112
        // and top 8 + 36 + 16 = 60 with the sizes above.
        val i = index / displayEachRow
        val j = index % displayEachRow
        val lp = LayoutParams(mSemesterTagWidth, mSemesterTagHeight)
        lp.leftMargin =
            mMarginLeft + j * (mSemesterTagWidth + mSemesterTagMargin)
        lp.topMargin = mMarginTop + i * mSemesterTagHeight + (i + 1) * mSemesterTagMargin

        chipView.layoutParams = lp
        chipView.bindData(viewData)
        chipView.setPadding(0, 0, 0, 0)
        chipView.setBottomPaddingPx(0)
        chipView.setType(3)
        addView(chipView, lp)
        chipView.visibility = View.VISIBLE
        chipView.setOnClickListener {
        }

        setPadding(0, 0, 0, mPaddingBottom)
        return true
    }

    fun addSemester(semesters: List<SemesterChipViewData>, targetWidth: Int) {
        // n chips need n widths and only n - 1 gaps, but this division counts a trailing gap for
        // every chip. The next line adds one chip when the leftover space exceeds a chip width:
        // 442 px gives 442 / 112 = 3, then 336 + 104 < 442, so 4.
        var maxEventPerRow = (targetWidth - 2 * mMarginLeft) / (mSemesterTagWidth + mSemesterTagMargin)
        maxEventPerRow += if (maxEventPerRow * (mSemesterTagMargin + mSemesterTagWidth) + (mSemesterTagWidth) < (targetWidth - 2 * mMarginLeft)) 1 else 0
        if (maxEventPerRow == 0) return
        // Ceiling division: 9 items at 4 per row give 3 rows, and an empty list gives 0.
        mMaxRow = if (semesters.size % maxEventPerRow == 0) {
            semesters.size / maxEventPerRow
        } else {
            semesters.size / maxEventPerRow + 1
        }
        semesters.forEachIndexed { index, viewData ->
            addSemesterTagView(viewData, index, maxEventPerRow)
        }
    }

    /**
     * Three rows at the sizes above give 3 * 44 + 8 + 16 = 156 px.
     */
    fun getActualHeight(): Int {
        return mMaxRow * (mSemesterTagHeight + mSemesterTagMargin) + mMarginTop + mPaddingBottom
    }
}
