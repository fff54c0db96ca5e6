/*
 * Keeps an in-memory list and a Room-backed copy of the user's subscribed calendars and their
 * events for a window of days around today. fetchSubscribedCalendars asks the server for the
 * calendar list. Its callback pages in events for the picked calendars through loadDayEvent and
 * requestEventPage, which pass the combined result to emitEventData, and then replaces the stored
 * calendar table. Login and member-switch listeners wipe both caches and start that fetch again.
 * Other callers push edits through addCache, deleteEvent, updateCalendar and
 * clearEventIfCalendarRemove, and preloadCache fills memory from Room. Every write runs in a
 * coroutine on Dispatchers.IO, so each public method returns before the cache changes.
 */
package com.zalvolia.android.ecp.calendar.impl.cache

import calendar.util.CalendarUtils
import app.rpc.invoke.callback.RpcCallback
import app.env.callback.ProgressListener
import app.core.module.common.calendar.cache.range.CacheTimeRange
import app.animation.toJsonSafe
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.rpc.RpcException
import com.zalvolia.android.ecp.account.api.LoginManagerDelegator
import com.zalvolia.android.ecp.calendar.impl.cache.room.CalendarRoomDatabase
import com.zalvolia.android.ecp.calendar.impl.cache.room.EventRoomDatabase
import com.zalvolia.android.ecp.calendar.impl.cache.room.RoomCacheManager
import com.zalvolia.android.ecp.calendar.impl.cache.room.RoomCalendar
import com.zalvolia.android.ecp.calendar.impl.model.IMonthDiagramContract.PagePosition
import com.zalvolia.android.ecp.calendar.impl.util.CalendarDate
import com.zalvolia.android.ecp.calendar.impl.vm.DaysDiagramModel
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.model.Calendar
import com.zalvolia.android.ecp.model.CalendarTag
import com.zalvolia.android.ecp.model.Event
import com.zalvolia.android.ecp.model.EventListReq
import com.zalvolia.android.ecp.model.EventListResp
import com.zalvolia.android.ecp.model.MemberInfo
import com.zalvolia.android.ecp.model.SubscribeCalendarListReq
import com.zalvolia.android.ecp.model.SubscribeCalendarListResp
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate
import com.zalvolia.android.ecp.userinfo.UserinfoManagerDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.TimeZone
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object CalendarCacheManager {
    /**
     * Only updateCalendarList writes this, setting it to false when the Room calendar table is
     * rebuilt from the server; nothing shown here sets it back to true.
     */
    var cacheEnabled: Boolean = true

    var calendarList: List<Calendar>? = null
    /**
     * CopyOnWriteArrayList lets readers iterate a snapshot while the IO coroutines here clear it,
     * remove from it or add to it; every write path fills it only with events for cacheRange.
     */
    val cachedEvents = CopyOnWriteArrayList<Event>()
    private val loginListener = object : ProgressListener {
        // The progress value is ignored, so any report triggers a full reset.
        override fun onProgress(progress: Long) = whenResetUser()
    }
    private val memberSwitchListener: (MemberInfo?, Boolean) -> Unit = { _, _ ->
        whenResetUser()
    }

    // 缓存的日期范围：中间页的起始日到右侧页结束日的后一天
    var cacheRange: CacheTimeRange = run {
        val today = CalendarDate(TimeZone.getDefault())
        val leftRange = CalendarUtils.getMonthRange(PagePosition.CENTER, today)
        val rightRange = CalendarUtils.getMonthRange(PagePosition.RIGHT, today)
        // The end is one day past the last day of the right page, so the window spans the center
        // and right month pages.
        CacheTimeRange(leftRange.startDay, rightRange.endDay + 1)
    }

    /**
     * Kotlin runs this on first access to the object, so the listeners exist only once something
     * touches CalendarCacheManager, and they stay registered afterwards.
     */
    init {
        // 注册切换账号回调
        UserinfoManagerDelegate.registerMemberSwitchListener(memberSwitchListener)
        // 注册登录回调
        LoginManagerDelegator.registerLoginListener(loginListener)
    }

    // 重建缓存
    private fun whenResetUser() {
        // The fetch is started last so that the clears above cannot erase the data it brings; its
        // own writes arrive later, in further callbacks.
        EmptyCoroutineScope.launch(Dispatchers.IO) {
            // 清理内存缓存
            cachedEvents.clear()
            // Null means no calendar list is known until the server response or preloadCache sets
            // one.
            calendarList = null

            // 清理事件数据库缓存
            EventRoomDatabase.getInstance(AppConfigDelegate.getContext()).clearAllTables()
            // 清理日历数据库缓存
            CalendarRoomDatabase.getInstance(AppConfigDelegate.getContext()).clearAllTables()

            // 重新请求订阅日历列表和所有日历数据
            fetchSubscribedCalendars()
        }
    }

    /**
     * Converts the Julian day bounds to epoch seconds and starts paging with an empty accumulator
     * at offset zero.
     */
    private fun loadDayEvent(
        startDay: Int,
        endDay: Int,
        calendarIdList: List<Long>,
    ) {
        // 加载指定日期的日程
        val startTime = CalendarDate(startDay).timeInSeconds
        val endTime = CalendarDate(endDay).timeInSeconds
        // Seconds are multiplied by 1000 because the formatter is given milliseconds.
        LogDelegator.d(
            "CalendarCacheManager",
            "loadDayEvent startDay=$startDay, endDay=$endDay, time=[${DaysDiagramModel.dateFormat.format(
                startTime * 1000,
            )}, ${DaysDiagramModel.dateFormat.format(endTime * 1000)}]",
        )
        // 调用远端接口
        requestEventPage(startTime, endTime, calendarIdList, startDay, endDay, ArrayList(), 0)
    }

    /**
     * Requests one page of up to 1000 events and, in its callback, calls itself with the same
     * accumulator and the offset advanced by 1000. For example, if the first two responses report
     * hasMore, the requests use offsets 0, 1000 and 2000.
     */
    private fun requestEventPage(
        startTime: Long,
        endTime: Long,
        calendarIdList: List<Long>,
        startDay: Int,
        endDay: Int,
        returnedList: ArrayList<Event>,
        offset: Long,
    ) {
        val req = EventListReq().apply {
            this.startTime = startTime
            this.endTime = endTime
            this.calendarIDList = calendarIdList
            this.offset = offset
            this.limit = 1000
        }
        val callback = object : RpcCallback<EventListResp> {
            override fun onSuccess(result: EventListResp?) {
                val response = result as EventListResp?
                LogDelegator.d(
                    "CalendarCacheManager",
                    "loadDayEvent hasMore=${response?.hasMore}, ${response?.eventList?.size}, " +
                        "statusCode=${response?.baseResp?.toJsonSafe()}, " +
                        "startDay=$startDay, endDay=$endDay",
                )
                // Events lasting under 60 seconds are dropped: starting at 1,000, an end of 1,059
                // is dropped and an end of 1,060 is kept. A page is added even when its status
                // code is not 0, but in that case nothing is emitted afterwards.
                response?.eventList?.let { list ->
                    // 只保留持续时间不小于 1min 的日程
                    list
                        .filter { it.endTime >= it.startTime + 60 }
                        .run {
                            returnedList.addAll(this)
                        }
                }

                // Only status 0 continues the chain. Any other code or a null response ends it
                // silently, and nothing is written.
                if (response?.baseResp?.statusCode == 0) {
                    // 判断是否加载更多
                    if (response.hasMore) {
                        requestEventPage(
                            startTime,
                            endTime,
                            calendarIdList,
                            startDay,
                            endDay,
                            returnedList,
                            offset + 1000,
                        )
                    } else {
                        // The list accumulated over all pages reaches emitEventData exactly once.
                        emitEventData(startDay, endDay, returnedList)
                    }
                }
            }

            // Failure only logs. The pages gathered so far are dropped, and both caches keep their
            // old content.
            override fun onFailure(error: RpcException) {
                LogDelegator.e("CalendarCacheManager", error, error.message ?: "")
            }
        }

        IMApi.IMApiHelper.getAccountService().listEventsAsync(req, callback)
    }

    fun fetchSubscribedCalendars() {
        // Proceeds only when a current member exists or the user is a visitor.
        if (UserInfoDelegate.currentMemberInfo() == null && !UserInfoDelegate.isVisitor()) {
            return
        }
        // Asks for the first page of up to 300 subscribed calendars across all tags; no later
        // pages are requested.
        val req = SubscribeCalendarListReq().apply {
            page = 1
            size = 300
            calendarTag = CalendarTag.All.value
        }
        val callback = RebuildCacheCallback()
        IMApi.IMApiHelper.getAccountService().listSubscribeCalendarsAsync(req, callback)
    }

    fun updateCalendarList(calendars: List<Calendar>, cache: Boolean) {
        LogDelegator.d(
            "CalendarCacheManager",
            "updateCalendarList calendars=${calendars.size}, cache=$cache",
        )
        // The in-memory list is always replaced. When cache is true, Room is left untouched.
        EmptyCoroutineScope.launch(Dispatchers.IO) {
            calendarList = calendars
            if (!cache) {
                cacheEnabled = false
                // 使用接口请求最新日历数据配置
                RoomCacheManager.calendarDao.deleteAll()
                // Delete-then-insert leaves the table holding exactly these calendars.
                calendars.forEach { calendar ->
                    RoomCacheManager.calendarDao.insert(RoomCalendar(calendar))
                }
            }
        }
    }

    /**
     * 添加缓存
     * 添加一个范围的缓存，对已存在的缓存进行替换，并裁剪缓存的范围
     */
    fun addCache(
        startTime: Long,
        endTime: Long,
        events: ArrayList<Event>?,
    ) {
        // Rows and memory entries in the time range are removed before the new events are stored,
        // so an event the caller no longer sends for that range disappears from both caches.
        EmptyCoroutineScope.launch(Dispatchers.IO) {
            RoomCacheManager.deleteEvents(startTime, endTime)
            cachedEvents.removeAll { CalendarUtils.isEventInRange(it, startTime, endTime) }
            // Every event is saved to Room, but memory gets only those inside cacheRange, which
            // keeps the memory list limited to that window.
            events?.forEach { event ->
                if (CalendarUtils.isEventInRange(
                        event,
                        cacheRange.startTime,
                        cacheRange.endTime,
                    )
                ) {
                    cachedEvents.add(event)
                }
                RoomCacheManager.saveEvent(event)
            }
        }
    }

    /**
     * 删除缓存
     * 删除指定日历及其日程的缓存
     */
    fun clearEventIfCalendarRemove(calendarID: Long) {
        // Removes the calendar's events from memory, its row from the calendar table and its
        // events from the event table.
        EmptyCoroutineScope.launch(Dispatchers.IO) {
            cachedEvents.removeAll { it.calendarID == calendarID }
            RoomCacheManager.calendarDao.deleteById(calendarID)
            RoomCacheManager.eventDao.deleteByCalendarId(calendarID)
        }
    }

    /**
     * 删除缓存
     * 通过日程id
     */
    fun deleteEvent(eventId: Long) {
        EmptyCoroutineScope.launch(Dispatchers.IO) {
            // Removes every copy carrying that id, not just the first.
            cachedEvents.removeAll { it.eventID == eventId }
            RoomCacheManager.eventDao.deleteByEventId(eventId)
        }
    }

    /**
     * 添加缓存
     * 添加最新的一个范围更新缓存，当前实现是全量替换
     */
    private fun emitEventData(
        startDay: Int,
        endDay: Int,
        list: List<Event>?,
    ) {
        EmptyCoroutineScope.launch(Dispatchers.IO) {
            LogDelegator.d(
                "CalendarCacheManager",
                "emitEventData startDay=$startDay, endDay=$endDay, list=${list?.size}",
            )
            // A null or empty result leaves both caches unchanged. Events deleted on the server
            // therefore stay cached until a later non-empty load covers that range.
            if (list.isNullOrEmpty()) return@launch
            // Memory is replaced only when the range equals cacheRange exactly, as the first load
            // in RebuildCacheCallback does. The two 180-day loads go only to Room.
            if (startDay == cacheRange.startDay && endDay == cacheRange.endDay) {
                cachedEvents.clear()
                cachedEvents.addAll(list)
            }
            val startTime = CalendarDate(startDay).timeInSeconds
            val endTime = CalendarDate(endDay).timeInSeconds
            // The range is cleared in Room before saving, so the stored events for these days end
            // up being exactly this list.
            RoomCacheManager.deleteEvents(startTime, endTime)
            list.forEach { RoomCacheManager.saveEvent(it) }
        }
    }

    fun preloadCache() {
        EmptyCoroutineScope.launch(Dispatchers.IO) {
            // 获取日历列表
            val calendarList = RoomCacheManager.getCalendarList()
            LogDelegator.d("CalendarCacheManager", "preloadCache calendarList=${calendarList.size}")
            // The local val shadows the property, so the property is assigned through the
            // qualified this.
            this@CalendarCacheManager.calendarList = calendarList

            // 获取日程列表
            val startTime = CalendarDate(cacheRange.startDay).timeInSeconds
            val endTime = CalendarDate(cacheRange.endDay).timeInSeconds
            val eventList = RoomCacheManager.getDailyEvent(startTime, endTime)
            LogDelegator.d("CalendarCacheManager", "preloadCache eventList=${eventList.size}")
            // An empty Room result leaves whatever is already in memory.
            if (eventList.isEmpty()) return@launch
            // 缓存数据
            cachedEvents.clear()
            cachedEvents.addAll(eventList)
        }
    }

    fun updateCalendar(
        calendars: List<Calendar>,
        calendar: Calendar,
    ) {
        EmptyCoroutineScope.launch(Dispatchers.IO) {
            calendarList = calendars

            // The whole in-memory list is replaced, but only this one calendar's Room row is
            // updated.
            RoomCacheManager.calendarDao.update(RoomCalendar(calendar))
        }
    }

    private class RebuildCacheCallback : RpcCallback<SubscribeCalendarListResp> {
        override fun onSuccess(result: SubscribeCalendarListResp?) {
            val response = result as SubscribeCalendarListResp?
            LogDelegator.d(
                "CalendarCacheManager",
                "rebuildCache statusCode=${response?.baseResp?.statusCode}, " +
                    "calendars=${response?.calendars?.size}",
            )
            // Only calendars whose subscribeInfo has picked set to true get their events loaded.
            if (response?.baseResp?.statusCode == 0) {
                // 需要缓存的日历
                response.calendars?.filter { it.subscribeInfo?.picked == true }
                    ?.map { it.calendarID }
                    ?.apply {
                        // With no picked calendars, no event request is made, although the
                        // calendar table is still rebuilt below.
                        if (isNotEmpty()) {
                            CalendarCacheManager.loadDayEvent(
                                cacheRange.startDay,
                                cacheRange.endDay,
                                this,
                            )
                            // 延迟 10 秒后加载今天前后 180 天内缓存范围之外的日程
                            EmptyCoroutineScope.launch(Dispatchers.IO) {
                                // The 10,000 ms wait lets the cacheRange load go first. The two
                                // loads after it fill the rest of today ±180 days: if today is day
                                // 1,000, they cover days 820 to cacheRange.startDay and
                                // cacheRange.endDay to 1,180.
                                delay(10000)
                                val today = CalendarDate(TimeZone.getDefault()).julianDay
                                CalendarCacheManager.loadDayEvent(
                                    today - 180,
                                    cacheRange.startDay,
                                    this@apply,
                                )
                                CalendarCacheManager.loadDayEvent(
                                    cacheRange.endDay,
                                    today + 180,
                                    this@apply,
                                )
                            }
                        }
                    }

                // Passing false makes the Room calendar table be replaced with these calendars. A
                // null list counts as empty, as in DaysDiagramModel.
                CalendarCacheManager.updateCalendarList(response.calendars ?: emptyList(), false)
            }
        }

        /**
         * Failures are ignored with no retry. After a reset, both caches then stay empty until
         * another fetch succeeds.
         */
        override fun onFailure(error: RpcException?) {
        }
    }

    /**
     * The context has no Job, so nothing here cancels the coroutines launched on it. Each launch
     * is independent and may run in parallel on the IO pool, with no ordering between separate
     * calls.
     */
    object EmptyCoroutineScope : CoroutineScope {
        override val coroutineContext: CoroutineContext
            get() = EmptyCoroutineContext
    }
}
