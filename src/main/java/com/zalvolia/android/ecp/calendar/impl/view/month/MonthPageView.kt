/*
 * Lays out one month page: a week header over a body of six reusable MonthRowView rows, of which
 * calculateRealRows decides how many are shown. The owner sets firstDateOfMonth, startDate,
 * currentDate and selectDate, calls refreshPageView to reset rows and header, and then calls
 * setMonthData, whose week-keyed maps fill the rows with chips. A tap detected in onTouch selects
 * a date, tells the pager adapter, repaints the selection and builds a day dialog in the
 * activity's content frame, above or below the tapped row. Dismissing that dialog clears the
 * selection through onDismiss. While changeQuickRedirect is set, most methods first offer their
 * call to PatchProxy and skip their body if it reports the call supported.
 */
package com.zalvolia.android.ecp.calendar.impl.view.month

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import app.support.utils.AppUtils
import calendar.util.CalendarUtils
import app.calendar.helper.MonthGridHelper
import app.calendar.datepicker.Marker
import app.calendar.adapter.MonthPageCallback
import calendar.month.dialog.DayEventDialog
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.calendar.api.CalendarSetting
import com.zalvolia.android.ecp.calendar.api.CalendarSettingDelegator
import com.zalvolia.android.ecp.calendar.impl.event.MonthEventChipViewData
import com.zalvolia.android.ecp.calendar.impl.event.entity.SemesterChipViewData
import com.zalvolia.android.ecp.calendar.impl.util.CalendarDate
import com.zalvolia.android.ecp.calendar.impl.view.month.view.BlankPaddingView
import com.zalvolia.android.ecp.calendar.impl.view.month.view.DayDialogView
import com.zalvolia.android.ecp.ui.getScale
import com.zalvolia.android.ecp.ui.shadow.ShadowLayout
import kotlin.math.abs
import kotlin.math.ceil

class MonthPageView(private val mContext: Context) : FrameLayout(mContext), View.OnTouchListener, DayEventDialog.OnDismissListener {
    // first day of month, it's different from startDate.
    var firstDateOfMonth: CalendarDate? = null
    // first date of page, start day is the first of week
    var startDate: CalendarDate? = null
    /**
     * Date whose cell is marked selected; onRowClick overwrites it, and showRowViewsWithoutSelect
     * passes it to every visible row.
     */
    var selectDate: CalendarDate? = null
    /**
     * Must be set before a row is tapped, because updateViewAfterSelect dereferences it with !! to
     * decide whether the selected day is this date.
     */
    var currentDate: CalendarDate? = null
    /**
     * Maximum movement, in pixels on each axis, between ACTION_DOWN and ACTION_UP for onTouch to
     * treat the gesture as a tap. It is computed once in init.
     */
    private val mTouchThreshould: Int
    private val mHeaderView: MonthCalendarWeekIndicator
    private val mBodyView: FrameLayout
    /**
     * Always holds exactly six rows, created in init. The loops over 0..5 index all of them, even
     * those hidden as GONE.
     */
    private val mRowViews: ArrayList<MonthRowView> = ArrayList()
    // Rows needed now, it may be different between 4 and 6.
    private var mRealRows = 0
    /**
     * Declared as Marker, but onRowClick casts it to MonthPageCallback to reach its pagerAdapter.
     */
    private var mMonthDaySelectListener: Marker? = null
    /**
     * Guard that makes onRowClick ignore a tap while a previous tap is still being handled.
     * onRowClick sets it back to true at its end, and refreshBodyView resets it too.
     */
    private var mClickable = true
    /**
     * Keyed by julianDay; onRowClick looks up the tapped day here to get the events the dialog
     * lists.
     */
    private var mDailyEventsData: SparseArray<List<MonthEventChipViewData>>? = null
    /**
     * Keyed by julianDay like mDailyEventsData; supplies the semester entries for the day dialog.
     */
    private var mDailySemestersData: SparseArray<List<SemesterChipViewData>>? = null
    /**
     * Keyed by the year-week of each row's first date; refreshViewWithData gives each row its
     * event chips from here.
     */
    private var mMonthData: SparseArray<List<MonthEventChipViewData>>? = null
    /**
     * Keyed by year-week like mMonthData; each entry is passed unchanged to
     * MonthRowView.setMaxRowList.
     */
    private var mWeeklyMaxRow: SparseArray<Array<Pair<Int, Int>?>>? = null
    private var mWeeklySemestersData: SparseArray<SparseArray<SemesterChipViewData>>? = null
    private var mBodyWidth = 0
    private var mBodyHeight = 0
    // width and height of each row
    private var mRowWidth = 0
    private var mRowHeight = 0
    /**
     * -1 until a row is tapped, then the tapped row's position in mRowViews. While it is not -1,
     * refreshViewBySizeChanged updates only the size fields and does not reposition the rows.
     */
    private var mSelectedRowIndex = -1
    /**
     * Touch-down coordinates, relative to the touched row, which onTouch compares with the
     * ACTION_UP position.
     */
    private var mTempX = 0f
    private var mTempY = 0f
    /**
     * Used only by calculateRealRows. refreshViewWithData builds its week keys from
     * CalendarSettingDelegator.weekStartDay instead.
     */
    private var mDayOfWeek: CalendarSetting.DayOfWeek = CalendarSettingDelegator.weekStartDay
    private var mIsShowLunarCalendar = true

