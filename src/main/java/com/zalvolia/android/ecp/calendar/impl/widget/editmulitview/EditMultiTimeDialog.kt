/*
 * Bottom-sheet dialog for editing an event's start and end time, returning the chosen range and
 * all-day flag through the constructor callback. onViewCreated first builds a default TimeData
 * from defaultDuration, then creates a TimePickerPresenter over the content layout with the
 * existing start and end calendars. The presenter's normal and error callbacks rebind the save
 * button, either to deliver the selected range or to show a notice. onStart stretches the sheet to
 * full height and posts its expansion once layout is done.
 */
package com.zalvolia.android.ecp.calendar.impl.widget.editmulitview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.calendar.impl.data.TimeData
import com.zalvolia.android.ecp.calendar.impl.util.CalendarDate
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.calendar.databinding.EditMultiTimeDialogBinding
import app.calendar.dialog.BaseCalendarDialog
import app.calendar.dialog.NoticeDialogFragment
import app.calendar.time.picker.DefaultTimeRange
import app.calendar.time.picker.ExpandBottomSheetRunnable
import app.calendar.time.picker.TimePickerPresenter
import app.calendar.time.picker.TimeRangeModel
import app.animation.setDebouncedClick
import app.calendar.picker.TimePickerView

/**
 * 日程时间的编辑弹框
 * @param defaultDuration 默认事件的间隔时长
 */
class EditMultiTimeDialog(
  private val isAllDay: Boolean,
  private val callback: (Boolean, CalendarDate, CalendarDate) -> Unit,
  private val chooseStartTime: Boolean,
  private val existStartCalendar: CalendarDate,
  private val existEndCalendar: CalendarDate,
  private val defaultDuration: Int,
) : BaseCalendarDialog() {

  private var _binding: EditMultiTimeDialogBinding? = null
  /**
   * Valid only after onCreateView assigns _binding; reading it earlier throws.
   */
  private val binding get() = _binding!!
  private lateinit var mTimeData: TimeData
  private lateinit var editView: TimePickerPresenter

  private val defaultTimeRange = DefaultTimeRange()
  private var firstLoad = true

  // 拖动时将弹框收起
  val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
      if (newState == BottomSheetBehavior.STATE_DRAGGING) {
        // Requires bottomSheetBehavior2 to be assigned before the first drag, otherwise the
        // non-null assertion throws.
        bottomSheetBehavior2!!.state = BottomSheetBehavior.STATE_COLLAPSED
      }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
  }
  var bottomSheetBehavior2: BottomSheetBehavior<View>? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    _binding = EditMultiTimeDialogBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onStart() {
    super.onStart()

    // The sheet container is set to MATCH_PARENT so the dialog can fill the screen.
    dialog?.findViewById<View>(R.id.design_bottom_sheet)?.layoutParams?.height =
      ViewGroup.LayoutParams.MATCH_PARENT
    // 视图布局完成后再配置 BottomSheet
    view?.let { it.post(ExpandBottomSheetRunnable(it, this)) }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Must run before initView, because initView reads the lateinit mTimeData.
    initData()

    initView()
  }

  /**
   * 初始化View
   */
  private fun initView() {
    // The model combines the default range from initData with the existing calendars; firstLoad is
    // still true here.
    editView = TimePickerPresenter(
      isAllDay,
      binding.contentLayout,
      TimeRangeModel(mTimeData, firstLoad, existStartCalendar, existEndCalendar)
    )
    editView.refreshTimeData2()
    editView.updateWheels()
    editView.refreshState()
    // chooseStartTime picks whether the presenter starts in its onShow or its onHide state.
    if (chooseStartTime) {
      editView.onShow()
    } else {
      editView.onHide()
    }
    editView.onEndTimeCallback = {
      dismiss()
    }
    editView.onNormalCallback = {
      binding.timeSavBtn.setDebouncedClick {
        val result = editView.getSelectedRange()
        // The dialog is dismissed before the caller receives the selected range.
        dismiss()
        callback.invoke(editView.isAllDay(), result.first, result.second)
      }
    }
    editView.onErrorCallback = {
      binding.timeSavBtn.setDebouncedClick {
        NoticeDialogFragment().apply {
          // The title reads "end time must not be earlier than start time"; this handler replaces
          // the save action while the range is invalid.
          arguments = Bundle().apply { putString("title", "结束时间不得早于开始时间") }
        }.show(parentFragmentManager, "NoticeDialogFragment")
      }
    }
    editView.refreshTimeData2()
    // 重新创建时分滚轮
    val timePickerContainer = editView.rootView.findViewById<FrameLayout>(R.id.timePickerContainer)
    // The old wheel view is detached so that only the new TimePickerView stays in the container.
    timePickerContainer.removeView(editView.mHourMinuteWheelTime.rootView)
    editView.mHourMinuteWheelTime =
      TimePickerView(editView.context, timePickerContainer, editView.wheelListener)
    // Index 0 places the new wheel beneath the container's other children.
    timePickerContainer.addView(editView.mHourMinuteWheelTime.rootView, 0)
    // Wheels and state are refreshed again so they bind to the recreated wheel.
    editView.updateWheels()
    editView.refreshState()
    editView.onEndTimeCallback = {
      dismiss()
    }
    binding.swItemSwitch.isChecked = isAllDay
    // Sets the initial save action; later presenter callbacks can rebind it.
    binding.timeSavBtn.setDebouncedClick {
      val result = editView.getSelectedRange()
      dismiss()
      callback.invoke(editView.isAllDay(), result.first, result.second)
    }
  }

  /**
   * 初始化数据
   */
  private fun initData() {
    // The start and end seconds of the default range are derived from defaultDuration.
    defaultTimeRange.setDefaultRange(defaultDuration)
    mTimeData = TimeData(defaultTimeRange.startSeconds, defaultTimeRange.endSeconds)

  }

}
