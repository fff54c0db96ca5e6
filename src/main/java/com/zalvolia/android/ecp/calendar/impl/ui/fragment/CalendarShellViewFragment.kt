/*
 * Hosts the calendar's top shell: a title bar with avatar, settings, back-to-today and add
 * buttons, and a child area that shows either a single-day or a month diagram. All screen state
 * comes from an activity-scoped DaysDiagramModel through Mavericks onEach subscriptions. A
 * timeViewMode change swaps the child fragment, and a selectedDate change rewrites the header
 * text. In onCreate a SlideBarDrawerLayout is attached to the activity's content frame; its slide
 * bar pushes view-mode choices back into the model, and onDestroy detaches it. Login and
 * member-switch callbacks refresh the model, as does the first onResume after an onStop.
 */
package com.zalvolia.android.ecp.calendar.impl.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.PopupWindow
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.env.callback.ProgressListener
import app.calendar.databinding.FragmentCalendarShellBinding
import app.epoxy.time.format.DateFormatOptions
import app.epoxy.time.format.DateTextFormatter
import app.epoxy.time.format.FormatOptionsUtil
import app.epoxy.time.format.LocaleContextHelper
import app.calendar.helper.ResourceUtil
import app.calendar.callback.DaysDiagramState
import app.epoxy.time.format.JulianDayCalculator
import app.calendar.ui.action.DismissPopupClickListener
import app.calendar.ui.action.OpenDrawerClickListener
import app.calendar.ui.action.ShowPopupRunnable
import home.tabs.LayoutFragment
import app.statusbar.StatusBarCompat
import app.animation.setDebouncedClick
import com.zalvolia.android.ecp.common.ext.setDrawsSystemBarBackgrounds
import app.base.store.ext.getStore
import calendar.util.CalendarUtils
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.edu.store.api.StoreFactoryDelegator
import com.bytedance.news.common.service.manager.ServiceManager
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.account.api.LoginManagerDelegator
import com.zalvolia.android.ecp.calendar.impl.CalendarDataApi
import com.zalvolia.android.ecp.ui.widget.pickerview.timeutil.DatePreciseness
import com.zalvolia.android.ecp.ui.widget.pickerview.timeutil.DisplayPattern
import com.zalvolia.android.ecp.ui.widget.pickerview.timeutil.LengthType
import com.zalvolia.android.ecp.ui.widget.pickerview.timeutil.TimePreciseness
import com.zalvolia.android.ecp.calendar.impl.vm.DaysDiagramModel
import com.zalvolia.android.ecp.calendar.impl.widget.CalendarSlideBarView
import com.zalvolia.android.ecp.calendar.impl.widget.CreateEventDialogFragment
import com.zalvolia.android.ecp.calendar.impl.widget.SlideBarDrawerLayout
import com.zalvolia.android.ecp.main.frame.api.IHomeTitleDelegator
import com.zalvolia.android.ecp.model.MemberInfo
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate
import com.zalvolia.android.ecp.userinfo.UserinfoManagerDelegate
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

class CalendarShellViewFragment : LayoutFragment(), MavericksView {

    /**
     * Child fragments are kept once created, so switching modes back and forth hands the same
     * instance to showFragment instead of building a new one.
     */
    private var singleDayFragment: SingleDayDiagramFragment? = null
    private var monthFragment: MonthDiagramFragment? = null

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var binding: FragmentCalendarShellBinding
    private var contentContainer: ViewGroup? = null
    /**
     * Created in onCreate only when both the activity content frame and a context exist, so it can
     * stay null and every use goes through safe calls.
     */
    @JvmField
    var drawerLayout: SlideBarDrawerLayout? = null
    private var slideBarView: CalendarSlideBarView? = null

    /**
     * Scoped to the activity, so other fragments of the same activity that ask for it the same way
     * get this same model instance.
     */
    val daysDiagramModel: DaysDiagramModel by activityViewModel()

    /**
     * Set in onStop and cleared by the next onResume, which refreshes the model once after the
     * page was out of view.
     */
    private var pendingRefresh = false

    /**
     * URL of the avatar last loaded into binding.avatar; onResume compares against it so an
     * unchanged avatar is not loaded again.
     */
    private var avatarUrl = ""
    /**
     * Every progress callback refreshes the model; the progress value itself is ignored.
     */
    private val loginListener = object : ProgressListener {
        override fun onProgress(progress: Long) {
            daysDiagramModel.refresh()
        }
    }

