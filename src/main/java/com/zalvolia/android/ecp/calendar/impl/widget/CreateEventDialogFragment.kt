/*
 * Runs the dialog for creating a calendar event or editing an existing one, choosing the mode from
 * the enter_from argument and whether an event was passed. Arguments and the member's saved
 * calendar settings set up the time range, all-day flag and reminder in onViewCreated. The time,
 * reminder and attendee pickers then report back through the callback fields, which update both
 * the fields and the labels. View model state reaches the dialog only through the onEach
 * subscriptions in initListener, which fill attendees and calendars, apply role limits when event
 * details arrive, and drive saving. An edit finishes only when the count of completed requests
 * reaches expectedRequestCount; onEventUpdated then fires and the dialog closes.
 */
package com.zalvolia.android.ecp.calendar.impl.widget

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.calendar.adapter.TeamImageAdapter
import app.calendar.databinding.CreateEventDialogBinding
import app.calendar.dialog.AttendeeInputItem
import app.calendar.dialog.BackKeyListener
import app.calendar.dialog.BaseCalendarDialog
import app.calendar.dialog.ClearButtonTextWatcher
import app.calendar.dialog.CreateEventCheckedListener
import app.calendar.dialog.DismissClickListener
import app.calendar.dialog.FocusClearTouchListener
import app.calendar.dialog.RemindTimeDialog
import app.calendar.dialog.SearchHintTextWatcher
import app.calendar.helper.ColorResolver
import app.calendar.time.picker.DefaultTimeRange
import app.animation.UiUtils.formatCalendarDate
import calendar.util.CalendarUtils.formatTime
import calendar.util.CalendarUtils.formatWeekday
import app.animation.setDebouncedClick
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.calendar.impl.adapter.ChooseCalendarItem
import com.zalvolia.android.ecp.calendar.impl.ui.fragment.AddAttendeeFragment
import com.zalvolia.android.ecp.calendar.impl.ui.fragment.AttendeeListFragment
import com.zalvolia.android.ecp.calendar.impl.ui.fragment.EditAttendeeListFragment
import app.calendar.callback.CreateEventState
import com.zalvolia.android.ecp.calendar.impl.vm.CreateEventViewModel
import com.zalvolia.android.ecp.calendar.impl.widget.editmulitview.EditMultiTimeDialog
import com.zalvolia.android.ecp.model.Attendee
import com.zalvolia.android.ecp.model.AttendeeType
import com.zalvolia.android.ecp.model.Calendar
import com.zalvolia.android.ecp.model.CalendarUserInfo
import com.zalvolia.android.ecp.model.Event
import com.zalvolia.android.ecp.model.EventRoleType
import com.zalvolia.android.ecp.model.StrValSelectOption
import com.zalvolia.android.ecp.model.UserInfo
import com.zalvolia.android.ecp.ui.toast.CenterToast
import com.zalvolia.android.ecp.ui.toast.ToastDrawable
import com.zalvolia.android.ecp.calendar.impl.util.CalendarDate
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate
import java.util.ArrayList
import java.util.HashMap
import java.util.TimeZone
import java.util.UUID

class CreateEventDialogFragment : BaseCalendarDialog(), MavericksView {
  private var eventBinding: CreateEventDialogBinding? = null
  /**
   * Throws if read before onCreateView has inflated the layout, so every view access must come
   * after that point.
   */
  internal val binding: CreateEventDialogBinding
    get() = eventBinding!!

  private val viewModel: CreateEventViewModel by fragmentViewModel()
  internal val viewModelOf: CreateEventViewModel
    get() = viewModel

  var enterFrom: String? = null

  /**
   * The attendee list as last reported by the view model or a picker. In create from the calendar
   * tab it already holds the current user, which is why onClickAddPerson treats a single entry
   * like an empty list.
   */
  var attendees: List<Attendee>? = null
  internal var teamImageAdapter: TeamImageAdapter? = null
  /**
   * Shown beside the avatars; set from the view model's total by the subscription, or from the
   * list size by countAttendees.
   */
  internal var attendeeNum: Long = 0
  internal var addedAttendees: List<Attendee> = ArrayList()
  internal var pendingAttendees: List<Attendee> = ArrayList()
  /**
   * Filled from the view model's existMap and handed on to EditAttendeeListFragment.
   */
  var existMap: Map<Long, Boolean> = HashMap()

