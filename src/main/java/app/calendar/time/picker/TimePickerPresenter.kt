/*
 * Drives a time-range picker screen: it builds a day-only picker and an hour-and-minute picker in
 * one container, shows one of them according to the model's all-day flag, and loads the wheels
 * with whichever bound is being edited. TimeRangeModel holds the shared state, and switching modes
 * copies the calendar day between its exact and day-only dates before refreshing visibility,
 * wheels, text and error display. onShow and onHide move editing between the start and the end.
 * Error display reports changes through optional callbacks that fire only when validity flips.
 */
package app.calendar.time.picker

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.calendar.picker.BasePickerView
import app.calendar.picker.CalendarPickerView
import app.calendar.picker.TimePickerView
import app.calendar.toggle.ToggleCallback
import app.support.utils.AppUtils
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.calendar.impl.widget.EditFragmentTimeContainer
import com.zalvolia.android.ecp.calendar.impl.util.CalendarDate
import com.kyleduo.switchbutton.SwitchButton
import kotlin.math.ceil

class TimePickerPresenter(
    @JvmField var initialAllDay: Boolean,
    val rootView: View,
    @JvmField val model: TimeRangeModel
) : ToggleCallback {
    var context: Context = rootView.context
    /**
     * True while no error has been reported; it goes false after onErrorCallback and back to true
     * after onNormalCallback, so repeated checks with the same result stay silent.
     */
    private var errorShown = true
    /**
     * Declared before the init block so that it is already set when findViews passes it to both
     * pickers; context above is needed there for the same reason.
     */
    val wheelListener: BasePickerView.PickListener = DateSelectListener(this)

    lateinit var mAllDayWheelTime: CalendarPickerView
    lateinit var mHourMinuteWheelTime: TimePickerView

    var onNormalCallback : (() -> Unit) ?= null
    var onErrorCallback : (() -> Unit) ?= null
    var onEndTimeCallback : (() -> Unit) ?= null

    /**
     * findViews must come first, since both switch methods use the lateinit pickers; whichever
     * switch runs also sets the hour-minute picker's visibility, which findViews leaves untouched.
     */
    init {
        findViews()
        if (initialAllDay) {
            switchToAllDay()
        } else {
            switchToHourMinute()
        }
        setupListeners()
    }

    /**
     * Selects the start side, loads its value into the wheels and checks only the end time's text
     * color.
     */
    override fun onShow() {
        model.startSelected = true
        selectTimeView()
        updateWheels()
        updateEndTimeColor()
    }

    /**
     * Selects the end side and runs the full error display, which also colors the wheels.
     */
    override fun onHide() {
        model.startSelected = false
        selectTimeView()
        updateWheels()
        updateErrorState()
    }

    /**
     * Returns the model's own date objects, not copies, so later edits to the model show through
     * in a held pair.
     */
    fun getSelectedRange(): Pair<CalendarDate, CalendarDate> {
        return if (model.allDay) {
            Pair(model.dayStartDate, model.dayEndDate)
        } else {
            Pair(model.startDate, model.endDate)
        }
    }

    fun isAllDay(): Boolean {
        return model.allDay
    }

    /**
     * Both pickers are inserted at index 0 of the container, so the later hour-minute picker is
     * drawn beneath the day picker; only one is visible at a time. The AM/PM wheel is set up only
     * when is24Hour is false.
     */
    private fun findViews() {
        mAllDayWheelTime = CalendarPickerView(context, rootView.findViewById(R.id.timePickerContainer), wheelListener)
        mAllDayWheelTime.yearWheel.setItemVisible(7)
        mAllDayWheelTime.monthWheel.setItemVisible(7)
        mAllDayWheelTime.dayWheel.setItemVisible(7)
        (rootView.findViewById(R.id.timePickerContainer) as FrameLayout).addView(mAllDayWheelTime.rootView, 0)
        mAllDayWheelTime.rootView.visibility = View.INVISIBLE

        mHourMinuteWheelTime = TimePickerView(context, rootView.findViewById(R.id.timePickerContainer), wheelListener)
        mHourMinuteWheelTime.dayWheel.setItemVisible(7)
        mHourMinuteWheelTime.hourWheel.setItemVisible(7)
        mHourMinuteWheelTime.minuteWheel.setItemVisible(7)
        if (!mHourMinuteWheelTime.is24Hour) {
            mHourMinuteWheelTime.amPmWheel?.setItemVisible(7)
        }
        (rootView.findViewById(R.id.timePickerContainer) as FrameLayout).addView(mHourMinuteWheelTime.rootView, 0)
    }

    private fun setupListeners() {
        rootView.findViewById<SwitchButton>(R.id.swItemSwitch).setOnCheckedChangeListener(CompoundCheckListener(this))

        rootView.findViewById<AppCompatTextView>(R.id.timeSavBtn).setOnClickListener(NoOpClickListener.NOOP)
        rootView.findViewById<AppCompatImageView>(R.id.timeCancelBtn).setOnClickListener(PickerClickListener(this))
        rootView.findViewById<EditFragmentTimeContainer>(R.id.editFragmentTimeContainer).setOnTimeChosenListener(this)
    }

    /**
     * Copies only year, month and day from the exact dates, so the day dates keep their own time
     * of day; allDay is set first because every later step branches on it.
     */
    fun switchToAllDay() {
        model.allDay = true
        model.dayStartDate.year = model.startDate.year
        model.dayStartDate.month = model.startDate.month
        model.dayStartDate.monthDay = model.startDate.monthDay
        model.dayEndDate.year = model.endDate.year
        model.dayEndDate.month = model.endDate.month
        model.dayEndDate.monthDay = model.endDate.monthDay
        updateVisibility()
        updateWheels()
        refreshTimeData2()
        refreshState()
    }

    /**
     * The reverse copy keeps the exact dates' hour and minute: a 14:00 start on day 5, with day 7
     * picked in all-day mode, becomes 14:00 on day 7.
     */
    fun switchToHourMinute() {
        model.allDay = false
        model.startDate.year = model.dayStartDate.year
        model.startDate.month = model.dayStartDate.month
        model.startDate.monthDay = model.dayStartDate.monthDay
        model.endDate.year = model.dayEndDate.year
        model.endDate.month = model.dayEndDate.month
        model.endDate.monthDay = model.dayEndDate.monthDay
        updateVisibility()
        updateWheels()
        refreshTimeData2()
        refreshState()
    }

    /**
     * Marks an invalid range on the background and on every wheel of the visible picker, then
     * redraws those wheels. Starting with errorShown true, a first invalid call fires
     * onErrorCallback and clears the flag, later invalid calls add nothing, and the next valid
     * call fires onNormalCallback and sets the flag again.
     */
    fun updateErrorState() {
        if (model.isInvalidRange()) {
            rootView.findViewById<EditFragmentTimeContainer>(R.id.editFragmentTimeContainer).showErrorBackground()
            if (model.allDay) {
                val wheel = mAllDayWheelTime
                AppUtils.applyWheelColor(wheel.context, R.color.function_danger_500, wheel.yearWheel)
                AppUtils.applyWheelColor(wheel.context, R.color.function_danger_500, wheel.monthWheel)
                AppUtils.applyWheelColor(wheel.context, R.color.function_danger_500, wheel.dayWheel)
                wheel.yearWheel.invalidate()
                wheel.monthWheel.invalidate()
                wheel.dayWheel.invalidate()
            } else {
                val wheel = mHourMinuteWheelTime
                AppUtils.applyWheelColor(wheel.context, R.color.function_danger_500, wheel.minuteWheel)
                AppUtils.applyWheelColor(wheel.context, R.color.function_danger_500, wheel.hourWheel)
                AppUtils.applyWheelColor(wheel.context, R.color.function_danger_500, wheel.dayWheel)
                if (!wheel.is24Hour) {
                    AppUtils.applyWheelColor(wheel.context, R.color.function_danger_500, wheel.amPmWheel)
                    wheel.amPmWheel.invalidate()
                }
                wheel.minuteWheel.invalidate()
                wheel.hourWheel.invalidate()
                wheel.dayWheel.invalidate()
            }
            if(errorShown) {
                onErrorCallback?.invoke()
                errorShown = false
            }
        } else {
            rootView.findViewById<EditFragmentTimeContainer>(R.id.editFragmentTimeContainer).showNormalBackground()
            stopScrolling()
            if(!errorShown){
                onNormalCallback?.invoke()
                errorShown = true
            }
        }
    }

    /**
     * While the start is being edited only the end-time text is checked; while the end is edited
     * the wheels are colored too.
     */
    fun refreshState() {
        if (model.startSelected) {
            updateEndTimeColor()
        } else {
            updateErrorState()
        }
    }

    /**
     * Refreshes the visible picker's colors, then flags only the end-time text. It shares
     * errorShown with updateErrorState, so a change already reported by one is not reported again
     * by the other.
     */
    fun updateEndTimeColor() {
        stopScrolling()
        if (model.isInvalidRange()) {
            rootView.findViewById<EditFragmentTimeContainer>(R.id.editFragmentTimeContainer).showEndTimeErrorTextColor()
            if (errorShown) {
                onErrorCallback?.invoke()
                errorShown = false
            }
        } else {
            rootView.findViewById<EditFragmentTimeContainer>(R.id.editFragmentTimeContainer).showEndTimeCorrectTextColor()
            if (!errorShown){
                onNormalCallback?.invoke()
                errorShown = true}
        }
    }

    /*
    * Refresh view text by date data
    * */
    fun refreshTimeData2() {
        // Picks the day-only or exact pair to match the mode and sends it, with the model's time
        // zone, to the container's text.
        val allDay = model.allDay
        val startCalendarDate = if (allDay) model.dayStartDate else model.startDate
        val endCalendarDate = if (allDay) model.dayEndDate else model.endDate
        rootView.findViewById<EditFragmentTimeContainer>(R.id.editFragmentTimeContainer)
            .refreshTimeData(allDay, startCalendarDate, endCalendarDate, model.timeZone)
    }

    private fun selectTimeView() {
        if (model.startSelected) {
            rootView.findViewById<EditFragmentTimeContainer>(R.id.editFragmentTimeContainer).setStartTimeViewSelected()
        } else {
            rootView.findViewById<EditFragmentTimeContainer>(R.id.editFragmentTimeContainer).setEndTimeViewSelected()
        }
    }

    /**
     * Loads only the picker for the current mode, with the start or the end date depending on
     * which side is being edited.
     */
    fun updateWheels() {
        if (model.allDay) {
            if (model.startSelected) {
                mAllDayWheelTime.setDate(model.dayStartDate)
            } else {
                mAllDayWheelTime.setDate(model.dayEndDate)
            }
            mAllDayWheelTime.refreshColors()
        } else {
            if (model.startSelected) {
                mHourMinuteWheelTime.setSelectedTime(model.startDate)
            } else {
                mHourMinuteWheelTime.setSelectedTime(model.endDate)
            }
            mHourMinuteWheelTime.refreshColors()
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the hidden picker taking part in layout.
     */
    private fun updateVisibility() {
        if (model.allDay) {
            mAllDayWheelTime.rootView.visibility = View.VISIBLE
            mHourMinuteWheelTime.rootView.visibility = View.INVISIBLE
        } else {
            mAllDayWheelTime.rootView.visibility = View.INVISIBLE
            mHourMinuteWheelTime.rootView.visibility = View.VISIBLE
        }
    }

    /**
     * Only reruns refreshColors on the picker for the current mode.
     */
    private fun stopScrolling() {
        if (model.allDay) {
            mAllDayWheelTime.refreshColors()
        } else {
            mHourMinuteWheelTime.refreshColors()
        }
    }

    /**
     * Rounds seconds up to the next multiple of 300: 301 gives ceil(1.003) * 300 = 600, while 600
     * stays 600.
     */
    fun roundToFiveMinutes(time: Long): Long {
        return (ceil(time.toDouble() / 60 / 5) * 300).toLong()
    }
}
