/*
 * Loads the events for a day range into model.timeModeAdapter, first from cache when asked and
 * then from the network. invoke reads the picked calendar IDs from the state. It may start an IO
 * coroutine that gives cached events to the adapter with the flag true, and it then starts the
 * paged request through the companion loadEvent. loadEvent calls itself page by page and fills one
 * shared list. Only after the last page does it pass that list to the adapter with the flag false
 * and to CalendarCacheManager.addCache.
 */
package com.zalvolia.android.ecp.calendar.impl.vm

import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.rpc.RpcException
import com.zalvolia.android.ecp.calendar.impl.cache.CalendarCacheManager
import com.zalvolia.android.ecp.calendar.impl.cache.room.RoomCacheManager
import com.zalvolia.android.ecp.calendar.impl.util.CalendarDate
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.model.Event
import com.zalvolia.android.ecp.model.EventListReq
import com.zalvolia.android.ecp.model.EventListResp
import com.zalvolia.android.ecp.ui.toast.CenterToast
import app.calendar.callback.DaysDiagramState
import app.rpc.launchRpc
import app.animation.toJsonSafe
import app.rpc.invoke.callback.RpcCallback
import calendar.util.CalendarUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoadDayEventLambda(
    val startDay: Int, val endDay: Int, val model: DaysDiagramModel, val needCache: Boolean
) : (DaysDiagramState) -> Unit {

    companion object {
        /**
         * Requests one page of events and, on success, appends them to eventList. The same list
         * instance goes to every following page, so each load needs a fresh, empty list. startDay
         * and endDay are used only for logging and for the final adapter call.
         */
        private fun loadEvent(
            model: DaysDiagramModel,
            startTime: Long,
            endTime: Long,
            calendarIds: List<Long>?,
            startDay: Int,
            endDay: Int,
            eventList: ArrayList<Event>,
            page: Long
        ) {
            // When the proxy reports isSupported, the rest of the method is skipped and no request
            // is sent.
            if (PatchProxy.proxy(
                    arrayOf<Any?>(
                        model,
                        startTime,
                        endTime,
                        calendarIds,
                        startDay,
                        endDay,
                        eventList,
                        page
                    ), null, changeQuickRedirect, true, 3239
                ).isSupported
            ) {
                return;
            }
            launchRpc(model.viewModelScope, {
                val req = EventListReq()
                req.startTime = startTime
                req.endTime = endTime
                req.calendarIDList = calendarIds
                // offset carries the page counter. It starts at 0 from invoke and grows by one on
                // each recursive call, while limit stays at 1000.
                req.offset = page
                req.limit = 1000L
                IMApi.IMApiHelper.getAccountService().listEvents(req)
            }, object : RpcCallback<EventListResp> {
                override fun onSuccess(resp: EventListResp?) {
                    LogDelegator.d(
                        "DaysDiagramModel",
                        StringBuilder().append("loadDayEvent hasMore=").append(resp?.hasMore)
                            .append(", size=").append(resp?.eventList?.size)
                            .append(", startDay=").append(startDay).append(", endDay=")
                            .append(endDay).append("， resp=").append(resp?.baseResp?.toJsonSafe())
                            .toString()
                    )
                    // Keeps only events lasting at least 60 units of the event time fields. For
                    // example, an event from 1000 to 1059 is dropped and one from 1000 to 1060 is
                    // kept.
                    resp?.eventList?.let {
                        // 过滤时长不足一分钟的日程
                        eventList.addAll(it.filter { event -> event.endTime >= event.startTime + 60 })
                    }
                    // Only a non-null response with status 0 moves on. If hasMore is true, the
                    // next page is requested before anything reaches the adapter.
                    if (resp != null && resp.baseResp?.statusCode == 0) {
                        if (resp.hasMore) {
                            LoadDayEventLambda.loadEvent(
                                model,
                                startTime,
                                endTime,
                                calendarIds,
                                startDay,
                                endDay,
                                eventList,
                                page + 1
                            )
                        } else {
                            // Runs once the whole range has been paged. The list goes to the
                            // adapter inside model.applyState with false, marking it as not from
                            // cache, and is then stored in the memory cache for the same range in
                            // seconds.
                            model.applyState {
                                model.timeModeAdapter.loadEvents(startDay, endDay, eventList, false)
                            }
                            CalendarCacheManager.addCache(startTime, endTime, eventList)
                        }
                    } else {
                        // A status of 1183000 goes to model.handleErrorCode(). Any other failing
                        // status, including a null response, shows the same toast as a transport
                        // failure, and the events gathered so far are not shown.
                        if (resp?.baseResp?.statusCode == 1183000) {
                            model.handleErrorCode()
                        } else {
                            CenterToast.showTopToast("加载日程数据失败")
                        }
                    }
                }

                override fun onFailure(error: RpcException) {
                    CenterToast.showTopToast("加载日程数据失败")
                }
            })
        }

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(state: DaysDiagramState) {
        if (PatchProxy.proxy(arrayOf<Any?>(state), this, changeQuickRedirect, false, 3238).isSupported) {
            return;
        }
        // Day values are turned into seconds here. They are multiplied by 1000 only for the date
        // formatting in the log below.
        val startTime = CalendarDate(startDay).timeInSeconds
        val endTime = CalendarDate(endDay).timeInSeconds
        // A calendar counts only if its subscribeInfo marks it picked. A null subscribeInfo or a
        // null picked value counts as not picked.
        val subscribeCalendars = state.subscribeCalendars?.filter {
            it.subscribeInfo?.picked ?: false
        }?.map {
            it.calendarID
        }

        LogDelegator.d(
            "DaysDiagramModel",
            "loadDayEvent startDay=" + startDay + ", endDay=" + endDay + ", time=[" + DaysDiagramModel.dateFormat.format(
                startTime * 1000
            ) + ", " + DaysDiagramModel.dateFormat.format(endTime * 1000) + ']'
        )
        // With no picked calendars, the adapter gets an empty non-cache list and no request is
        // made.
        if (subscribeCalendars == null || subscribeCalendars.isEmpty()) {
            model.timeModeAdapter.loadEvents(startDay, endDay, ArrayList(), false)
            return
        }

        // The cache read runs in its own coroutine on Dispatchers.IO and does not block. The
        // network load below starts either way, so the adapter may get both the cached list and,
        // later, the network list.
        if (needCache) {
            // 从缓存读取日程并展示
            model.viewModelScope.launch(Dispatchers.IO) {
                val cacheStartTime = CalendarDate(startDay).timeInSeconds
                val cacheEndTime = CalendarDate(endDay).timeInSeconds
                val eventCache = CalendarCacheManager.cachedEvents
                // 内存缓存覆盖该时间段时直接过滤，否则查询数据库
                val cachedEvents: List<Event> = if (eventCache.isNotEmpty()) {
                    val cacheRange = CalendarCacheManager.cacheRange
                    // The memory cache is used only when it is non-empty and its range fully
                    // covers the requested seconds. For example, a cache of [100, 500] serves
                    // [200, 300], but [200, 600] goes to RoomCacheManager.
                    if (cacheStartTime >= cacheRange.startTime && cacheEndTime <= cacheRange.endTime) {
                        // Filters a copy of the shared cache list, keeping the events that
                        // CalendarUtils.isEventInRange accepts for this range.
                        ArrayList(eventCache).filter { CalendarUtils.isEventInRange(it, cacheStartTime, cacheEndTime) }
                    } else {
                        RoomCacheManager.getDailyEvent(cacheStartTime, cacheEndTime)
                    }
                } else {
                    RoomCacheManager.getDailyEvent(cacheStartTime, cacheEndTime)
                }
                // Keeps only the events whose calendarID is one of the picked calendars.
                val list = cachedEvents.filter {
                    subscribeCalendars.isEmpty() || subscribeCalendars.contains(it.calendarID)
                }
                LogDelegator.d(
                    "DaysDiagramModel",
                    "loadCacheEvent startDay=" + startDay + ", endDay=" + endDay + ", list=" + list.size +
                            ", " + Thread.currentThread().name
                )
                model.timeModeAdapter.loadEvents(startDay, endDay, list, true)
            }
        }

        val eventList = ArrayList<Event>()
        loadEvent(model, startTime, endTime, subscribeCalendars, startDay, endDay, eventList, 0)
    }
}
