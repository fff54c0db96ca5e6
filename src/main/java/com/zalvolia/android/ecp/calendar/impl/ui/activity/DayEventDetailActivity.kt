/*
 * Shows the details of one calendar event passed in through the launching intent, and offers the
 * actions the event allows. onCreate reads the extras, makes the bars transparent and then calls
 * initView, which fills the header, the time, location and reminder texts and the button bar from
 * the Event and the current user's config. Each button action first checks that the event belongs
 * to the current institution; if it does not, it shows a notice dialog instead. Edit opens
 * CreateEventDialogFragment, while delete and quit open confirm dialogs whose listeners receive
 * this activity. Share launches the contacts picker with request code 2; onActivityResult fills
 * the view model's id lists from the result and then calls shareEvent.
 */
package com.zalvolia.android.ecp.calendar.impl.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.airbnb.mvrx.viewModel
import com.airbnb.mvrx.withState
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.basecomponent.BaseActivity
import app.calendar.adapter.TeamImageAdapter
import app.calendar.databinding.DayEventDetailBinding
import com.zalvolia.android.ecp.calendar.impl.widget.CreateEventDialogFragment
import app.calendar.dialog.DeleteConfirmDialogFragment
import app.calendar.dialog.EventInfoDialogFragment
import app.calendar.dialog.NoticeDialogFragment
import app.calendar.eventdetail.callback.DayEventDetailClickListener
import app.calendar.eventdetail.callback.DeleteEventListener
import app.calendar.eventdetail.callback.ExitEventListener
import com.zalvolia.android.ecp.calendar.impl.vm.DayEventDetailViewModel
import app.animation.setDebouncedClick
import com.zalvolia.android.ecp.common.ext.setDrawsSystemBarBackgrounds
import app.contact.selection.ContactSelection
import com.zalvolia.android.ecp.contact.api.ContactsDelegate
import com.zalvolia.android.ecp.contact.api.ContactsOutputItem
import com.zalvolia.android.ecp.contact.api.ContactsSelectedInputItem
import com.zalvolia.android.ecp.model.CalendarType
import com.zalvolia.android.ecp.model.Event
import com.zalvolia.android.ecp.model.EventRoleType
import com.zalvolia.android.ecp.model.StrValSelectOption
import com.zalvolia.android.ecp.ui.toast.CenterToast
import com.zalvolia.android.ecp.ui.toast.ToastDrawable
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The event field is lateinit and is assigned in onCreate, so every method that reads it assumes
 * onCreate has already run.
 */
class DayEventDetailActivity : BaseActivity() {
    var contentHolder: TeamImageAdapter? = null
    var timestamp: Long = 0
    /**
     * Cache for the delete dialog; getEventDialog sets it the first time it builds the dialog.
     */
    var eventDialog: EventInfoDialogFragment? = null
    lateinit var event: Event
    /**
     * Set from the "color" extra, with 1 as the default; initTheme subtracts 1, so values 1 to 12
     * select header drawables 0 to 11.
     */
    var eventColor: Int = 0
    var viewBinding: DayEventDetailBinding? = null
    /**
     * initView sets this last to a lambda that closes the activity; editAction hands it to the
     * edit dialog.
     */
    var onEventAction: ((Event, String) -> Unit)? = null
    /**
     * Both option lists come from the user config in initOthers and stay null when that config or
     * its calendar section is missing.
     */
    var nonAllDayOptions: List<StrValSelectOption>? = null
    var allDayOptions: List<StrValSelectOption>? = null
    var calendarType = CalendarType.Contact.value
    var calendarMsg: String = ""
    /**
     * The JVM getter gets its own name so that it does not clash with the public getViewModel()
     * below.
     */
    @get:JvmName("viewModelOf")
    private val viewModel: DayEventDetailViewModel by viewModel()
    val eventSendNotificationKey = "sp_event_send_notification"

