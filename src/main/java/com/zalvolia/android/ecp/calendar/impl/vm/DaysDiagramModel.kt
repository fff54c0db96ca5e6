/*
 * Holds the calendar screen's Mavericks state and coordinates loading the subscribed calendars,
 * reacting to event changes and switching the view mode. Public entry points mostly queue work
 * with setState and withState, so each withState block sees the state left by the reducers queued
 * before it, and much of the work is handed to reducer and callback objects built with this model.
 * The calendar list comes from CalendarCacheManager at start and from the subscribeCalendarList
 * RPC later, and each list goes through emitCalendarList, which updates state, the adapter and the
 * cache. Changes made elsewhere arrive through the CalendarDataApi service registered in init, and
 * week-start changes arrive through a forever-observer that is removed in onCleared. Most methods
 * first ask PatchProxy and return at once when it reports the call as supported.
 */
package com.zalvolia.android.ecp.calendar.impl.vm

import androidx.lifecycle.MutableLiveData
import app.calendar.monthchip.MonthChipLiveData
import app.calendar.callback.DaysDiagramBase
import app.calendar.callback.DaysDiagramState
import app.calendar.callback.DaysWeekStartObserver
import app.calendar.callback.SubscribeCallback
import app.calendar.callback.UnsubscribeCalendarCallback
import app.calendar.callback.UpdateCalendarCallback
import app.calendar.callback.UpdateSubscribeCalendarCallback
import app.calendar.helper.SemesterChipBuilder
import app.calendar.helper.SemesterChipCache
import app.rpc.callback.RpcCallback
import app.rpc.launchRpc
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.rpc.RpcException
import com.zalvolia.android.ecp.calendar.api.CalendarSettingDelegator
import com.zalvolia.android.ecp.calendar.impl.CalendarDataApi
import com.bytedance.edu.store.api.StoreFactoryDelegator
import com.zalvolia.android.ecp.calendar.impl.CalendarSettingImpl
import com.zalvolia.android.ecp.calendar.impl.cache.CalendarCacheManager
import com.zalvolia.android.ecp.calendar.impl.util.CalendarDate
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.model.Calendar
import com.zalvolia.android.ecp.model.CalendarTag
import com.zalvolia.android.ecp.model.SubscribeCalendarListReq
import com.zalvolia.android.ecp.model.SubscribeCalendarListResp
import com.zalvolia.android.ecp.ui.toast.CenterToast
import com.zalvolia.android.ecp.ui.toast.ToastDrawable
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate
import java.text.SimpleDateFormat
import java.util.Locale