  var onEventUpdated: ((Event, String) -> Unit)? = null
  var onAttendeesChanged: ((List<Attendee>) -> Unit)? = null // 受邀人列表回调
  var hasChanged: Boolean = false // 用于判断标题和内容是否发生变化

  /**
   * startTimeArg and endTimeArg hold the raw arguments, used only for a blank-slot create.
   * startTimeSeconds and endTimeSeconds hold the current selection and are refreshed by
   * onViewCreated and onTimeChanged.
   */
  var startTimeArg: Long = 0
  var startTimeSeconds: Long = 0
  var endTimeSeconds: Long = 0
  var endTimeArg: Long = 0
  var blankClick: Boolean = false
  /**
   * 0 starts a new event as all-day; any other value, default 1, starts a timed event.
   */
  var timeViewMode: Int = 1

  /**
   * Set from the member's default duration in onViewCreated and used to seed the default time
   * range.
   */
  internal var durationMinutes: Int = 60

  internal lateinit var sharedPreferences: SharedPreferences
  private val notificationPrefKey = "sp_event_send_notification"
  private var nonAllDayOptions: List<StrValSelectOption>? = null
  private var allDayOptions: List<StrValSelectOption>? = null
  internal var isAllDay: Boolean = false
  /**
   * Called by the time pickers. The reminder switches to the other mode's stored key and index
   * only when the all-day flag actually flips, so a choice made within one mode survives time
   * changes. Example: isAllDay is false and the callback brings allDay true, so toggled is true
   * and the reminder becomes allDayReminderKey with its index; a second call with allDay true
   * leaves the reminder alone.
   */
  var onTimeChanged: ((Boolean, CalendarDate, CalendarDate) -> Unit)? = { allDay, start, end ->
    val toggled = allDay != isAllDay
    isAllDay = allDay
    if (toggled && allDay) {
      reminderKey = allDayReminderKey
      reminderIndex = allDayReminderIndex
      binding.reminder.text = allDayOptions?.get(reminderIndex)?.name ?: "不提醒"
    } else if (toggled) {
      reminderKey = nonAllDayReminderKey
      reminderIndex = nonAllDayReminderIndex
      binding.reminder.text = nonAllDayOptions?.get(reminderIndex)?.name ?: "不提醒"
    }
    startTimeSeconds = start.timeInSeconds
    endTimeSeconds = end.timeInSeconds
    startDate = start
    endDate = end

    updateStartTimeText(allDay, start, end)
    updateEndTimeText(allDay, start, end)
    hasChanged = true
  }

  /**
   * Grey used for text and labels in fields that cannot be edited.
   */
  val highlightColor = "#ABB1BA"
  /**
   * finishEventUpdate compares requestCount with expectedRequestCount; isSaving is cleared when an
   * update fails.
   */
  var expectedRequestCount = 0
  var requestCount = 0
  var isSaving = false

  /**
   * Per-mode reminder defaults, replaced by the member's settings in onViewCreated; onTimeChanged
   * swaps between them when the all-day flag flips.
   */
  private var nonAllDayReminderKey: String = "EventStart"
  private var nonAllDayReminderIndex: Int = 0
  private var allDayReminderKey: String = "8_Clock"
  private var allDayReminderIndex: Int = 0

  var event: Event? = null
  /**
   * Called by the reminder picker with the chosen key and its position. The label is read from the
   * option list for the current all-day flag, falling back to the fixed no-reminder text when that
   * list is null.
   */
  var onReminderSelected: ((String, Int) -> Unit)? = { reminderKey2: String, reminderIndex: Int ->
    this.reminderIndex = reminderIndex
    this.reminderKey = reminderKey2
    if (isAllDay) {
      binding.reminder.text = allDayOptions?.get(reminderIndex)?.name ?: "不提醒"
    } else {
      binding.reminder.text = nonAllDayOptions?.get(reminderIndex)?.name ?: "不提醒"
    }
    hasChanged = true
  }

