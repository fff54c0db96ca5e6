package calendar.settings.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.calendar.options.CalendarOption
import app.calendar.options.CalendarOptions
import calendar.util.CalendarUtils
import com.zalvolia.android.ecp.model.CalendarConfig
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The current member's calendar settings: the four choices, each with its option list and the
 * label of the chosen option. The options dialog sends a change; UpdateUserConfigCallback applies
 * it here once the server accepts it.
 */
class CalendarViewModel : ViewModel() {

    /**
     * Rendezvous channel: an event waits for the screen's collector, which takes each one once.
     */
    val eventChannel = Channel<CalendarViewEvent>()
    val eventFlow: Flow<CalendarViewEvent> = eventChannel.receiveAsFlow()

    val loadingState = MutableLiveData<LoadingState>()

    val allDayReminder = MutableLiveData<String>()
    val partTimeReminder = MutableLiveData<String>()
    val defaultDuration = MutableLiveData<String>()
    val firstDayOfWeek = MutableLiveData<String>()

    /**
     * The settings in force; a member without a stored calendar config starts from an empty one.
     */
    var calendarConfig: CalendarConfig = UserInfoDelegate.currentMemberCalendarConfig() ?: CalendarConfig()
        private set

    val partTimeReminderOptions: List<CalendarOption>
        get() = CalendarOptions.nonAllDayNoticeOptions
    val allDayReminderOptions: List<CalendarOption>
        get() = CalendarOptions.allDayNoticeOptions
    val defaultDurationOptions: List<CalendarOption>
        get() = CalendarOptions.durationOptions
    val firstDayOfWeekOptions: List<CalendarOption>
        get() = CalendarOptions.firstDayOfWeekOptions

    init {
        applyConfig(calendarConfig)
    }

    /**
     * Makes config the settings in force: marks the chosen option of each list and posts its name
     * as the row's label (empty when no option has the config's value).
     */
    fun applyConfig(config: CalendarConfig) {
        calendarConfig = config
        CalendarUtils.postLiveDataValue(partTimeReminder, select(partTimeReminderOptions, config.nonAllDayEventNoticeTime))
        CalendarUtils.postLiveDataValue(allDayReminder, select(allDayReminderOptions, config.allDayEventNoticeTime))
        CalendarUtils.postLiveDataValue(defaultDuration, select(defaultDurationOptions, config.defaultCreateEventDuration))
        CalendarUtils.postLiveDataValue(firstDayOfWeek, select(firstDayOfWeekOptions, config.beginDayOfWeek.toString()))
    }

    private fun select(options: List<CalendarOption>, value: String?): String {
        options.forEach { it.selected = it.value == value }
        return options.firstOrNull { it.selected }?.name ?: ""
    }

    fun showLoading(text: String) {
        CalendarUtils.postLiveDataValue(loadingState, LoadingState(true, text))
    }

    fun hideLoading() {
        CalendarUtils.postLiveDataValue(loadingState, LoadingState(false))
    }
}