    companion object {
        /**
         * An orgID equal to this value makes the notice name the current institution instead of
         * the event's own orgName.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * The comparison is against a nullable orgID: with no current institution, the notice branch
     * runs unless event.orgID is null as well.
     */
    internal fun showDeleteEventDialog() {
        if (event.orgID == UserInfoDelegate.currentInstitution()?.orgID) {
            getEventDialog().show(supportFragmentManager, "EventDialogFragment")
        } else {
            // The title names an institution; a null orgName becomes an empty string, so the text
            // still shows with blank quotes.
            NoticeDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(
                        "title",
                        if (DEFAULT_VALUE.toLong() == event.orgID) {
                            "当前日程为“${UserInfoDelegate.currentInstitution()?.orgName ?: ""}”添加的日程，需切换至该机构才可进行操作"
                        } else {
                            "当前日程为“${event.orgName ?: ""}”添加的日程，需切换至该机构才可进行操作"
                        },
                    )
                }
            }.show(supportFragmentManager, "NoticeDialogFragment")
        }
    }

    /**
     * withState only gates the call, and its state argument is ignored. The dialog's tag must stay
     * "CreateEventDialogFragment", because onActivityResult looks it up by that tag to forward
     * request code 1.
     */
    internal fun editAction() {
        if (event.orgID == UserInfoDelegate.currentInstitution()?.orgID) {
            withState(viewModel) { _ ->
                CreateEventDialogFragment.newInstance(event, onEventAction)
                    .show(supportFragmentManager, "CreateEventDialogFragment")
            }
        } else {
            // Same cross-institution notice as in showDeleteEventDialog.
            NoticeDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(
                        "title",
                        if (DEFAULT_VALUE.toLong() == event.orgID) {
                            "当前日程为“${UserInfoDelegate.currentInstitution()?.orgName ?: ""}”添加的日程，需切换至该机构才可进行操作"
                        } else {
                            "当前日程为“${event.orgName ?: ""}”添加的日程，需切换至该机构才可进行操作"
                        },
                    )
                }
            }.show(supportFragmentManager, "NoticeDialogFragment")
        }
    }

    /**
     * isQuit marks the confirm dialog as a quit rather than a delete, and ExitEventListener
     * receives this activity as its callback target.
     */
    internal fun showQuitEventDialog() {
        if (event.orgID == UserInfoDelegate.currentInstitution()?.orgID) {
            DeleteConfirmDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("title", "退出后本日程将从日历中移除")
                    putBoolean("isQuit", true)
                }
                callback = ExitEventListener(this@DayEventDetailActivity)
            }.show(supportFragmentManager, "DeleteDialogFragment")
        } else {
            // Same cross-institution notice as in showDeleteEventDialog.
            NoticeDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(
                        "title",
                        if (DEFAULT_VALUE.toLong() == event.orgID) {
                            "当前日程为“${UserInfoDelegate.currentInstitution()?.orgName ?: ""}”添加的日程，需切换至该机构才可进行操作"
                        } else {
                            "当前日程为“${event.orgName ?: ""}”添加的日程，需切换至该机构才可进行操作"
                        },
                    )
                }
            }.show(supportFragmentManager, "NoticeDialogFragment")
        }
    }

    /**
     * Only events of the current institution can be shared; the picker result comes back through
     * onActivityResult.
     */
    internal fun pickShareContacts() {
        if (event.orgID == UserInfoDelegate.currentInstitution()?.orgID) {
            // Contacts already chosen for this event are passed as the picker's preselection
            val contactSelection = ContactSelection(
                limit = 9,
                depth = 5,
                selectedItems = getViewModel().selectedContacts
                    .map { ContactsSelectedInputItem(it.id, it.type, false) }
            )
            // Request code 2 must match the sharing branch in onActivityResult.
            ContactsDelegate.launchContactsPicker(this, 2, contactSelection)
        } else {
            // Same cross-institution notice as in showDeleteEventDialog.
            NoticeDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(
                        "title",
                        if (DEFAULT_VALUE.toLong() == event.orgID) {
                            "当前日程为“${UserInfoDelegate.currentInstitution()?.orgName ?: ""}”添加的日程，需切换至该机构才可进行操作"
                        } else {
                            "当前日程为“${event.orgName ?: ""}”添加的日程，需切换至该机构才可进行操作"
                        },
                    )
                }
            }.show(supportFragmentManager, "NoticeDialogFragment")
        }
    }

    // The delete dialog is created once and reused afterwards
    @JvmName("obtainEventDialog")
    private fun getEventDialog() = eventDialog ?: EventInfoDialogFragment().apply {
        val str = "即将删除本日程，是否向参与者发送日程删除通知"
        arguments = Bundle().apply { putString("title", str) }
        // The dialog stores itself in the field while it is still being built, so later calls
        // return this same instance along with its arguments and callback.
        eventDialog = this
        // DeleteEventListener receives this activity and is what runs when the user answers the
        // dialog.
        callback = DeleteEventListener(this@DayEventDetailActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before any getBinding() call, because getBinding() throws on
        // null.
        viewBinding = DayEventDetailBinding.inflate(layoutInflater)
        setContentView(getBinding().root)

        // Throws if the "event" extra is missing or is not an Event. It must be read before
        // initView, because every helper there dereferences event.
        event = intent.getSerializableExtra("event") as Event
        eventColor = intent.getIntExtra("color", 1)

        calendarType = intent.getIntExtra("calendarType", CalendarType.Contact.value)
        // A missing extra keeps the empty default.
        calendarMsg = intent.getStringExtra("calendarMsg") ?: calendarMsg

        setTransStatus()

        initView()
    }

    /**
     * initOthers runs first because the reminder lookup further down reads the option lists that
     * it fills.
     */
    private fun initView() {
        initOthers()
        initOperateAfterQueryEventDetail()
        setEventButtonsView()
        initTheme()

        getBinding().backToCalendar.setDebouncedClick { finish() }

        // Attendees load for every School calendar, and for other calendars only when the role is
        // neither Unknown nor Subscriber.
        if (calendarType == CalendarType.School.value || event.eventRoleType != EventRoleType.Unknown.value && event.eventRoleType != EventRoleType.Subscriber.value) {
            viewModel.loadAttendees(event)
        }

        // The collection runs in lifecycleScope, so it is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            collectAttendees()
        }

        getBinding().teamListLayout.setOnClickListener(DayEventDetailClickListener(this))

        getBinding().eventSummary.text = event.summary ?: "(无主题)"

        val location = event.location
        // A location made only of whitespace counts as empty and shows the grey placeholder text.
        if (location != null && location.trim().isNotEmpty()) {
            getBinding().eventLocation.text = event.location
            getBinding().eventLocation.setTextColor(Color.parseColor("#0F1114"))
        } else {
            getBinding().eventLocation.text = "暂无"
            getBinding().eventLocation.setTextColor(Color.parseColor("#90969F"))
        }

        getBinding().eventCreator.text = event.creatorName ?: ""
        getBinding().eventTimeSummary.text = formatEventTime(event.startTime, event.endTime, event)
        getBinding().eventUserTag.text = "创建者"

        // findReminderIndex returns 0 when nothing matches. A reminder missing from the list
        // therefore shows the first option's name, not the fallback text.
        val reminderIndex = findReminderIndex(event.reminder, event.uiPickAllDay)
        if (event.uiPickAllDay) {
            // A null or empty options list yields "不提醒". Otherwise the name at the found index is
            // used.
            getBinding().noticeMsg.text = allDayOptions?.getOrNull(reminderIndex)?.name ?: "不提醒"
        } else {
            getBinding().noticeMsg.text = nonAllDayOptions?.getOrNull(reminderIndex)?.name ?: "不提醒"
        }

        getBinding().calendarMsg.text = calendarMsg
        getBinding().organizationMsg.text = event.orgName ?: ""

        // Assigned after the views are set up; buttons can only open the edit dialog once they
        // have been shown.
        onEventAction = { _, _ -> finish() }
    }

    override fun onStop() {
        onStopSuper()
        // The pre-draw dispatch runs only when EnterTransitionCrashOptimizer has a context, and
        // any Throwable it raises is swallowed.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (t: Throwable) {
            }
        }
    }

    /**
     * Public wrapper so that super.onStop() can be called through a named method.
     */
    fun onStopSuper() {
        super.onStop()
    }

    private fun setTransStatus() {
        setDrawsSystemBarBackgrounds(this@DayEventDetailActivity)
        val decorView = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // The transparent status bar color takes effect only together with
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which is set just above.
        window.statusBarColor = Color.TRANSPARENT
        // This assignment replaces the earlier LAYOUT_STABLE value rather than adding to it, so
        // the final flags are IMMERSIVE_STICKY and HIDE_NAVIGATION.
        decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    private fun initOthers() {
        // A null config leaves both lists null, and the reminder text then falls back to "不提醒".
        val userConfig = UserInfoDelegate.currentMemberUserConfig()
        nonAllDayOptions = userConfig?.globalCalendarConfig?.nonAllDayEventNoticeTimeOptionList
        allDayOptions = userConfig?.globalCalendarConfig?.allDayEventNoticeTimeOptionList
    }

    private fun initOperateAfterQueryEventDetail() {
        //区分是订阅来的日程
        if (event.eventRoleType == EventRoleType.Unknown.value || event.eventRoleType == EventRoleType.Subscriber.value && calendarType != CalendarType.School.value) {
            // INVISIBLE keeps the detail content's layout space while the empty layout shows on
            // top.
            getBinding().detailContent.visibility = View.INVISIBLE
            getBinding().emptyLayout.visibility = View.VISIBLE
            getBinding().emptyCalendarMsg.text = calendarMsg
            getBinding().eventSummary.text = "${event.summary ?: "无主题"} 忙碌"
        }
    }

    private fun setEventButtonsView() {
        // A null list returns at once and leaves the divider and buttons as the layout defines
        // them; only an empty list hides the divider.
        val eventButtons = event.eventButtons ?: return
        if (eventButtons.size == 0) {
            getBinding().dividerLayout.visibility = View.INVISIBLE
        } else {
            // Buttons fill the four slots of the bar in order; further ones are ignored
            var position = 1
            // Type codes map as follows: 1 edit, 2 share, 3 delete, 4 quit (which keeps the
            // default "退出" label). Any other code shows the edit icon and label but registers no
            // click handler. For example, [3, 1] makes button1 delete and button2 edit, and
            // buttons 3 and 4 stay as laid out.
            eventButtons.forEach { type ->
                when (position) {
                    1 -> {
                        getBinding().button1.visibility = View.VISIBLE
                        var text = "退出"
                        // The val is assigned in every branch of the when, which satisfies
                        // definite assignment.
                        val icon: Int
                        when (type) {
                            1 -> {
                                getBinding().button1.setDebouncedClick { editAction() }
                                text = "编辑"
                                icon = R.drawable.event_edit
                            }
                            2 -> {
                                getBinding().button1.setDebouncedClick { pickShareContacts() }
                                text = "分享"
                                icon = R.drawable.event_share
                            }
                            3 -> {
                                getBinding().button1.setDebouncedClick { showDeleteEventDialog() }
                                text = "删除"
                                icon = R.drawable.event_delete
                            }
                            4 -> {
                                getBinding().button1.setDebouncedClick { showQuitEventDialog() }
                                icon = R.drawable.event_exit
                            }
                            else -> {
                                text = "编辑"
                                icon = R.drawable.event_edit
                            }
                        }
                        getBinding().button1Img.setImageResource(icon)
                        getBinding().button1Text.text = text
                    }
                    // Same mapping as slot 1, applied to button2.
                    2 -> {
                        getBinding().button2.visibility = View.VISIBLE
                        var text = "退出"
                        val icon: Int
                        when (type) {
                            1 -> {
                                getBinding().button2.setDebouncedClick { editAction() }
                                text = "编辑"
                                icon = R.drawable.event_edit
                            }
                            2 -> {
                                getBinding().button2.setDebouncedClick { pickShareContacts() }
                                text = "分享"
                                icon = R.drawable.event_share
                            }
                            3 -> {
                                getBinding().button2.setDebouncedClick { showDeleteEventDialog() }
                                text = "删除"
                                icon = R.drawable.event_delete
                            }
                            4 -> {
                                getBinding().button2.setDebouncedClick { showQuitEventDialog() }
                                icon = R.drawable.event_exit
                            }
                            else -> {
                                text = "编辑"
                                icon = R.drawable.event_edit
                            }
                        }
                        getBinding().button2Img.setImageResource(icon)
                        getBinding().button2Text.text = text
                    }
                    // Same mapping as slot 1, applied to button3.
                    3 -> {
                        getBinding().button3.visibility = View.VISIBLE
                        var text = "退出"
                        val icon: Int
                        when (type) {
                            1 -> {
                                getBinding().button3.setDebouncedClick { editAction() }
                                text = "编辑"
                                icon = R.drawable.event_edit
                            }
                            2 -> {
                                getBinding().button3.setDebouncedClick { pickShareContacts() }
                                text = "分享"
                                icon = R.drawable.event_share
                            }
                            3 -> {
                                getBinding().button3.setDebouncedClick { showDeleteEventDialog() }
                                text = "删除"
                                icon = R.drawable.event_delete
                            }
                            4 -> {
                                getBinding().button3.setDebouncedClick { showQuitEventDialog() }
                                icon = R.drawable.event_exit
                            }
                            else -> {
                                text = "编辑"
                                icon = R.drawable.event_edit
                            }
                        }
                        getBinding().button3Img.setImageResource(icon)
                        getBinding().button3Text.text = text
                    }
                    // Same mapping as slot 1, applied to button4.
                    4 -> {
                        getBinding().button4.visibility = View.VISIBLE
                        var text = "退出"
                        val icon: Int
                        when (type) {
                            1 -> {
                                getBinding().button4.setDebouncedClick { editAction() }
                                text = "编辑"
                                icon = R.drawable.event_edit
                            }
                            2 -> {
                                getBinding().button4.setDebouncedClick { pickShareContacts() }
                                text = "分享"
                                icon = R.drawable.event_share
                            }
                            3 -> {
                                getBinding().button4.setDebouncedClick { showDeleteEventDialog() }
                                text = "删除"
                                icon = R.drawable.event_delete
                            }
                            4 -> {
                                getBinding().button4.setDebouncedClick { showQuitEventDialog() }
                                icon = R.drawable.event_exit
                            }
                            else -> {
                                text = "编辑"
                                icon = R.drawable.event_edit
                            }
                        }
                        getBinding().button4Img.setImageResource(icon)
                        getBinding().button4Text.text = text
                    }
                    else -> {}
                }
                // The counter increments even past slot 4, so fifth and later entries land in the
                // empty else branch.
                position++
            }
        }
    }

    // 初始化页面视图样式
    private fun initTheme() {
        // An eventColor of 0 or above 12 matches no branch and keeps the layout's default header.
        when (eventColor - 1) {
            0 -> {
                getBinding().detailHeader.setBackgroundResource(R.drawable.bg_day_event_header_0)
                getBinding().headerInternal.setImageResource(R.drawable.header_internal_0)
            }
            1 -> {
                getBinding().detailHeader.setBackgroundResource(R.drawable.bg_day_event_header_1)
                getBinding().headerInternal.setImageResource(R.drawable.header_internal_1)
            }
            2 -> {
                getBinding().detailHeader.setBackgroundResource(R.drawable.bg_day_event_header_2)
                getBinding().headerInternal.setImageResource(R.drawable.header_internal_2)
            }
            3 -> {
                getBinding().detailHeader.setBackgroundResource(R.drawable.bg_day_event_header_3)
                getBinding().headerInternal.setImageResource(R.drawable.header_internal_3)
            }
            4 -> {
                getBinding().detailHeader.setBackgroundResource(R.drawable.bg_day_event_header_4)
                getBinding().headerInternal.setImageResource(R.drawable.header_internal_4)
            }
            5 -> {
                getBinding().detailHeader.setBackgroundResource(R.drawable.bg_day_event_header_5)
                getBinding().headerInternal.setImageResource(R.drawable.header_internal_5)
            }
            6 -> {
                getBinding().detailHeader.setBackgroundResource(R.drawable.bg_day_event_header_6)
                getBinding().headerInternal.setImageResource(R.drawable.header_internal_6)
            }
            7 -> {
                getBinding().detailHeader.setBackgroundResource(R.drawable.bg_day_event_header_7)
                getBinding().headerInternal.setImageResource(R.drawable.header_internal_7)
            }
            8 -> {
                getBinding().detailHeader.setBackgroundResource(R.drawable.bg_day_event_header_8)
                getBinding().headerInternal.setImageResource(R.drawable.header_internal_8)
            }
            9 -> {
                getBinding().detailHeader.setBackgroundResource(R.drawable.bg_day_event_header_9)
                getBinding().headerInternal.setImageResource(R.drawable.header_internal_9)
            }
            10 -> {
                getBinding().detailHeader.setBackgroundResource(R.drawable.bg_day_event_header_10)
                getBinding().headerInternal.setImageResource(R.drawable.header_internal_10)
            }
            11 -> {
                getBinding().detailHeader.setBackgroundResource(R.drawable.bg_day_event_header_11)
                getBinding().headerInternal.setImageResource(R.drawable.header_internal_11)
            }
            else -> {}
        }
    }


    fun getBinding(): DayEventDetailBinding {
        // Throws NullPointerException if called before onCreate has inflated the binding.
        return viewBinding!!
    }

    /**
     * Public access to the private view model, for collaborators such as the click listeners.
     */
    fun getViewModel(): DayEventDetailViewModel {
        return viewModel
    }

    /**
     * The times are epoch seconds. Formatting uses SimpleDateFormat with the default locale and
     * time zone, and the event parameter is read only for uiPickAllDay.
     */
    internal fun formatEventTime(startTime: Long, endTime: Long, event: Event): String {
        val now = Date(startTime * 1000)
        val date_in_day_now = SimpleDateFormat("MM月dd日").format(now)
        val time_now = SimpleDateFormat("HH:mm").format(now)
        val date_now = SimpleDateFormat("yyyy年MM月dd日").format(now)

        val end = Date(endTime * 1000)
        val date_in_day_end = SimpleDateFormat("MM月dd日").format(end)
        val time_end = SimpleDateFormat("HH:mm").format(end)
        val date_end = SimpleDateFormat("yyyy年MM月dd日").format(end)

        // "Today" is taken at call time, so the labels are fixed when initView runs and do not
        // refresh later.
        val today = SimpleDateFormat("yyyy年MM月dd日").format(Date())

        //在同一日或跨日
        var sameDay = false
        sameDay = date_now == date_end
        //同一日 非全天
        if (!event.uiPickAllDay && sameDay) {
            // A timed event on a single day gets one date, or "今天" when it falls on the current
            // day, followed by a start–end time range.
            return if (date_now == today) {
                "今天 ${time_now} - ${time_end}"
            } else {
                "$date_now ${time_now} - ${time_end}"
            }
        } else {
            var start = ""
            var end = ""
            if (date_now == today) {
                start = "今天"
            } else {
                start = date_now
            }
            if (date_end == today) {
                end = "今天"
            } else {
                end = date_end
            }
            // Timed events over several days stay on one line when either end is today, e.g. "今天
            // 22:00 - <end date> 01:00"; otherwise a line break separates the start from the end.
            return if (!event.uiPickAllDay) {
                if (date_now == today || date_end == today) {
                    start + " " + time_now + " - " + end + " " + time_end
                } else {
                    "$start $time_now - \n$end $time_end"
                }
            } else {
                // All-day events on one day show only the start label, with no times. All-day
                // events over several days show "start - end" as dates or "今天".
                if (sameDay) {
                    return start
                }
                "$start - $end"
            }
        }
    }

    /**
     * Linear search by option value, returning the first matching index. A null list or no match
     * gives 0. For example, with values ["a","b","c"], "b" gives 1 and "x" gives 0; a null
     * reminder matches only an option whose value is null.
     */
    internal fun findReminderIndex(reminder: String?, allDay: Boolean): Int {
        val viewOptions = if (allDay) allDayOptions else nonAllDayOptions
        if (viewOptions == null) return 0

        repeat(viewOptions.size) {
            if (reminder == viewOptions[it].value) {
                return it
            }
        }
        return 0
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only successful results for request 1 are forwarded, and only to a fragment still
        // attached under the edit dialog's tag.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            supportFragmentManager.findFragmentByTag("CreateEventDialogFragment")?.
            onActivityResult(requestCode, resultCode, data)
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            // The picker returns its selection as a parcelable list under this extras key.
            val selectedItems = data?.extras?.getParcelableArrayList<ContactsOutputItem>("contacts_picker_data_key")
            val model = getViewModel()
            // The id lists are rebuilt on every result. If the extras hold no list, the previous
            // selectedContacts stay but both id lists are empty when shareEvent runs.
            model.selectedUserIds.clear()
            model.selectedChatIds.clear()
            if (selectedItems != null) {
                model.selectedContacts.clear()
                model.selectedContacts.addAll(selectedItems)
                // Only users and groups are shared to; classes and departments are skipped
                for (item in model.selectedContacts) {
                    when (item.type) {
                        "user" -> model.selectedUserIds.add(item.id)
                        "group" -> model.selectedChatIds.add(item.id)
                    }
                }
            }

            // Sharing starts straight after a successful picker result; the callback only reports
            // the outcome with a toast.
            getViewModel().shareEvent(event.eventID, object : DayEventDetailViewModel.ActionCallback {
                override fun onSuccess() {
                    CenterToast.showToast(this@DayEventDetailActivity, "分享成功", ToastDrawable.TYPE_SUCCESS)
                }
                override fun onFail(code: Int, errorMsg: String?) {
                    // A null server message falls back to a generic retry text; otherwise the
                    // server's message is shown as it is.
                    CenterToast.showTopToast(if (null == errorMsg) {
                        "服务异常，请重试"
                    } else {
                        errorMsg
                    }, ToastDrawable.TYPE_WARNING)
                }

                // The errorMsg argument is ignored, and a fixed network-error text is always
                // shown.
                override fun onError(errorMsg: String?) {
                    CenterToast.showToast(
                        this@DayEventDetailActivity,
                        "网络异常，请重试",
                        ToastDrawable.TYPE_WARNING
                    )
                }
            })
        }

    }
}