class DaysDiagramModel(state: DaysDiagramState) :
    MavericksViewModel<DaysDiagramState>(state) {
    /**
     * It is first assigned inside the init block's withState, which is queued rather than run
     * during construction, so reading it before that block has run throws. changeTimeViewMode
     * swaps it later.
     */
    lateinit var timeModeAdapter: DaysDiagramBase

    /**
     * Both adapters are built once with this model and kept for the model's whole life; switching
     * modes only changes which one timeModeAdapter points to.
     */
    val daysTimeModeAdapter = DaysTimeModeAdapter(this)

    val monthTimeModeAdapter = MonthTimeModeAdapter(this)

    /**
     * The subscribed calendars as the reducers last set them, beside the state's own copy.
     */
    var subscribeCalendars: List<Calendar>? = null

    /**
     * setState and withState for the reducers and blocks of this package (UpdateSelectedDate,
     * RemoveSubscribedCalendar, ...): a block runs after the reducers set before it.
     */
    fun updateState(reducer: (DaysDiagramState) -> DaysDiagramState) = setState { reducer(this) }

    fun applyState(block: (DaysDiagramState) -> Unit) = withState(block)

    /**
     * An event list answered with the calendar status code: the subscribed calendars are loaded
     * again.
     */
    fun handleErrorCode() = loadSubscribeCalendarListFromNet()

    /**
     * Each override asks PatchProxy first and, unless the call is supported, forwards to the
     * matching model method; it is handed to ServiceManager in init.
     */
    private val calendarDataApiImpl = object : CalendarDataApi {
        override fun onCalendarEventUpdate() {
            if (PatchProxy.proxy(
                    arrayOf(), this,
                    null, false, 3224
                ).isSupported
            ) {
                return
            }
            onEventUpdate()
        }

        override fun onCalendarEventDelete(eventId: Long) {
            if (PatchProxy.proxy(
                    arrayOf(eventId), this,
                    null, false, 3225
                ).isSupported
            ) {
                return
            }
            deleteCalendarEvent(eventId)
        }

        override fun onUpdateSubscribeCalendar(isSubscribe: Boolean, calendarID: Long) {
            if (PatchProxy.proxy(
                    arrayOf<Any>((if (isSubscribe) 1 else 0).toByte(), calendarID), this,
                    null, false, 3223
                ).isSupported
            ) {
                return
            }
            updateSubscribeCalendarStatus(isSubscribe, calendarID)
        }
    }

    /**
     * Built with this model; it stays attached to weekStartDayLiveData from init until onCleared.
     */
    private val weekStartObserver = DaysWeekStartObserver(this)

    init {
        // The service is registered before the initial load is queued, so changes reported from
        // then on already reach this model.
        ServiceManager.registerService(CalendarDataApi::class.java, calendarDataApiImpl)
        CalendarSettingImpl.initWeekStartByUserConfig()
        // load local data
        withState { state ->
            if (PatchProxy.proxy(
                    arrayOf(state), this,
                    null, false, 3219
                ).isSupported
            ) {
                return@withState
            }

            // mode 0 uses the month adapter
            timeModeAdapter =
                if (state.timeViewMode == 0) monthTimeModeAdapter else daysTimeModeAdapter

            // load calendar
            val list = CalendarCacheManager.calendarList
            // A null list and an empty list are treated the same: nothing is emitted from the
            // cache, and the list comes only from the network.
            if (list == null || list.isEmpty()) {
                loadSubscribeCalendarListFromNet()
            } else {
                // The cached list is shown at once with cached = true; when caching is enabled, a
                // request below then checks whether the server's list differs and emits again only
                // if it does.
                emitCalendarList(list, true)
                LogDelegator.d("DaysDiagramModel", "init ${CalendarCacheManager.cacheEnabled}")
                if (CalendarCacheManager.cacheEnabled) {
                    // 检查信息是否发生变更
                    val userInfo = UserInfoDelegate.currentMemberInfo()
                    // This uses the same gate as loadSubscribeCalendarListFromNet: with no member
                    // and no visitor session, no request is made and the cached list stays.
                    if (userInfo != null || UserInfoDelegate.isVisitor()) {
                        // 只有登陆或者为访客才能请求
                        launchRpc<SubscribeCalendarListResp>(viewModelScope, {
                            // The request is identical to the one in
                            // loadSubscribeCalendarListFromNet: page 1, size 300, every tag.
                            val req = SubscribeCalendarListReq().apply {
                                page = 1
                                size = 300
                                calendarTag = CalendarTag.All.value
                            }
                            return@launchRpc IMApi.IMApiHelper.subscribeCalendarList(req)
                        }, object : RpcCallback<SubscribeCalendarListResp> {
                            // Failures here are only printed. The cached list already shown stays,
                            // and no toast appears, unlike in loadSubscribeCalendarListFromNet.
                            override fun onFailure(error: RpcException) {
                                if (PatchProxy.proxy(
                                        arrayOf(error), this,
                                        null, false, 3218
                                    ).isSupported
                                ) {
                                    return
                                }
                                error.printStackTrace()
                            }

                            override fun onSuccess(result: SubscribeCalendarListResp?) {
                                if (PatchProxy.proxy(
                                        arrayOf(result), this,
                                        null, false, 3217
                                    ).isSupported
                                ) {
                                    return
                                }
                                LogDelegator.d(
                                    "DaysDiagramModel",
                                    "subscribeCalendarListSync ${result?.calendars?.size}"
                                )
                                val baseResp = result?.baseResp
                                // Only a reply with baseResp status 0 is compared. A null result,
                                // a missing baseResp or any other status leaves the cached list in
                                // place.
                                if (result != null && baseResp != null && baseResp.statusCode == 0) {
                                    val netList = result.calendars ?: arrayListOf()
                                    // The lists count as equal when they have the same size and
                                    // every calendarID from the network occurs in the cached list;
                                    // order and all other fields are ignored. For example, cached
                                    // IDs [1, 2] and net IDs [2, 1] are equal, so nothing is
                                    // emitted; net IDs [1, 3] fail on 3, so netList is emitted.
                                    // Two empty lists are equal.
                                    var equal = netList.size == list.size
                                    if (equal && netList.isNotEmpty()) {
                                        run {
                                            netList.forEach {
                                                if (list.firstOrNull { subItem ->
                                                        subItem.calendarID == it.calendarID
                                                    } == null) {
                                                    equal = false
                                                    // This leaves the forEach at the first ID that is
                                                    // not cached, since one miss already decides the
                                                    // result.
                                                    return@run
                                                }
                                            }
                                        }
                                    }
                                    if (equal) {
                                        // Returns from onSuccess, so an unchanged list is neither
                                        // emitted again nor written to the cache again.
                                        return
                                    } else {
                                        LogDelegator.d("DaysDiagramModel", "not equal")
                                    }
                                    // cached = false marks the list as coming from the network
                                    // when it is handed to state and to CalendarCacheManager.
                                    emitCalendarList(netList, false)
                                }
                            }
                        })
                    }
                }
            }
        }
        // observeForever has no lifecycle owner, so nothing detaches this observer except the
        // removeObserver call in onCleared.
        CalendarSettingDelegator.weekStartDayLiveData.observeForever(
            weekStartObserver
        )
    }

    override fun onCleared() {
        // Removing the observer before super.onCleared stops the LiveData from keeping and calling
        // this model once it is cleared.
        CalendarSettingDelegator.weekStartDayLiveData.removeObserver(weekStartObserver)
        super.onCleared()
    }

    /**
     * 从新拉取订阅日历列表，更新到界面
     */
    fun loadSubscribeCalendarListFromNet() {
        if (PatchProxy.proxy(
                arrayOf(), this,
                null, false, 3279
            ).isSupported
        ) {
            return
        }
        val userInfo = UserInfoDelegate.currentMemberInfo()
        // When there is neither a member nor a visitor session, the method does nothing at all,
        // with no request and no toast.
        if (userInfo != null || UserInfoDelegate.isVisitor()) {
            // 只有登陆或者为访客才能请求
            launchRpc<SubscribeCalendarListResp>(
                viewModelScope,
                {
                    val req = SubscribeCalendarListReq().apply {
                        page = 1
                        size = 300
                        calendarTag = CalendarTag.All.value
                    }
                    return@launchRpc IMApi.IMApiHelper.subscribeCalendarList(req)
                },
                object : RpcCallback<SubscribeCalendarListResp> {
                    override fun onFailure(error: RpcException) {
                        if (PatchProxy.proxy(
                                arrayOf(error), this,
                                null, false, 3242
                            ).isSupported
                        ) {
                            return
                        }
                        // A failed request only shows a warning toast; state and cache are left
                        // unchanged.
                        CenterToast.showTopToast(
                            "网络异常，请重试",
                            ToastDrawable.TYPE_WARNING
                        )
                    }

                    override fun onSuccess(result: SubscribeCalendarListResp?) {
                        if (PatchProxy.proxy(
                                arrayOf(result), this,
                                null, false, 3241
                            ).isSupported
                        ) {
                            return
                        }
                        LogDelegator.d(
                            "DaysDiagramModel",
                            "loadSubscribeCalendarListFromNet ${result?.calendars?.size}"
                        )
                        val baseResp = result?.baseResp
                        // Status 0 replaces the list. A null calendars field becomes an empty
                        // list, so a successful reply without calendars empties the shown list.
                        if (result != null && baseResp != null && baseResp.statusCode == 0) {
                            val calendars = result.calendars ?: arrayListOf()
                            emitCalendarList(
                                calendars,
                                false
                            )
                        } else {
                            // Any other reply shows the server's statusMessage, or a fixed
                            // service-error text when the result, baseResp or message is null.
                            val statusMessage =
                                result?.baseResp?.statusMessage ?: "服务异常，请重试"
                            CenterToast.showTopToast(
                                statusMessage,
                                ToastDrawable.TYPE_WARNING
                            )
                        }
                    }
                })
        }
    }

    /**
     * Runs after an event is updated or deleted. The setShowLunar(false) call is made inside
     * withState, so it comes after any state updates queued before it, on whichever adapter is
     * current at that moment.
     */
    private fun onEventUpdate() {
        if (PatchProxy.proxy(
                arrayOf(), this,
                null, false, 3275
            ).isSupported
        ) {
            return
        }
        withState { dialogState ->
            if (PatchProxy.proxy(
                    arrayOf(dialogState), this,
                    null, false, 3245
                ).isSupported
            ) {
                return@withState
            }
            timeModeAdapter.setShowLunar(false)
        }
    }

    fun refreshDateAndData() {
        if (PatchProxy.proxy(
                arrayOf(), this,
                null, false, 3298
            ).isSupported
        ) {
            return
        }
        /**
         * 刷新日期和日程数据
         */
        withState { dialogState ->
            if (PatchProxy.proxy(
                    arrayOf(dialogState), this,
                    null, false, 3247
                ).isSupported
            ) {
                return@withState
            }
            val todayDate = CalendarDate()
            LogDelegator.d(
                "DaysDiagramModel",
                "refreshDateAndData ${todayDate.getJulianDay()}, ${dialogState.currentDate.getJulianDay()}"
            )
            // State changes only when the day has rolled over, for example when the screen stayed
            // open past midnight; the calendar list below is reloaded either way.
            if (todayDate.getJulianDay() != dialogState.currentDate.getJulianDay()) {
                setState { copy(currentDate = todayDate) }
            }
            // 重新拉取订阅日历列表
            loadSubscribeCalendarListFromNet()
        }
    }

    /**
     * The argument is passed unchanged to UpdateSelectedDate, which runs as a withState block and
     * so sees the state left by earlier queued reducers.
     */
    fun updateSelectedDate(year: Int) {
        if (PatchProxy.proxy(
                arrayOf(year), this,
                null, false, 3297
            ).isSupported
        ) {
            return
        }
        withState(
            UpdateSelectedDate(
                year,
                this
            )
        )
    }

    /**
     * Like updateSelectedDate, this hands all three arguments unchanged to LoadDayEventLambda as a
     * withState block; expectLoadRange is true unless the caller says otherwise.
     */
    fun loadDayEvent(year: Int, positionOffset: Int, expectLoadRange: Boolean = true) {
        if (PatchProxy.proxy(
                arrayOf<Any>(
                    year,
                    positionOffset,
                    (if (expectLoadRange) 1 else 0).toByte()
                ), this,
                null, false, 3292
            ).isSupported
        ) {
            return
        }
        withState(
            LoadDayEventLambda(
                year, positionOffset, this,
                expectLoadRange
            )
        )
    }

    /**
     * The julian day the views are anchored on; moving to today sets it to the current date.
     */
    var logicJulianDay = 0

    /**
     * The model's calendar data listener, registered as the CalendarDataApi service.
     */
    val calendarDataListener: CalendarDataApi get() = calendarDataApiImpl

    /**
     * Runs block with the state once the state updates queued before it are applied.
     */
    fun afterStateUpdate(block: (DaysDiagramState) -> Unit) = withState(block)

    /**
     * Reloads today's date and the calendars.
     */
    fun refresh() = refreshDateAndData()

    /**
     * Selects today.
     */
    fun moveLogicDateToToday() {
        // The two blocks run in order, and Mavericks applies reducers queued by the first before
        // running the second, so selectDay reads currentDate after MoveLogicDateToTodayCallback's
        // changes.
        withState(MoveLogicDateToTodayCallback(this))
        withState { selectDay(it.currentDate.julianDay) }
    }

    /**
     * Switches between the month view (0) and the day view (1), remembers the choice and loads
     * the events of the new view.
     */
    fun changeTimeViewMode(mode: Int) {
        // The reducer is queued first, and the listener at the end runs as withState after it, so
        // the listener sees the new timeViewMode.
        setState(ChangeTimeViewModeReducer(mode))
        StoreFactoryDelegator.getStore("ecp.calendar.newer.guide", 0).putInt("old_time_view_mode", mode)
        // The adapter is swapped right away rather than in the reducer, using the same rule as
        // init: 0 picks the month adapter and any other value picks the days adapter, so mode 2
        // would select daysTimeModeAdapter.
        timeModeAdapter = if (mode == 0) monthTimeModeAdapter else daysTimeModeAdapter
        withState(ChangeTimeViewModeListener(this))
    }

    /**
     * Selects the day with this julian day number.
     */
    fun selectDay(julianDay: Int) = updateSelectedDate(julianDay)

    /**
     * Loads the events of the days from startDay until endDay, cached ones first.
     */
    fun loadDays(startDay: Int, endDay: Int) = loadDayEvent(startDay, endDay)

    /**
     * The month chips the month adapter builds from loaded events.
     */
    fun dayChipsLiveData(): MutableLiveData<MonthChipLiveData> = monthTimeModeAdapter.chipDataLiveData

    /**
     * Shows or hides [calendar]'s events; [callback] hears whether the server took the change.
     */
    fun updatePickCalendar(calendar: Calendar, pick: Boolean, callback: (Boolean) -> Unit) {
        // The same pick flag goes to the call and to SubscribeCallback, which also gets this
        // model, the calendar and the caller's callback.
        launchRpc(viewModelScope, UpdatePickCalendarCall(pick, calendar), SubscribeCallback(this, calendar, pick, callback))
    }

    /**
     * Ends the subscription to the calendar; on success it leaves the list.
     */
    fun unSubscribeCalendar(calendarID: Long) {
        launchRpc(viewModelScope, UnsubscribeCalendarCall(calendarID), UnsubscribeCalendarCallback(this, calendarID))
    }

    /**
     * Same argument order as updateSubscribeCalendarStatus: the flag first, then the calendar ID.
     */
    fun setSubscribed(subscribed: Boolean, calendarID: Long) = updateSubscribeCalendarStatus(subscribed, calendarID)

    /**
     * Reloads the subscribed calendars, so the calendar list about to be shown is current.
     */
    fun requestLayoutRefresh() = loadSubscribeCalendarListFromNet()

    /**
     * Saves [calendar]'s colour: the calendar itself (with its description) when [own] (the user's
     * own calendar), else only the user's subscription to it.
     */
    fun updateCalendar(calendar: Calendar, own: Boolean, listener: ResultCallback?) {
        // Both branches give their callback the same nullable listener, this model and the
        // calendar; only the request and the callback class differ.
        if (own) {
            launchRpc(viewModelScope, UpdateCalendarCall(calendar), UpdateCalendarCallback(listener, this, calendar))
        } else {
            launchRpc(viewModelScope, UpdateSubscribeCalendarCall(calendar), UpdateSubscribeCalendarCallback(listener, this, calendar))
        }
    }

    /**
     * Result hooks passed to updateCalendar; onFail carries a code and an optional message, while
     * onError carries no details.
     */
    interface ResultCallback {
        fun onSuccess()
        fun onFail(code: Int, codeMsg: String?)
        fun onError()
    }

    /**
     * 更新日历的订阅状态
     */
    fun updateSubscribeCalendarStatus(picked: Boolean, calendarID: Long) {
        if (PatchProxy.proxy(
                arrayOf<Any>((if (picked) 1 else 0).toByte(), calendarID), this,
                null, false, 3272
            ).isSupported
        ) {
            return
        }
        // Reached from the CalendarDataApi listener and from setSubscribed; the actual change
        // happens in UpdateSubscribeCalendarStatus, run as a withState block.
        withState(
            UpdateSubscribeCalendarStatus(
                picked,
                calendarID,
                this
            )
        )
    }

    /**
     * All three list sources call this: init with the cache, the background comparison and
     * loadSubscribeCalendarListFromNet. The cached flag tells EmitCalendarListShowLunar and
     * CalendarCacheManager whether the list came from the cache (true) or from the network
     * (false).
     */
    private fun emitCalendarList(
        list: List<Calendar>,
        cached: Boolean
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any>(list, (if (cached) 1 else 0).toByte()),
                this,
                null,
                false,
                3288
            ).isSupported
        ) {
            return
        }
        // The reducer is queued before the withState block, so EmitCalendarListShowLunar sees the
        // new list in state.
        setState(
            EmitCalendarListReducer(this, list)
        )
        // 日历的更新逻辑
        withState(
            EmitCalendarListShowLunar(
                this,
                cached
            )
        )
        // This call runs immediately, while the reducer and block above are only queued, so the
        // cache may hold the new list before state does.
        CalendarCacheManager.updateCalendarList(list, cached)
    }

    /**
     * 缓存学期相关数据
     */
    internal fun cacheSemesterChips(list: List<Calendar>?) {
        if (PatchProxy.proxy(
                arrayOf(list),
                this,
                null,
                false,
                3285
            ).isSupported
        ) {
            return
        }
        // This is a second proxy check, with SemesterChipCache as the target; when it is
        // supported, the cache is neither cleared nor rebuilt.
        if (PatchProxy.proxy(
                arrayOf(list),
                SemesterChipCache,
                null,
                false,
                2578
            ).isSupported
        ) {
            return
        }
        // The cache is cleared before rebuilding, so chips for calendars that are gone or no
        // longer picked disappear. A null or empty list leaves the cache empty.
        SemesterChipCache.semesterCache.clear()

        // Only calendars whose subscribeInfo.picked is true get chips; a null subscribeInfo counts
        // as not picked.
        val subList = list?.filter { it.subscribeInfo?.picked == true }

        subList?.forEach { calendarItem ->
            if (PatchProxy.proxy(
                    arrayOf(SemesterChipCache.semesterCache, calendarItem),
                    SemesterChipBuilder,
                    null,
                    false,
                    2554
                ).isSupported
            ) {
                // A supported proxy check on SemesterChipBuilder skips only the current calendar;
                // the others are still processed.
                return@forEach
            }
            // Each picked calendar adds two chips to the shared cache, and the Boolean tells
            // addSemesterChip which end of schoolPeriod a chip marks: true for startTime, false
            // for endTime.
            SemesterChipBuilder.apply {
                // 开学 chip
                addSemesterChip(
                    SemesterChipCache.semesterCache,
                    calendarItem.schoolPeriod.startTime,
                    true,
                    calendarItem
                )
                // 放假 chip
                addSemesterChip(
                    SemesterChipCache.semesterCache,
                    calendarItem.schoolPeriod.endTime,
                    false,
                    calendarItem
                )
            }
        }
    }

    internal fun updateCalendarInfo(calendarId: Long, infoMap: Map<*, *>) {
        if (PatchProxy.proxy(
                arrayOf<Any>(calendarId, infoMap),
                this,
                null,
                false,
                3273
            ).isSupported
        ) {
            return
        }
        // UpdateCalendarInfoCallback receives the map typed with String keys, but the cast does
        // not check them, so callers must pass String keys.
        withState(
            UpdateCalendarInfoCallback(
                this,
                calendarId,
                infoMap as Map<String, Any?>
            )
        )
    }

    private fun deleteCalendarEvent(
        eventId: Long
    ) {
        if (PatchProxy.proxy(
                arrayOf(eventId),
                this,
                null,
                false,
                3293
            ).isSupported
        ) {
            return
        }
        // The cache entry is removed first, so the adapter update in onEventUpdate comes after the
        // removal.
        CalendarCacheManager.deleteEvent(eventId)
        // 更新日程
        onEventUpdate()
    }

    /**
     * Mavericks calls this companion to build the model and its initial state.
     */
    companion object Factory : MavericksViewModelFactory<DaysDiagramModel, DaysDiagramState> {
        /**
         * A single formatter is shared by the whole class, with pattern yyyy-MM-dd HH:mm:ss in
         * Locale.CHINA. The getter returns the proxy's object when the call is supported, and the
         * stored one otherwise.
         */
        val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
            get() {
                val result = PatchProxy.proxy(arrayOf(), this, null, false, 3222)
                if (result.isSupported) {
                    return result.result as SimpleDateFormat
                }
                return field
            }

        override fun create(
            viewModelContext: ViewModelContext,
            state: DaysDiagramState
        ): DaysDiagramModel? {
            val result = PatchProxy.proxy(
                arrayOf<Any>(viewModelContext, state), this,
                null, false, 3221
            )
            if (result.isSupported) {
                return result.result as DaysDiagramModel
            }
            // The model is built from the given state alone; viewModelContext is not used.
            return DaysDiagramModel(
                state
            )
        }

        override fun initialState(viewModelContext: ViewModelContext): DaysDiagramState? {
            val result = PatchProxy.proxy(
                arrayOf(viewModelContext), this,
                null, false, 3220
            )
            if (result.isSupported) {
                return result.result as DaysDiagramState
            }
            // Returning null lets Mavericks build the initial state itself from DaysDiagramState,
            // for example through its default or arguments constructor.
            return null
        }
    }

    /**
     * Hooks for the start, failure and success of a request; onFail carries a code and an optional
     * message.
     */
    interface RequestCallback {
        fun onStart()

        fun onFail(code: Int, codeMsg: String?)

        fun onSuccess()
    }
}