    /**
     * One dialog handler is reused for every tap; this page is its dismiss listener, so closing it
     * calls onDismiss.
     */
    private val dayDialogHandler = DayEventDialog(this)
    /**
     * Counts grid rows as leading blank cells plus the days of the month, divided by 7 and rounded
     * up. Example: a 31-day month whose first weekday index is 5 needs 36 cells, and 36 / 7 = 5
     * remainder 1, giving 6 rows; a 28-day month starting at index 0 needs exactly 4.
     */
    private fun calculateRealRows(): Int {
        if (changeQuickRedirect != null) {
            val patchRedirect = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 2972)
            if (patchRedirect.isSupported) {
                return patchRedirect.result as Int
            }
        }
        val dayIndex = MonthGridHelper.getFirstWeekdayIndex(firstDateOfMonth!!.year, firstDateOfMonth!!.month, mDayOfWeek)
        val days = CalendarUtils.getDaysInMonth(
            firstDateOfMonth!!.year,
                firstDateOfMonth!!.month) + dayIndex
        return if (days % 7 == 0) {
            days / 7
        } else {
            days / 7 + 1
        }
    }

    /**
     * Empties the chip, semester and max-row data of all six rows, visible or not, so no row keeps
     * chips from an earlier month.
     */
    private fun clearPageData() {
        if (changeQuickRedirect != null) {
            val patchRedirect = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 2980)
            if (patchRedirect.isSupported) {
                return
            }
        }
        for (i in 0..5) {
            val monthRowView: MonthRowView = mRowViews[i]
            monthRowView.setMaxRowList(null)
            monthRowView.addSemesterDate(null)
            monthRowView.addEventChip(null)
        }
    }

    /**
     * Rows are consecutive weeks from startDate. Example: row 2 starts 14 days after startDate.
     */
    private fun getFirstDateOfRow(index: Int): CalendarDate {
        if (changeQuickRedirect != null) {
            val patchRedirect = PatchProxy.proxy(arrayOf<Any?>(index), this, changeQuickRedirect, false, 2975)
            if (patchRedirect.isSupported) {
                return patchRedirect.result as CalendarDate
            }
        }
        return startDate!!.addDay(index * 7)
    }

    /**
     * Reads the body's current size, so it only gives usable row sizes after layout. mRealRows
     * must already be non-zero because it is the divisor; refreshBodyView sets it.
     */
    private fun initMonthRowViews() {
        if (changeQuickRedirect != null) {
            val patchRedirect = PatchProxy.proxy(arrayOfNulls(0), this,
                    changeQuickRedirect, false, 2974)
            if (patchRedirect.isSupported) {
                return
            }
        }
        mBodyWidth = mBodyView.width
        mBodyHeight = mBodyView.height
        mRowWidth = mBodyWidth
        // The division is done on integers before ceil, so a body 1000 px high split into 6 rows
        // gives rows 166 px high.
        mRowHeight = ceil((mBodyHeight / mRealRows).toDouble()).toInt()
        showRowViewsWithoutSelect()
    }

    /**
     * Called from onTouch on a tap. The column comes from the x position inside the row, so the
     * date is the row's first date plus that column.
     */
    private fun onRowClick(view: View, motionEvent: MotionEvent) {
        if (changeQuickRedirect != null) {
            val patchRedirect = PatchProxy.proxy(arrayOf(view, motionEvent), this, changeQuickRedirect, false, 2984)
            if (patchRedirect.isSupported) {
                return
            }
        }
        if (!mClickable) {
            return
        }
        mClickable = false
        val calendarRow = view as MonthRowView
        // Remembered so that later size changes stop repositioning the rows while a selection is
        // showing.
        mSelectedRowIndex = mRowViews.indexOf(calendarRow)
        val column = calendarRow.getColumnByLocation(motionEvent.x)
        val selectedDate = calendarRow.getFirstDateOfTheRow()!!.addDay(column)
        selectDate = selectedDate
        // Listeners hear about the new date before the rows repaint and before the dialog opens.
        // mMonthDaySelectListener must be set and must be a MonthPageCallback, or this cast
        // throws.
        val selectDispatcher = (this.mMonthDaySelectListener!! as MonthPageCallback).pagerAdapter
        // Unless PatchProxy reports this call supported, the adapter's selection helper gets the
        // date.
        if (!PatchProxy.proxy(arrayOf<Any>(selectedDate), selectDispatcher, null, false, 993).isSupported) {
            selectDispatcher.selectionHelper.onDateSelected(selectedDate)
        }
        updateViewAfterSelect(selectedDate)
        val dailyEventsData = this.mDailyEventsData
        // A missing map or a day with no entry leaves dayEvents null; it is still passed on to the
        // dialog.
        val dayEvents: List<MonthEventChipViewData>? = if (dailyEventsData == null) null else dailyEventsData.get(selectedDate.julianDay)
        val dailySemestersData = this.mDailySemestersData
        val dailySemesterEventsData: List<SemesterChipViewData>? = if (dailySemestersData == null) null else dailySemestersData.get(selectedDate.julianDay)
        val context: Context? = this.mContext
        // The dialog is only built when the page's context is an Activity, since it is added to
        // the activity's content frame.
        if (context is Activity) {
            val activity: Activity = context
            val bodyView = this.mBodyView
            // The blocks below bind the activity, then create or reuse each dialog view. Each
            // reused view is first detached from its old parent, because Android refuses to add a
            // view that already has a parent.
            if (!PatchProxy.proxy(arrayOf<Any?>(activity, calendarRow, selectedDate, dailySemesterEventsData, dayEvents, bodyView),
                            dayDialogHandler, null, false, 3007).isSupported) {
                // bind the activity and its content view
                if (!PatchProxy.proxy(arrayOf<Any>(activity), dayDialogHandler, null, false, 3004).isSupported) {
                    // With the same activity, the cached content frame is kept and only looked up
                    // if it is missing. A different activity replaces both the activity and the
                    // frame.
                    if (dayDialogHandler.activity == activity) {
                        if (dayDialogHandler.container == null) {
                            dayDialogHandler.container = dayDialogHandler.activity?.window?.decorView
                                    ?.findViewById<FrameLayout>(android.R.id.content)
                        }
                    } else {
                        dayDialogHandler.activity = activity
                        dayDialogHandler.container = activity.window?.decorView
                                ?.findViewById<FrameLayout>(android.R.id.content)
                    }
                }
                if (!PatchProxy.proxy(arrayOf<Any>(activity), dayDialogHandler, null, false, 3003).isSupported) {
                    (dayDialogHandler.dialogRoot?.parent as? ViewGroup)?.removeView(dayDialogHandler.dialogRoot)
                    if (dayDialogHandler.dialogRoot == null) {
                        dayDialogHandler.dialogRoot = FrameLayout(activity)
                    }
                    dayDialogHandler.dialogRoot?.setOnClickListener(dayDialogHandler)
                }
                if (!PatchProxy.proxy(arrayOf<Any>(activity), dayDialogHandler, null, false, 3008).isSupported) {
                    (dayDialogHandler.scrollView?.parent as? ViewGroup)?.removeView(dayDialogHandler.scrollView)
                    if (dayDialogHandler.scrollView == null) {
                        dayDialogHandler.scrollView = ScrollView(activity)
                    }
                    // Resets the scroll position so a reused ScrollView opens at the top for the
                    // new day.
                    dayDialogHandler.scrollView?.scrollTo(0, 0)
                    dayDialogHandler.scrollView?.setOnClickListener(dayDialogHandler)
                    dayDialogHandler.scrollView?.setBackgroundResource(R.drawable.calendar_bg_timeline_dialog)
                }
                if (!PatchProxy.proxy(arrayOf<Any>(activity), dayDialogHandler, null, false, 3009).isSupported) {
                    (dayDialogHandler.contentLayout?.parent as? ViewGroup)?.removeView(dayDialogHandler.contentLayout)
                    if (dayDialogHandler.contentLayout == null) {
                        dayDialogHandler.contentLayout = LinearLayout(activity)
                    }
                    dayDialogHandler.contentLayout?.setOnClickListener(dayDialogHandler)
                }
                if (!PatchProxy.proxy(arrayOf<Any>(activity), dayDialogHandler, null, false, 3006).isSupported) {
                    (dayDialogHandler.shadowLayout?.parent as? ViewGroup)?.removeView(dayDialogHandler.shadowLayout)
                    if (dayDialogHandler.shadowLayout == null) {
                        val shadowLayout = ShadowLayout(activity)
                        dayDialogHandler.shadowLayout = shadowLayout
                        shadowLayout.orientation = LinearLayout.VERTICAL
                    }
                    // The two padding views are created once and then kept across taps.
                    if (dayDialogHandler.topPadding == null) {
                        dayDialogHandler.topPadding = BlankPaddingView(activity)
                    }
                    if (dayDialogHandler.bottomPadding == null) {
                        dayDialogHandler.bottomPadding = BlankPaddingView(activity)
                    }
                    dayDialogHandler.shadowLayout?.setOnClickListener(dayDialogHandler)
                }
                if (!PatchProxy.proxy(arrayOf<Any>(activity), dayDialogHandler, null, false, 3002).isSupported) {
                    (dayDialogHandler.dayDialogView?.parent as? ViewGroup)?.removeView(dayDialogHandler.dayDialogView)
                    if (dayDialogHandler.dayDialogView == null) {
                        dayDialogHandler.dayDialogView = DayDialogView(activity)
                    }
                    dayDialogHandler.dayDialogView?.setOnClickListener(dayDialogHandler)
                }
                val point = Point()
                // getRealSize includes the system bars, so the screen height and width here are
                // the full display size.
                activity.windowManager.defaultDisplay.getRealSize(point)
                val screenHeight = point.y
                // The card spans the screen width minus marginHorizontal on each side.
                val contentWidth = point.x - dayDialogHandler.marginHorizontal * 2
                // bindDate fills the day view and returns the height its content needs; with no
                // day view the height is 0.
                var contentHeight = dayDialogHandler.dayDialogView?.bindDate(selectedDate, dailySemesterEventsData, dayEvents,
                        contentWidth, dayDialogHandler) ?: 0
                val rowLocation = IntArray(2)
                val bodyLocation = IntArray(2)
                calendarRow.getLocationOnScreen(rowLocation)
                bodyView.getLocationOnScreen(bodyLocation)
                val rowTop = rowLocation[1]
                val maxHeight: Int
                val showBelow: Boolean
                // rows in the lower half of the screen get the dialog above them, the others below
                if (rowTop > screenHeight / 2) {
                    // Above the row, the space runs from the body top plus marginMedium down to
                    // the row top minus marginSmall, less two marginLarge paddings. Example:
                    // rowTop 1200, body top 300, marginSmall 10, marginMedium 20, marginLarge 30
                    // gives 1200 - 10 - 320 - 60 = 810.
                    maxHeight = rowTop - dayDialogHandler.marginSmall - (bodyLocation[1] + dayDialogHandler.marginMedium) -
                            dayDialogHandler.marginLarge * 2
                    showBelow = false
                } else {
                    // Below the row, the space runs from the row bottom plus marginSmall to the
                    // body bottom minus marginMedium, less the same two paddings.
                    maxHeight = bodyView.height + bodyLocation[1] - dayDialogHandler.marginMedium -
                            (calendarRow.height + rowTop + dayDialogHandler.marginSmall) - dayDialogHandler.marginLarge * 2
                    showBelow = true
                }
                // Content taller than the free space is clamped, so the ScrollView scrolls the
                // rest.
                if (contentHeight >= maxHeight) {
                    contentHeight = maxHeight
                }
                val scale = getScale()
                val shadowSize = AppUtils.multiplyAddFloat(AppUtils.getDisplayMetrics(AppConfigDelegate).density,
                        dayDialogHandler.cornerRadius.toFloat(), scale, 0.5f).toInt()
                val paddingHeight = dayDialogHandler.marginLarge * 2
                // The shadow is counted once above and once below the content and its two
                // paddings.
                val dialogHeight = shadowSize * 2 + contentHeight + paddingHeight
                val topMargin: Int
                if (!showBelow) {
                    // Above the row, the card's top sits its full height above the row top, then
                    // marginTiny lower.
                    val top = rowTop - dayDialogHandler.marginSmall - contentHeight - paddingHeight + dayDialogHandler.marginTiny
                    val topScale = getScale()
                    topMargin = top - AppUtils.multiplyAddFloat(AppUtils.getDisplayMetrics(AppConfigDelegate).density,
                            dayDialogHandler.cornerRadius.toFloat(), topScale, 0.5f).toInt()
                } else {
                    val top = calendarRow.height + rowTop + dayDialogHandler.marginSmall
                    val topScale = getScale()
                    // Each top and side margin is pulled back by the shadow size, so the shadow
                    // spreads outside the card's nominal edges.
                    topMargin = top - AppUtils.multiplyAddFloat(AppUtils.getDisplayMetrics(AppConfigDelegate).density,
                            dayDialogHandler.cornerRadius.toFloat(), topScale, 0.5f).toInt()
                }
                val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, dialogHeight)
                params.topMargin = topMargin
                val startScale = getScale()
                params.marginStart = dayDialogHandler.marginHorizontal - AppUtils.multiplyAddFloat(
                        AppUtils.getDisplayMetrics(AppConfigDelegate).density, dayDialogHandler.cornerRadius.toFloat(),
                        startScale, 0.5f).toInt()
                val endScale = getScale()
                params.marginEnd = dayDialogHandler.marginHorizontal - AppUtils.multiplyAddFloat(
                        AppUtils.getDisplayMetrics(AppConfigDelegate).density, dayDialogHandler.cornerRadius.toFloat(),
                        endScale, 0.5f).toInt()
                // Color.parseColor throws IllegalArgumentException if shadowColor is not a valid
                // color string.
                dayDialogHandler.shadowLayout?.shadowConfig
                        ?.setShadowRadius(dayDialogHandler.cornerRadius)
                        ?.setXOffset(0f)
                        ?.setYOffset(0f)
                        ?.setShadowColor(Color.parseColor(dayDialogHandler.shadowColor))
                        ?.setCornerRadius(16.0f)
                        ?.commit()
                // The shadow layout is emptied and refilled on every tap, stacking top padding,
                // the scrolling content and bottom padding vertically.
                dayDialogHandler.shadowLayout?.removeAllViews()
                dayDialogHandler.shadowLayout?.addView(dayDialogHandler.topPadding,
                        LinearLayout.LayoutParams(contentWidth, dayDialogHandler.marginLarge))
                dayDialogHandler.shadowLayout?.addView(dayDialogHandler.scrollView,
                        LinearLayout.LayoutParams(contentWidth, contentHeight))
                dayDialogHandler.shadowLayout?.addView(dayDialogHandler.bottomPadding,
                        LinearLayout.LayoutParams(contentWidth, dayDialogHandler.marginLarge))
                dayDialogHandler.shadowLayout?.setWillNotDraw(false)
                val scrollView = dayDialogHandler.scrollView
                if (scrollView != null) {
                    val dayDialogView = dayDialogHandler.dayDialogView
                    val dayParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                    val marginStartScale = getScale()
                    dayParams.marginStart = AppUtils.multiplyAddFloat(AppUtils.getDisplayMetrics(AppConfigDelegate).density,
                            12f, marginStartScale, 0.5f).toInt()
                    val marginEndScale = getScale()
                    dayParams.marginEnd = AppUtils.multiplyAddFloat(AppUtils.getDisplayMetrics(AppConfigDelegate).density,
                            12f, marginEndScale, 0.5f).toInt()
                    scrollView.addView(dayDialogView, dayParams)
                }
                dayDialogHandler.dialogRoot?.removeAllViews()
                dayDialogHandler.dialogRoot?.addView(dayDialogHandler.shadowLayout, params)
                // If no content frame was found, container is null and no dialog appears.
                dayDialogHandler.container?.addView(dayDialogHandler.dialogRoot)
            }
        }
        mClickable = true
    }

    private fun refreshHeaderView() {
        if (changeQuickRedirect != null) {
            val patchRedirect = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 2985)
            if (patchRedirect.isSupported) {
                return
            }
        }
        // The header is coloured from the visible range, startDate through pageEndDate, and from
        // currentDate.
        mHeaderView.updateWeekColorAndText(startDate, currentDate, pageEndDate)
    }

    /**
     * Called from onSizeChanged after the body size fields change; the rows get the new sizes only
     * when no row is selected.
     */
    private fun refreshViewBySizeChanged() {
        if (changeQuickRedirect != null) {
            val patchRedirect = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 2979)
            if (patchRedirect.isSupported) {
                return
            }
        }
        mRowWidth = mBodyWidth
        mRowHeight = ceil((mBodyHeight / mRealRows).toDouble()).toInt()
        if (mSelectedRowIndex == -1) {
            showRowViewsWithoutSelect()
        }
    }

    /**
     * Needs mMonthData to be non-null whenever rows are visible; the two weekly maps may be null,
     * and then the rows get null for them.
     */
    private fun refreshViewWithData() {
        if (changeQuickRedirect != null) {
            val patchRedirect = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 2969)
            if (patchRedirect.isSupported) {
                return
            }
        }
        if (mRealRows <= 0) {
            return
        }
        for (i in 0 until mRealRows) {
            val dateForMonthRow: MonthRowView = mRowViews[i]
            val startDate = getFirstDateOfRow(i)
            // The key is the year-week of the row's first date, so the supplied maps must use the
            // same key for that week.
            val key = startDate.getYearWeek(CalendarSettingDelegator.weekStartDay)
            val chipEventList = mMonthData!![key]
            val chipSpaceWeek = if (mWeeklyMaxRow == null) null else mWeeklyMaxRow!![key]
            val semesterResult = if (mWeeklySemestersData == null) null else mWeeklySemestersData!![key]
            dateForMonthRow.setMaxRowList(chipSpaceWeek)
            dateForMonthRow.addSemesterDate(semesterResult)
            dateForMonthRow.addEventChip(chipEventList)
        }
    }

    /**
     * Runs when the dialog is dismissed: no row keeps a selected column, and the current day gets
     * its circle back.
     */
    private fun removeSelectView() {
        if (changeQuickRedirect != null) {
            val patchRedirect = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 2970)
            if (patchRedirect.isSupported) {
                return
            }
        }
        if (mRealRows <= 0) {
            return
        }
        for (i in 0 until mRealRows) {
            val view: MonthRowView = mRowViews[i]
            view.setSelectState(-1)
            view.setCurrentDateHasBgCircle(true)
            view.invalidate()
        }
    }

    /**
     * Rows sit in the FrameLayout body at topMargin = index * row height. Example: row 3 with 180
     * px rows starts at 540 px. Rows at or past mRealRows become GONE.
     */
    private fun showRowViewsWithoutSelect() {
        if (changeQuickRedirect != null) {
            val patchRedirect = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 2982)
            if (patchRedirect.isSupported) {
                return
            }
        }
        for (index in 0..5) {
            var isShow = false
            val date: MonthRowView
            if (index < mRealRows) {
                date = mRowViews[index]
                val params = LayoutParams(LayoutParams.MATCH_PARENT, mRowHeight)
                params.topMargin = mRowHeight * index
                date.layoutParams = params
                date.setIsShowLunarCalendar(mIsShowLunarCalendar)
                date.rowSizeChanged(mRowWidth, mRowHeight)
                // Each row gets its own first date and the month's first date, which it can use to
                // tell days of this month apart from neighbouring ones.
                date.refreshView(currentDate, selectDate, getFirstDateOfRow(index), firstDateOfMonth)
                isShow = true
            } else {
                date = mRowViews[index]
            }
            date.visibility = if (isShow) View.VISIBLE else View.GONE
        }
    }

    /**
     * Gives each visible row the column of selectedDate, or -1 when that date is not in its week,
     * and draws the current-day circle only when the selected date is currentDate.
     */
    private fun updateViewAfterSelect(selectedDate: CalendarDate) {
        if (changeQuickRedirect != null) {
            val patchRedirect = PatchProxy.proxy(arrayOf(selectedDate), this, changeQuickRedirect, false, 2983)
            if (patchRedirect.isSupported) {
                return
            }
        }
        val isSameDay = selectedDate.julianDay == currentDate!!.julianDay
        if (mRealRows <= 0) {
            return
        }
        for (i in 0 until mRealRows) {
            val rowView: MonthRowView = mRowViews[i]
            var index = -1
            // Rows that start more than a week before selectedDate fail this test. Later rows pass
            // it, but the scan below finds no match within 7 days, so they keep -1.
            if (selectedDate.before(rowView.getFirstDateOfTheRow()!!.addDay(7))) {
                var i = 0
                while (selectedDate.julianDay != rowView.getFirstDateOfTheRow()!!.addDay(i).julianDay) {
                    i++
                    if (i > 6) {
                        break
                    }
                }
                // The loop exits with i at 7 when no day matched, so only 0..6 counts as a column.
                if (i <= 6) {
                    index = i
                }
            }
            rowView.setSelectState(index)
            rowView.setCurrentDateHasBgCircle(isSameDay)
            rowView.invalidate()
            if (index > -1) {
                val location = IntArray(2)
                rowView.getLocationOnScreen(location)
            }
        }
    }

    /**
     * Only the visible rows are touched; hidden rows keep whatever select image they had.
     */
    fun clearSelectState() {
        if (changeQuickRedirect != null) {
            val patchRedirect = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 2971)
            if (patchRedirect.isSupported) {
                return
            }
        }
        if (mRealRows <= 0) {
            return
        }
        for (i in 0 until mRealRows) {
            mRowViews[i].hideSelectImage()
        }
    }

    /**
     * Last date shown on the page: the grid has mRealRows * 7 cells from startDate. Example: with
     * 5 rows it is startDate plus 34 days.
     */
    val pageEndDate: CalendarDate
        get() {
            if (changeQuickRedirect != null) {
                val patchRedirect = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 2988)
                if (patchRedirect.isSupported) {
                    return patchRedirect.result as CalendarDate
                }
            }
            return startDate!!.addDay(mRealRows * 7 - 1)
        }

    override fun onDismiss() {
        if (changeQuickRedirect != null) {
            val patchRedirect = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 2976)
            if (patchRedirect.isSupported) {
                return
            }
        }
        removeSelectView()
    }

    /**
     * h covers the whole page, so the header's height is subtracted to get the body height. The
     * requestLayout is posted so it runs after the current layout pass instead of inside it.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (changeQuickRedirect != null) {
            val patchRedirect = PatchProxy.proxy(arrayOf(w, h, oldw, oldh), this, changeQuickRedirect, false, 2989)
            if (patchRedirect.isSupported) {
                return
            }
        }
        mBodyWidth = w
        mBodyHeight = h - mHeaderView.height
        refreshViewBySizeChanged()
        mBodyView.post {
            if (changeQuickRedirect != null) {
                val patchRedirect = PatchProxy.proxy(arrayOf<Any>(this@MonthPageView), null, changeQuickRedirect, true, 2986)
                if (patchRedirect.isSupported) {
                    return@post
                }
            }
            mBodyView.requestLayout()
        }
    }

    /**
     * ACTION_DOWN records the start point. An ACTION_UP within the threshold on both axes counts
     * as a tap and is consumed here. Every other event, including an UP after a drag, falls
     * through to this page's onTouchEvent.
     */
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        if (changeQuickRedirect != null) {
            val patchRedirect = PatchProxy.proxy(arrayOf(view, motionEvent), this, changeQuickRedirect, false, 2981)
            if (patchRedirect.isSupported) {
                return patchRedirect.result as Boolean
            }
        }
        when (motionEvent.action) {
            MotionEvent.ACTION_UP -> if (abs(mTempX - motionEvent.x) < mTouchThreshould && abs(mTempY - motionEvent.y) < mTouchThreshould) {
                onRowClick(view, motionEvent)
                return true
            }
            MotionEvent.ACTION_DOWN -> {
                mTempX = motionEvent.x
                mTempY = motionEvent.y
            }
            else -> {}
        }
        return onTouchEvent(motionEvent)
    }

    /**
     * Recomputes the row count, drops every data map and resets the rows. Data must therefore be
     * supplied again through setMonthData after this call.
     */
    fun refreshBodyView() {
        if (changeQuickRedirect != null) {
            val patchRedirect = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 2978)
            if (patchRedirect.isSupported) {
                return
            }
        }
        mRealRows = calculateRealRows()
        mClickable = true
        mMonthData = null
        mDailySemestersData = null
        mDailyEventsData = null
        mWeeklyMaxRow = null
        mWeeklySemestersData = null
        // Rows are sized before their data is cleared. Before the first layout the body's size is
        // 0, so row sizes stay 0 until onGlobalLayout or onSizeChanged runs.
        initMonthRowViews()
        clearPageData()
    }

    /**
     * Body first, because refreshHeaderView reads pageEndDate, which depends on the mRealRows that
     * refreshBodyView recomputes.
     */
    fun refreshPageView() {
        if (changeQuickRedirect != null) {
            val patchRedirect = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 2977)
            if (patchRedirect.isSupported) {
                return
            }
        }
        refreshBodyView()
        refreshHeaderView()
    }

    /**
     * Takes effect at the next refreshBodyView, when calculateRealRows reads it.
     */
    fun setDayOfWeek(dayOfWeek: CalendarSetting.DayOfWeek) {
        mDayOfWeek = dayOfWeek
    }

    /**
     * Stores the five maps as given, nulls included, and pushes the week-keyed ones to the visible
     * rows at once.
     */
    fun setMonthData(
            monthData: SparseArray<List<MonthEventChipViewData>>?,
            dailyEventsData: SparseArray<List<MonthEventChipViewData>>?,
            weeklyLeftMax: SparseArray<Array<Pair<Int, Int>?>>?,
            dailySemestersData: SparseArray<List<SemesterChipViewData>>?,
            weeklySemestersData: SparseArray<SparseArray<SemesterChipViewData>>?
    ) {
        if (changeQuickRedirect != null) {
            val patchRedirect = PatchProxy.proxy(
                    arrayOf(monthData, dailyEventsData, weeklyLeftMax, dailySemestersData, weeklySemestersData),
                    this, changeQuickRedirect, false, 2973
            )
            if (patchRedirect.isSupported) {
                return
            }
        }
        mMonthData = monthData
        mDailyEventsData = dailyEventsData
        mWeeklyMaxRow = weeklyLeftMax
        mDailySemestersData = dailySemestersData
        mWeeklySemestersData = weeklySemestersData
        refreshViewWithData()
    }

    /**
     * For taps to work, the listener must be a MonthPageCallback, since onRowClick casts it.
     */
    fun setMonthDaySelectListener(monthDaySelectListener: Marker) {
        mMonthDaySelectListener = monthDaySelectListener
    }

    /**
     * Stored only; the rows receive it the next time showRowViewsWithoutSelect runs.
     */
    fun setIsShowLunarCalendar(isShowLunarCalendar: Boolean) {
        mIsShowLunarCalendar = isShowLunarCalendar;
    }

    companion object {
        private const val TAG = "MonthPageView"
        private const val INITIAL_ROW_COUNT = 6

        /**
         * When non-null, most methods first call PatchProxy.proxy with their arguments; if the
         * result reports supported, they return its result and skip their own body.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    // Init.
    init {
        val scale = getScale()
        val density = AppUtils.getDisplayMetrics(AppConfigDelegate).density
        // The tap threshold is derived from display density, 20f and getScale() through
        // AppUtils.multiplyAddFloat, then truncated to Int.
        mTouchThreshould = AppUtils.multiplyAddFloat(density, 20f, scale, 0.5f).toInt()
        LayoutInflater.from(mContext).inflate(R.layout.calendar_month_general_view, this, true)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        mHeaderView = findViewById(R.id.calendar_month_week_indicator)
        mBodyView = findViewById(R.id.view_calendar_month_body)
        // All six rows are created and attached once; later months only resize, refill and hide
        // them.
        for (index in 0..5) {
            val calendarRowView = MonthRowView(mContext)
            calendarRowView.isClickable = true
            calendarRowView.setOnTouchListener(this)
            calendarRowView.setIsShowLunarCalendar(mIsShowLunarCalendar)
            mRowViews.add(calendarRowView)
            mBodyView.addView(calendarRowView)
        }
        // Runs initMonthRowViews once, at the first global layout when the body has a real size,
        // then unregisters itself so later layouts do not repeat it.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val patchRedirect = PatchProxy.proxy(arrayOfNulls(0), this, null, false, 2968)
                if (patchRedirect.isSupported) {
                    return
                }
                initMonthRowViews()
                viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }
}