  /**
   * Supplies the default start and end seconds for a new event, from durationMinutes.
   */
  private val timeHelper = DefaultTimeRange()

  internal var startDate = CalendarDate()
  internal var endDate = CalendarDate()

  internal var calendars: ArrayList<Calendar> = ArrayList()
  internal var calendarIds: ArrayList<Long> = ArrayList()
  internal var calendarItems: ArrayList<ChooseCalendarItem> = ArrayList()

  /**
   * selectedCalendarIndex, calendarId and calendarColor track the chosen calendar; calendarColor
   * is the index passed to updateBackgroundColor.
   */
  internal var selectedCalendarIndex: Int = 0
  internal var eventId: String = ""
  internal var calendarId: Long = 0
  /**
   * onViewCreated overwrites this start value on every path, from the mode's default or from the
   * edited event's reminder.
   */
  internal var reminderIndex: Int = 1
  internal var reminderKey: String = "EventStart"
  internal var loadingView: CalendarSavingView? = null
  /**
   * Assigned in onViewCreated.
   */
  var onDismissCallback: ((Int, Long, String, Int) -> Unit)? = null

  internal var calendarColor: Int = 0
  internal var isCreating: Boolean = true

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,): View? {
    // Every argument is optional. Missing times fall back to 0, while a missing blankClick or
    // timeViewMode keeps the field's default.
    event = arguments?.getSerializable("event") as Event?
    enterFrom = arguments?.getString("enter_from")
    startTimeArg = arguments?.getLong("startTimes", 0L) ?: 0L
    endTimeArg = arguments?.getLong("endTimes", 0L) ?: 0L
    blankClick = arguments?.getBoolean("blankClick", false) ?: blankClick
    timeViewMode = arguments?.getInt("timeViewMode", 1) ?: timeViewMode
    // Opens the preferences file named by notificationPrefKey and writes true under key "0" with
    // commit, which writes synchronously before the layout is inflated.
    sharedPreferences = AppConfigDelegate.context.getSharedPreferences(notificationPrefKey, Context.MODE_PRIVATE)
    val editor = sharedPreferences.edit()
    editor.putBoolean("0", true)
    editor.commit()
    eventBinding = CreateEventDialogBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onResume() {
    super.onResume()
    // Edit mode asks for the event detail again on every resume, and the eventDetail subscription
    // then reapplies role restrictions to the fresh copy.
    if (enterFrom == "DayEventDetailActivity" && event != null) {
      viewModel.loadEventDetail(event!!)
    }
  }

  override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
    super.onViewCreated(v, savedInstanceState)
    // 从UserInfoDelegate获取用户设定
    val memberConfig = UserInfoDelegate.currentMemberCalendarConfig()
    val userConfig = UserInfoDelegate.currentMemberUserConfig()
    val globalConfig = userConfig?.globalCalendarConfig

    // Either option list may be null. Label lookups then show the fallback text, and
    // findReminderIndex returns 0.
    nonAllDayOptions = globalConfig?.nonAllDayEventNoticeTimeOptionList
    allDayOptions = globalConfig?.allDayEventNoticeTimeOptionList

    // A configured reminder key is kept even if it matches no option, while its index falls back
    // to 0.
    memberConfig?.nonAllDayEventNoticeTime?.let {
      nonAllDayReminderKey = it
      nonAllDayReminderIndex = findReminderIndex(it, false)
    }
    memberConfig?.allDayEventNoticeTime?.let {
      allDayReminderKey = it
      allDayReminderIndex = findReminderIndex(it, true)
    }
    // An unknown duration and a missing one both give 60: "120_Minute" gives 120, while
    // "45_Minute" gives 60.
    durationMinutes = when (memberConfig?.defaultCreateEventDuration) {
      "30_Minute" -> 30
      "60_Minute", null -> 60
      "120_Minute" -> 120
      else -> 60
    }

    // Seeds both dates with the default range; edit mode and blank-slot creation overwrite them
    // below.
    timeHelper.setDefaultRange(durationMinutes)
    startDate.timeInSeconds = timeHelper.startSeconds
    endDate.timeInSeconds = timeHelper.endSeconds

    // Edit mode needs both the detail-page origin and an event; if either is missing, the dialog
    // falls through to create mode.
    if (enterFrom == "DayEventDetailActivity" && event != null) {
      isAllDay = event?.uiPickAllDay ?: false
      binding.addCrateButton.text = "保存"
      // Any event value that is null keeps the value already set, so a missing start or end keeps
      // the default range.
      startDate.timeInSeconds = event?.startTime ?: startDate.timeInSeconds
      endDate.timeInSeconds = event?.endTime ?: endDate.timeInSeconds

      binding.locationText.setText(event?.location ?: "")
      binding.createTitle.setText(event?.summary ?: "")
      reminderKey = event?.reminder ?: reminderKey
      // The index is looked up in the list for the event's own all-day flag, so the label below
      // reads from that same list.
      reminderIndex = findReminderIndex(reminderKey, isAllDay)
      if (isAllDay) {
        binding.reminder.text = allDayOptions?.get(reminderIndex)?.name ?: "不提醒"
      } else {
        binding.reminder.text = nonAllDayOptions?.get(reminderIndex)?.name ?: "不提醒"
      }

      binding.calendarMsg.text = event?.creatorName ?: ""
      calendarId = event?.calendarID ?: calendarId
      // The calendar row is greyed here; the picker also stays disabled, since only the
      // calendar-tab branch below attaches its listener.
      binding.calendarMsg.setTextColor(Color.parseColor(highlightColor))
      binding.eventCalendarImg.setImageResource(R.drawable.event_calendar_grey)
    } else {
      binding.addCrateButton.text = "创建"
      if (timeViewMode == 0) {// isAllDay
        isAllDay = true
        reminderKey = allDayReminderKey
        reminderIndex = allDayReminderIndex
        binding.reminder.text = allDayOptions?.get(reminderIndex)?.name ?: "不提醒"
      } else {
        reminderKey = nonAllDayReminderKey
        reminderIndex = nonAllDayReminderIndex
        binding.reminder.text = nonAllDayOptions?.get(reminderIndex)?.name ?: "不提醒"
        // A tap on an empty time slot supplies its own start and end. Only timed creation uses
        // them; all-day creation keeps the default range.
        if (blankClick) {
          startDate.timeInSeconds = startTimeArg
          endDate.timeInSeconds = endTimeArg
        }
      }
    }

    // 需要放在isAllDay赋值后
    updateStartTimeText(isAllDay, startDate, endDate)
    updateEndTimeText(isAllDay, startDate, endDate)

    // Keeps the second-based copies in step with the dates after all overrides.
    startTimeSeconds = startDate.timeInSeconds
    endTimeSeconds = endDate.timeInSeconds

    binding.startTimeLayout.setDebouncedClick(onClick = EditMultiTimeClickListener(this))
    binding.endTimeLayout.setDebouncedClick(onClick = EditTimeClickListener(this))
    binding.addCancelButton.setDebouncedClick {
      dismiss()
    }
    binding.addCrateButton.setDebouncedClick {
      // A blank or whitespace-only title makes the save tap do nothing, and no message is shown.
      if (binding.createTitle.text.toString().trim().isEmpty()) {
        return@setDebouncedClick
      }
      SaveEventClick(this).invoke(it)
    }
    // Tapping the notify row does nothing by itself.
    binding.tellAttendeeLayout.setDebouncedClick { }
    binding.addPersonLayout.setDebouncedClick(onClick = AddPersonClick(this))
    binding.addNoticeTimeLayout.setDebouncedClick(onClick = RemindClick(this))
    // 如果是日历tab进入创建日程页面，则显示日历列表
    if (enterFrom == "CalendarShellViewFragment") {
      binding.calendarEnable.visibility = View.VISIBLE
      binding.addCalendarLayout.setDebouncedClick {
        ChooseCalendarClick(this).invoke(it)
      }
    } else {
      // Outside the calendar tab the calendar cannot be changed. The color dot is drawn with
      // isChangedColor false, and the row loses its listener.
      updateBackgroundColor(calendarColor, false)
      binding.calendarEnable.setBackgroundResource(R.drawable.disable_right_arrow)
      binding.addCalendarLayout.setOnClickListener(null)
    }
    binding.createTitle.addTextChangedListener(SearchHintTextWatcher(this))
    binding.locationText.addTextChangedListener(ClearButtonTextWatcher(this))
    binding.clearText.setDebouncedClick(onClick = ClearFirstFieldClickListener(this))
    binding.locationClear.setDebouncedClick(onClick = ClearSecondFieldClickListener(this))
    // 选择日历后的回调：位置、日历 ID、日历名称、颜色
    onDismissCallback = CalendarSelectedListener(this)
    // The back key listener is attached only when a dialog exists.
    if (dialog != null) {
      dialog?.setOnKeyListener(BackKeyListener(this))
    }
    // Initial attendee row: the count is shown, and the add button and avatar image are hidden.
    binding.addAttendee.visibility = View.INVISIBLE
    binding.attendeeNum.visibility = View.VISIBLE
    binding.attendeeImage.visibility = View.INVISIBLE
    // 新建模式携带默认当前用户
    val currentUser = createDefaultAttendee()
    if (enterFrom == "CalendarShellViewFragment") {
      // The current user is appended to any attendees already set and pushed to the view model.
      // The attendees subscription registered in initListener then reads the list back from state.
      val newList = (attendees?.toMutableList() ?: ArrayList()).apply { add(currentUser) }
      this.attendees = newList
      viewModel.setAttendees(attendees)
    }
    // Picked attendees join the list and the ones to add.
    onAttendeesChanged = AttendeesLoadedHandler(this)

    binding.tellSwitch.setOnCheckedChangeListener(CreateEventCheckedListener(this))

    binding.addAttendee.setDebouncedClick(onClick = OpenAddAttendeeClickListener(this))
    binding.root.setOnTouchListener(FocusClearTouchListener(this))
    // Registered last. In edit mode it also starts loading every page of attendees.
    initListener()
  }

  /**
   * Returns the position of the option whose value equals key in the list for the given mode, or 0
   * when nothing matches or the list is null. Example: with values EventStart and 5_Minute, key
   * 5_Minute gives 1 and key 10_Minute gives 0.
   */
  fun findReminderIndex(key: String, isAllDay: Boolean): Int {
    val options = if (isAllDay) allDayOptions else nonAllDayOptions
    options?.forEachIndexed { index, option ->
      if (key == option.value) return index
    }
    return 0
  }

  private fun initListener() {
    // Each registration uses a fresh UniqueOnly id, so Mavericks will not redeliver an already
    // seen value on lifecycle restarts within that subscription.
    // The calendars have their own subscription below, so their arrival leaves picked attendees.
    viewModel.onEach(
      CreateEventState::attendees,
      CreateEventState::total,
      CreateEventState::existMap,
      UniqueOnly(UUID.randomUUID().toString())
    ) { attendeeList, attendeeCount, existAttendees ->
      attendees = attendeeList
      // The label shows the view model's total rather than the size of attendeeList.
      attendeeNum = attendeeCount
      existMap = existAttendees
      binding.attendeeNum.text = attendeeCount.toString()
    }
    // The pickable calendars, with the first (or the edited event's) chosen.
    viewModel.onEach(CreateEventState::subscribeCalendars, UniqueOnly(UUID.randomUUID().toString())) { calendarList ->
      CalendarsLoadedHandler.invoke(this, calendarList)
    }
    // CreateEventSavingHandler receives each new createRequest value and handles saving progress.
    viewModel.onEach(CreateEventState::createRequest, UniqueOnly(UUID.randomUUID().toString())) { request ->
      CreateEventSavingHandler.invoke(this, request)
    }
    // Each non-null detail replaces the event read from the arguments, and role limits are applied
    // to it again.
    viewModel.onEach(CreateEventState::eventDetail, UniqueOnly(UUID.randomUUID().toString())) { detail ->
      if (detail != null) {
        event = detail
        applyRoleRestrictions()
      }
    }
    // Editing an event: its attendees load page by page, each answer setting the attendee row.
    if (enterFrom == "DayEventDetailActivity" && event != null) {
      viewModel.onEach(
        CreateEventState::attendeesResq, CreateEventState::attendees, CreateEventState::total, CreateEventState::hasMore,
        UniqueOnly(UUID.randomUUID().toString())
      ) { request, list, total, hasMore -> loadAttendees(request, list, total, hasMore) }
      // Loading starts only after the page subscription above is registered, within the same
      // edit-mode branch.
      viewModel.loadAllAttendees(event!!)
    }
    // A null result is ignored. true counts one finished request and may close the dialog; false
    // ends the save and removes the spinner.
    viewModel.onEach(CreateEventState::updateResult, UniqueOnly(UUID.randomUUID().toString())) { success ->
      if (success == true) {
        increaseRequestCount()
        event?.let { finishEventUpdate(it, eventId) }
      } else if (success == false) {
        isSaving = false
        removeLoadingView()
      }
    }
  }

  override fun invalidate() {
    // Rendering happens in the onEach subscriptions, so invalidate reads state without using it.
    withState(viewModel) { }
  }

  /** The count beside the avatars, and the attendee list's attendee_num, follow the held attendees. */
  internal fun countAttendees() {
    attendeeNum = (attendees?.size ?: 0).toLong()
    binding.attendeeNum.text = attendeeNum.toString()
  }

  @Synchronized
  internal fun increaseRequestCount() {
    // Synchronized on the fragment, so completions arriving at the same time each count once.
    requestCount++
  }

  // 所有请求都完成后才回调并关闭弹窗
  internal fun finishEventUpdate(event: Event, message: String) {
    // Example: with expectedRequestCount 2, the first success leaves requestCount at 1 and nothing
    // happens. The second makes it 2, so the caller is notified with eventId, the toast shows and
    // the dialog closes.
    if (requestCount == expectedRequestCount) {
      onEventUpdated?.invoke(event, eventId)
      removeLoadingView()
      CenterToast.showTopToast("日程已更新", ToastDrawable.TYPE_SUCCESS)
      dismiss()
    }
  }

  // 按当前用户在日程中的角色限制可编辑项
  internal fun applyRoleRestrictions() {
    val currentEvent = event ?: return
    // Editors lose only reminder editing. Participants get a read-only title, location and time
    // and no add button. Subscribers lose every edit, and their save button just closes the
    // dialog.
    if (currentEvent.eventRoleType == EventRoleType.Editor.value) {
      binding.addNoticeTimeLayout.setOnClickListener(null)
      binding.reminderEnable.setBackgroundResource(R.drawable.disable_right_arrow)
      binding.eventNoticeImg.setImageResource(R.drawable.event_notice_grey)
    } else if (currentEvent.eventRoleType == EventRoleType.Participant.value) {
      applyReadOnlyColors()
      binding.createTitle.isEnabled = false
      binding.locationText.isEnabled = false
      binding.startTimeLayout.setOnClickListener(null)
      binding.endTimeLayout.setOnClickListener(null)
      binding.addAttendee.visibility = View.GONE
    } else if (currentEvent.eventRoleType == EventRoleType.Subscriber.value) {
      applyReadOnlyColors()
      binding.createTitle.isEnabled = false
      binding.locationText.isEnabled = false
      binding.startTimeLayout.setOnClickListener(null)
      binding.endTimeLayout.setOnClickListener(null)
      binding.addPersonLayout.setOnClickListener(null)
      binding.attendeeEnable.setBackgroundResource(R.drawable.disable_right_arrow)
      binding.addAttendee.setOnClickListener(null)
      binding.addNoticeTimeLayout.setOnClickListener(null)
      binding.reminderEnable.setBackgroundResource(R.drawable.disable_right_arrow)
      binding.eventNoticeImg.setImageResource(R.drawable.event_notice_grey)
      binding.addCrateButton.setOnClickListener(DismissClickListener(this))
    }
    // For every role, including the creator, an existing event's calendar cannot be changed.
    updateBackgroundColor(calendarColor, false)
    binding.addCalendarLayout.setOnClickListener(null)
    binding.calendarEnable.setBackgroundResource(R.drawable.disable_right_arrow)
  }

  internal fun onClickAddPerson() {
    // More than one attendee opens a list: EditAttendeeListFragment when coming from the detail
    // page, otherwise AttendeeListFragment. With none or exactly one, the add picker opens
    // instead, if the role check below allows it.
    if (!attendees.isNullOrEmpty() && attendees?.size != 1) {
      if (enterFrom == "DayEventDetailActivity") {
        val fragment = EditAttendeeListFragment()
        fragment.arguments = Bundle().apply {
          putSerializable("event", event)
          putSerializable("attendees", attendees as ArrayList<Attendee>)
          putSerializable("existMap", existMap as HashMap<Long, Boolean>)
          putLong("attendee_num", attendeeNum)
          // Participants may view the list but not edit it.
          putBoolean("canEdit", event?.eventRoleType != EventRoleType.Participant.value)
        }
        fragment.onConfirm = OnAttendeesSelectedCallback(this)
        fragment.setTargetFragment(this, 1)
        fragment.show(parentFragmentManager, "EditAttendeeListFragment")
        return
      }
      val fragment = AttendeeListFragment()
      fragment.arguments = Bundle().apply {
        putSerializable("event", event)
        putSerializable("addAttendees", addedAttendees as ArrayList<Attendee>)
        // This branch is reached only when not coming from the detail page, so it passes 1.
        putInt("enterFrom", if (enterFrom == "DayEventDetailActivity") 2 else 1)
      }
      fragment.onConfirm = OnAttendeesReplacedCallback(this)
      fragment.show(parentFragmentManager, "AttendeeListFragment")
      return
    }
    // Outside the calendar tab, only a creator or an editor may add people. A null event fails
    // both role checks and returns here.
    if (enterFrom != "CalendarShellViewFragment" &&
      event?.eventRoleType != EventRoleType.Creator.value &&
      event?.eventRoleType != EventRoleType.Editor.value
    ) {
      return
    }
    // The view model's current selection seeds the picker.
    val selectedList = viewModel.getSelectedItemModels() as ArrayList<AttendeeInputItem>
    val fragment = AddAttendeeFragment()
    fragment.arguments = Bundle().apply {
      putSerializable("selectedList", selectedList)
    }
    fragment.onSelectionConfirmed = AddAttendeeSelectionHandler(this)
    fragment.show(parentFragmentManager, "AddAttendeeFragment")
  }

  /**
   * All-day shows the date, with its year, in the main text and the weekday below it, hiding the
   * separate weekday view. Timed shows the clock time, then the date, then the weekday. For timed
   * events the year appears unless now, start and end all share one year. Example: a start this
   * year and an end next year show the year on both labels.
   */
  fun updateStartTimeText(allDay: Boolean, start: CalendarDate, end: CalendarDate) {
    val startTime = formatTime(start.timeInMilliSeconds, TimeZone.getDefault(), true)
    var startDate = ""
    var startWeek = ""
    if (allDay) {
      startDate = formatCalendarDate(start, TimeZone.getDefault(), true)
    } else {
      val nowYear = CalendarDate(TimeZone.getDefault()).year
      val startYear = start.year
      val endYear = end.year
      val isYear = nowYear == startYear && startYear == endYear // 说明是同一年
      val showYear = !isYear
      startDate = formatCalendarDate(start, TimeZone.getDefault(), showYear)
    }
    startWeek = formatWeekday(start.timeInMilliSeconds, TimeZone.getDefault())

    if (allDay) {
      binding.startTime.text = startDate
      binding.startMonth.text = startWeek
      binding.startWeek.visibility = View.GONE
    } else {
      binding.startTime.text = startTime
      binding.startMonth.text = startDate
      binding.startWeek.text = startWeek
      binding.startWeek.visibility = View.VISIBLE
    }
    // Debug log of the formatted start date.
    LogDelegator.d("测试", startDate)
  }

  /**
   * Mirrors updateStartTimeText for the end label, using the same year rule so both labels agree.
   */
  fun updateEndTimeText(allDay: Boolean, start: CalendarDate, end: CalendarDate) {
    val endTime = formatTime(end.timeInMilliSeconds, TimeZone.getDefault(), true)
    var endDate = ""
    var endWeek = ""
    if (allDay) {
      endDate = formatCalendarDate(end, TimeZone.getDefault(), true)
    } else {
      val nowYear = CalendarDate(TimeZone.getDefault()).year
      val startYear = start.year
      val endYear = end.year
      val isYear = nowYear == startYear && startYear == endYear // 说明是同一年
      val showYear = !isYear
      endDate = formatCalendarDate(end, TimeZone.getDefault(), showYear)
    }
    endWeek = formatWeekday(end.timeInMilliSeconds, TimeZone.getDefault())
    if (allDay) {
      binding.endTime.text = endDate
      binding.endMonth.text = endWeek
      binding.endWeek.visibility = View.GONE
    } else {
      binding.endTime.text = endTime
      binding.endWeek.text = endWeek
      binding.endMonth.text = endDate
      binding.endWeek.visibility = View.VISIBLE
    }
  }

  /**
   * Greys the text and icons that the Participant and Subscriber views share.
   */
  private fun applyReadOnlyColors() {
    binding.createTitle.setTextColor(Color.parseColor(highlightColor))
    binding.startTime.setTextColor(Color.parseColor(highlightColor))
    binding.endTime.setTextColor(Color.parseColor(highlightColor))
    binding.locationText.setTextColor(Color.parseColor(highlightColor))
    binding.calendarMsg.setTextColor(Color.parseColor(highlightColor))
    binding.eventCreateTime.setImageResource(R.drawable.event_create_time_grey)
    binding.eventLocationImg.setImageResource(R.drawable.event_location_grey)
    binding.eventTeamImg.setImageResource(R.drawable.event_team_grey)
    binding.eventCalendarImg.setImageResource(R.drawable.event_calendar_grey)

  }

  internal fun removeLoadingView() {
    // Runs on a failed update and after the last request completes.
    loadingView?.stopLoading()
    binding.rootView.removeView(loadingView)
  }

  /**
   * index picks the color through ColorResolver. mutate() gives this view its own drawable state,
   * so recoloring does not spread to other views that share the background. The cast requires the
   * background to be a GradientDrawable.
   */
  internal fun updateBackgroundColor(index: Int,isChangedColor: Boolean = true) {
    val color = ColorResolver.getDayBackgroundColor(index,isChangedColor)
    val drawable = binding.calendarColor.background.mutate() as GradientDrawable
    drawable.setColor(color)
  }

  /**
   * Builds an attendee for the signed-in user. Without user info, the id falls back to 0 and the
   * name and avatar fall back to empty strings; orgID and studentID are always 0.
   */
  internal fun createDefaultAttendee(): Attendee {
    return Attendee().apply {
      // 设置默认类型为用户
      type = AttendeeType.User.value

      // 使用当前用户的信息
      user = CalendarUserInfo().apply {
        val userInfo = UserInfoDelegate.currentSelfUserInfo()
        this.userID = userInfo?.userID ?: 0L
        this.orgID = 0L
        this.studentID = 0L
        this.userInfo = UserInfo().apply {
          this.avatar = userInfo?.avatar ?: ""
          this.username = userInfo?.username ?: ""
        }
      }
    }
  }

  companion object {
    /**
     * Static forwarders to the fragment's members, for callers that hold a fragment reference.
     */
    fun getBindingOf(fragment: CreateEventDialogFragment): CreateEventDialogBinding = fragment.binding
    fun getViewModelOf(fragment: CreateEventDialogFragment): CreateEventViewModel = fragment.viewModel
    fun onClickAddPerson(fragment: CreateEventDialogFragment) = fragment.onClickAddPerson()
    fun refreshUi(fragment: CreateEventDialogFragment) = fragment.removeLoadingView()
    fun incrementRequestCount(fragment: CreateEventDialogFragment) = fragment.increaseRequestCount()
    fun handleEventUpdated(fragment: CreateEventDialogFragment, event: Event, message: String) =
      fragment.finishEventUpdate(event, message)

    /**
     * The dialog editing [event] from its detail page; a saved change goes to [onEventUpdated].
     */
    fun newInstance(event: Event, onEventUpdated: ((Event, String) -> Unit)?): CreateEventDialogFragment =
      CreateEventDialogFragment().apply {
        arguments = Bundle().apply {
          // This origin, together with the event, puts onViewCreated into edit mode.
          putString("enter_from", "DayEventDetailActivity")
          putSerializable("event", event)
        }
        this.onEventUpdated = onEventUpdated
      }
  }
}