    /**
     * Both the member info and the kid-mode flag are ignored; any member switch just refreshes.
     */
    private val memberSwitchListener = { info: MemberInfo?, isKidMode: Boolean -> daysDiagramModel.refresh() }

    /**
     * Turns a PopupWindow width or height into a measure spec: WRAP_CONTENT gives UNSPECIFIED,
     * anything else EXACTLY; for example 300 becomes EXACTLY with size 300.
     */
    private fun toMeasureSpec(value: Int): Int {
        val spec = when (value) {
            ViewGroup.LayoutParams.WRAP_CONTENT -> View.MeasureSpec.UNSPECIFIED
            else -> View.MeasureSpec.EXACTLY
        }
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(value), spec)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The drawer is added to the activity's root content frame rather than to this fragment's
        // view, so it lives beside the activity content.
        contentContainer = activity?.findViewById(android.R.id.content)
        if (contentContainer != null && context != null) {
            drawerLayout = SlideBarDrawerLayout(requireContext())
            // Looked up inside the drawer's own hierarchy; if it is missing, the two callbacks
            // below are never installed.
            slideBarView = drawerLayout?.findViewById(R.id.calendar_slide_bar)
            contentContainer?.addView(drawerLayout)

            // Closing also clears isOpenDrawer so the flag stays in step with the drawer's real
            // state.
            slideBarView?.closeDrawer = {
                drawerLayout?.closeDrawer(GravityCompat.END)
                drawerLayout?.isOpenDrawer = false
            }

            // The model's new timeViewMode then reaches the subscription in onViewCreated, which
            // swaps the child fragment.
            slideBarView?.changeTimeViewModeListener = { viewMode ->
                daysDiagramModel.changeTimeViewMode(viewMode)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCalendarShellBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the calendar data listener that the model holds, together with the two
        // listeners registered in onViewCreated.
        ServiceManager.unregisterService(CalendarDataApi::class.java, daysDiagramModel.calendarDataListener)
        UserinfoManagerDelegate.unRegisterMemberSwitchListener(memberSwitchListener)
        LoginManagerDelegator.unRegisterLoginListener(loginListener)
        // A pager may destroy this page while the content frame lays out its children: the drawer
        // leaves the frame after that pass.
        val drawer = drawerLayout
        // The drawer is captured in a local first so the posted removal still targets this drawer
        // even after the field changes.
        contentContainer?.let { container -> container.post { container.removeView(drawer) } }
    }

    override fun onResume() {
        super.onResume()

        val userInfo = UserInfoDelegate.currentSelfUserInfo()
        // Reloads only when the current avatar URL differs from the one already shown.
        userInfo?.avatar?.takeIf {
            it != avatarUrl
        }?.let {
            binding.avatar.loadAvatarFromUrl(it)
            avatarUrl = it
        }

        binding.container.requestLayout()

        if (pendingRefresh) {
            daysDiagramModel.refresh()
            pendingRefresh = false
        }
    }

    override fun onStop() {
        super.onStop()
        // Marks that the page left view so the next onResume refreshes data.
        pendingRefresh = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setDrawsSystemBarBackgrounds(requireActivity())

        // The stored mode defaults to single day when nothing is saved; only the matching fragment
        // is pre-created here, and it is shown by the timeViewMode subscription below.
        val viewMode = StoreFactoryDelegator.getStore("ecp.calendar.newer.guide").getInt(TIME_VIEW_MODE, VIEW_MODE_SINGLE_DAY)
        if (viewMode == VIEW_MODE_SINGLE_DAY) {
            singleDayFragment = SingleDayDiagramFragment()
        } else {
            monthFragment = MonthDiagramFragment()
        }

        val userInfo = UserInfoDelegate.currentSelfUserInfo()
        userInfo?.avatar?.let {
            binding.avatar.loadAvatarFromUrl(it)
            avatarUrl = it
        }

        binding.avatar.setDebouncedClick {
            IHomeTitleDelegator.onClickAvatar()
        }

        binding.settingButton.setOnClickListener(
            OpenDrawerClickListener(this)
        )

        daysDiagramModel.onEach(DaysDiagramState::subscribeCalendars) {
            slideBarView?.updateSubscribeCalendars(it, daysDiagramModel)
        }
        daysDiagramModel.onEach(DaysDiagramState::timeViewMode) {
            LogDelegator.d(MODULE_NAME, "timeViewMode=$it")
            when (it) {
                // Values other than the two mode constants match no branch and leave the child
                // area unchanged.
                VIEW_MODE_SINGLE_DAY -> showFragment(singleDayFragment ?: SingleDayDiagramFragment().also { singleDayFragment = it })
                VIEW_MODE_MONTH -> {
                    if (monthFragment == null) {
                        monthFragment = MonthDiagramFragment()
                    }
                    // withState reads the current state synchronously, so the month view opens on
                    // the date already selected in day view.
                    val selectedDate = withState(daysDiagramModel) { state -> state.selectedDate }
                    monthFragment?.currentDate = selectedDate
                    showFragment(monthFragment!!)
                }
            }
        }
        // The header shows the selected date at month precision, long form and absolute pattern,
        // in the date's own time zone; FormatOptionsUtil.withDefaults fills the remaining fields.
        daysDiagramModel.onEach(DaysDiagramState::selectedDate) { date ->
            val options = DateFormatOptions().apply {
                timezone = date.timeZone.id
                datePreciseness = DatePreciseness.MONTH
                lengthType = LengthType.LONG
                displayPattern = DisplayPattern.ABSOLUTE
            }
            val context = CalendarUtils.getAppContext()
            val time = Date(date.timeInMilliSeconds)
            val resolvedOptions = FormatOptionsUtil.withDefaults(options)
            val localeContext = LocaleContextHelper.withLocale(context, resolvedOptions.locale)
            val zone = FormatOptionsUtil.getTimeZone(resolvedOptions.timezone)
            binding.shellText.text = if (resolvedOptions.displayPattern == DisplayPattern.RELATIVE) {
                // Today, yesterday and tomorrow get a word; other days are shown as an absolute day
                val target = GregorianCalendar(zone)
                target.time = time
                val now = GregorianCalendar(zone)
                val is24Hour = resolvedOptions.timeOptimize
                val locale = resolvedOptions.locale
                // Difference is now minus target in Julian days: if today is day J and the target
                // is J+1, the result is -1 and the tomorrow string is used.
                when (JulianDayCalculator.toJulianDay(now) - JulianDayCalculator.toJulianDay(target)) {
                    -1 -> ResourceUtil.getString(localeContext, R.string.Calendar_StandardTime_RelativeDayTomorrow)
                    0 -> ResourceUtil.getString(localeContext, R.string.Calendar_StandardTime_RelativeDayToday)
                    1 -> ResourceUtil.getString(localeContext, R.string.Calendar_StandardTime_RelativeDayYesterday)
                    else -> {
                        // Dates in the current year use the SHORT form, so the year can be
                        // dropped; other years use LONG.
                        val dayLengthType =
                            if (target.get(Calendar.YEAR) == now.get(Calendar.YEAR)) LengthType.SHORT else LengthType.LONG
                        // Positional arguments follow the DateFormatOptions constructor order:
                        // zone id, pattern, length, date and time precision, three flags, then the
                        // 24-hour setting.
                        val dayOptions = DateFormatOptions(
                            zone.id,
                            DisplayPattern.ABSOLUTE,
                            dayLengthType,
                            DatePreciseness.DAY,
                            TimePreciseness.MINUTE,
                            false,
                            false,
                            false,
                            is24Hour
                        )
                        // Map the locale onto one of the supported display locales
                        dayOptions.locale = if (locale == null) {
                            null
                        } else {
                            // The tag is language plus country when a country is set, for example
                            // "pt_PT", which matches "pt" below and becomes pt-BR; both "in" and
                            // "id" map to Indonesian, and unlisted languages fall back to en-US.
                            val tag = if (!TextUtils.isEmpty(locale.country)) {
                                locale.language + "_" + locale.country
                            } else {
                                locale.language
                            }
                            when {
                                tag.startsWith("zh") -> Locale("zh", "CN")
                                tag.startsWith("ja") -> Locale("ja", "JP")
                                tag.startsWith("in") || tag.startsWith("id") -> Locale("id", "ID")
                                tag.startsWith("de") -> Locale("de", "DE")
                                tag.startsWith("en") -> Locale("en", "US")
                                tag.startsWith("es") -> Locale("es", "ES")
                                tag.startsWith("fr") -> Locale("fr", "FR")
                                tag.startsWith("it") -> Locale("it", "IT")
                                tag.startsWith("pt") -> Locale("pt", "BR")
                                tag.startsWith("vi") -> Locale("vi", "VN")
                                tag.startsWith("ru") -> Locale("ru", "RU")
                                tag.startsWith("hi") -> Locale("hi", "IN")
                                tag.startsWith("th") -> Locale("th", "TH")
                                tag.startsWith("ko") -> Locale("ko", "KR")
                                else -> Locale("en", "US")
                            }
                        }
                        DateTextFormatter.formatDate(localeContext, time, dayOptions, zone)
                    }
                }
            } else {
                // Non-relative patterns format the resolved options directly.
                DateTextFormatter.formatDate(localeContext, time, resolvedOptions, zone)
            }
        }
        daysDiagramModel.onEach(
            DaysDiagramState::timeViewMode,
            DaysDiagramState::currentDate,
            DaysDiagramState::selectedDate
        ) { viewMode, currentDate, selectedDate ->
            binding.backTodayButton.isVisible = viewMode == VIEW_MODE_SINGLE_DAY && !currentDate.sameDay(selectedDate)
        }
        binding.backTodayButton.setDebouncedClick {
            daysDiagramModel.moveLogicDateToToday()
        }
        binding.addButton.setDebouncedClick {
            // The dialog receives where it was opened from and the current view mode, read from a
            // state snapshot taken at click time.
            withState(daysDiagramModel) { state ->
                val dialog = CreateEventDialogFragment().also {
                    it.arguments = Bundle().apply {
                        putString(KEY_ENTER_FROM, CALENDAR_SHELL_VIEW_FRAGMENT)
                        putInt(KEY_TIME_VIEW_MODE, state.timeViewMode)
                    }
                }
                dialog.show(parentFragmentManager, CALENDAR_CREATE_EVENT_FRAGMENT)
            }
        }

        val newerGuideStore = StoreFactoryDelegator.getStore("ecp.calendar.newer.guide")
        // The flag is written false before the popup is built, so the guide appears at most once
        // even if showing it later fails.
        val isFirstOpen = newerGuideStore.getBoolean(NEWER_GUIDE_FIRST_TIME, true)
        if (isFirstOpen) {
            newerGuideStore.putBoolean(NEWER_GUIDE_FIRST_TIME, false)
            val contentView = LayoutInflater.from(context).inflate(R.layout.layout_calendar_newer_guide, null)
            val mPopWindow = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            val tvConfirm = contentView.findViewById<Button>(R.id.confirm)
            tvConfirm.setOnClickListener(DismissPopupClickListener(mPopWindow))
            // Measured now, before the popup is shown 200 ms later by the runnable posted on the
            // settings button.
            contentView.measure(toMeasureSpec(mPopWindow.width), toMeasureSpec(mPopWindow.height))
            binding.settingButton.postDelayed(ShowPopupRunnable(mPopWindow, this, contentView), 200)
        }

        // Both are removed again in onDestroy.
        UserinfoManagerDelegate.registerMemberSwitchListener(memberSwitchListener)
        LoginManagerDelegator.registerLoginListener(loginListener)

        // Push the title bar content below the status bar
        val statusBarHeight = StatusBarCompat.getStatusBarHeight(requireContext())
        binding.calendarTitle.setPadding(
            binding.calendarTitle.paddingLeft,
            statusBarHeight,
            binding.calendarTitle.paddingRight,
            0
        )
        val layoutParams = binding.calendarTitle.layoutParams
        layoutParams.height = layoutParams.height + statusBarHeight
        binding.calendarTitle.layoutParams = layoutParams
    }

    /**
     * Empty because all UI updates come from the onEach subscriptions set up in onViewCreated.
     */
    override fun invalidate() {
    }

    private fun showFragment(fragment: Fragment) {
        // An added fragment only has its max lifecycle raised to RESUMED. Otherwise replace swaps
        // it in and removes whatever occupied fragment_container, which is why a stored fragment
        // may need replace again on its next turn.
        if (fragment.isAdded) {
            childFragmentManager.beginTransaction().setMaxLifecycle(fragment, Lifecycle.State.RESUMED).commit()
        } else {
            childFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit()
        }
    }

    companion object {
        private const val MODULE_NAME = "CalendarShellView"
        /**
         * These values must match the timeViewMode integers held in DaysDiagramState and in the
         * store; 1 is also the default when nothing is stored.
         */
        private const val VIEW_MODE_MONTH = 0
        private const val VIEW_MODE_SINGLE_DAY = 1
        private const val TIME_VIEW_MODE = "old_time_view_mode"
        private const val NEWER_GUIDE_FIRST_TIME = "newer_guide_first_time"
        private const val KEY_ENTER_FROM = "enter_from"
        private const val KEY_TIME_VIEW_MODE = "timeViewMode"
        private const val CALENDAR_SHELL_VIEW_FRAGMENT = "CalendarShellViewFragment"
        private const val CALENDAR_CREATE_EVENT_FRAGMENT = "CreateEventDialogFragment"
    }
}
