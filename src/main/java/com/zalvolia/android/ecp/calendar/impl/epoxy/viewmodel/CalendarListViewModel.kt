/*
 * Keeps a paged list of calendars and runs the network calls behind it, as a Mavericks view model.
 * fetchCalendarList loads calendars 20 at a time and appends each page to the list. It also tracks
 * the page number, the scroll ID and whether more pages remain. For contact calendars it then
 * fetches the creators' user info, so a contact page is published only once both calls have
 * answered. The field job holds the list fetch in flight, so a first-page fetch can cancel it and
 * a late user-info reply from an outdated fetch can be dropped. subscribeCalendar and
 * unSubscribeCalendar flip one row's subscribed flag in place and report the outcome through
 * ResultCallback.
 */
package com.zalvolia.android.ecp.calendar.impl.epoxy.viewmodel

import android.util.Log
import app.calendar.attendee.CalendarListState
import app.calendar.attendee.ContactInfo
import app.animation.UiUtils
import app.rpc.invoke.callback.RpcCallback
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.Success
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.news.common.service.manager.ext.impl
import com.bytedance.rpc.RpcException
import com.zalvolia.android.ecp.calendar.impl.CalendarDataApi
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.model.CalendarListReq
import com.zalvolia.android.ecp.model.CalendarListResp
import com.zalvolia.android.ecp.model.CalendarType
import com.zalvolia.android.ecp.model.JobInfo
import com.zalvolia.android.ecp.model.MGetUserInfoReq
import com.zalvolia.android.ecp.model.MGetUserInfoResp
import com.zalvolia.android.ecp.model.SubscribeCalendarReq
import com.zalvolia.android.ecp.model.SubscribeCalendarResp
import com.zalvolia.android.ecp.model.UnsubscribeCalendarReq
import com.zalvolia.android.ecp.model.UnsubscribeCalendarResp
import com.zalvolia.android.ecp.model.UserInfo
import kotlinx.coroutines.Job

class CalendarListViewModel(state: CalendarListState) :
    MavericksViewModel<CalendarListState>(state) {

    /**
     * The list fetch currently in flight, or null once it has settled. The subscribe calls
     * launched below are never stored here.
     */
    var job: Job? = null

    /**
     * Called only when a first page is fetched, so a new search or refresh replaces any earlier
     * fetch still running.
     */
    private fun cancelJob() {
        job?.cancel()
        job = null
    }

    /**
     * Starts loading one page of calendars of the given type. A first-page call always runs and
     * resets paging. A later-page call is skipped while a load is pending or once the last
     * successful response reported no more data. Everything the callbacks merge with (page,
     * scrollID, the existing list and contacts) comes from the state snapshot read when this call
     * was made, not from the state at reply time.
     */
    fun fetchCalendarList(
        calendarType: Int,
        searchKey: String? = null,
        firstPage: Boolean = false
    ) = withState {
        if (firstPage) {
            cancelJob()
            // Setting Loading here is what makes the guard below turn away later-page calls until
            // this request settles.
            setState {
                copy(calendarResq = Loading())
            }
        } else {
            // Only a first-page fetch sets Loading, so this guard blocks later pages only while a
            // first page is still pending.
            if (it.calendarResq is Loading) {
                return@withState
            }
            // Without a successful response there is no page info yet, so more data is assumed
            val currentResq = it.calendarResq
            val hasMoreData = if (currentResq is Success) currentResq().hasMore else true
            if (!hasMoreData) {
                return@withState
            }
        }
        // The returned job is kept so that cancelJob and the contact branch's staleness check can
        // refer to it.
        job = UiUtils.launchRpc(viewModelScope, {
            val req = CalendarListReq()
            req.keyword = searchKey
            req.calendarType = calendarType
            // Pages start at 1. A later page sends the page stored by the previous success, which
            // is 2 right after the first page.
            req.page = if (firstPage) 1L else it.page
            req.size = 20L
            // The first page sends no scroll ID; later pages echo the one returned by the previous
            // response.
            req.scrollID = if (firstPage) null else it.scrollID
            IMApi.IMApiHelper.getAccountService().listCalendars(req)
        }, object : RpcCallback<CalendarListResp> {
            override fun onSuccess(result: CalendarListResp?) {
                // A school list is finished once this reply arrives, so the job is released now. A
                // contact list keeps the job until the user-info reply, which compares against it.
                if (calendarType == CalendarType.School.value) {
                    job = null
                }

                // A null response, a missing base response and a nonzero status code all count as
                // failure. The list, contacts and paging fields keep their old values.
                if (null == result ||
                    result.baseResp == null ||
                    result.baseResp?.statusCode != 0
                ) {
                    setState {
                        copy(
                            calendarResq = Fail(Throwable("请求日历列表失败"), null),
                            isLoadMore = false,
                        )
                    }
                    return
                }
                val calendars = result.calendars
                // With no calendars, page, scrollID and hasMore are left as they were, and a later
                // page keeps the calendars already loaded.
                if (calendars == null) {
                    setState {
                        copy(
                            calendarResq = Success(result),
                            calendarList = if (firstPage) null else it.calendarList,
                            isLoadMore = false
                        )
                    }
                    return
                }
                // A first page replaces the list. A later page copies the old list and appends to
                // it, so 20 loaded calendars plus 20 new ones give 40.
                val totalCalendars = if (firstPage || it.calendarList == null) {
                    calendars
                } else {
                    it.calendarList?.toMutableList()?.apply {
                        if (calendars.isNotEmpty()) {
                            addAll(calendars)
                        }
                    }
                }
                // After page 1 the next page to request is 2; after any later page it is the
                // snapshot's page plus 1.
                val newPage = if (firstPage) 2L else it.page + 1
                val hasMore = result.hasMore
                val scrollID = result.scrollID

                // Only the school and contact types have branches; any other value sets no state
                // here.
                when (calendarType) {
                    CalendarType.School.value -> {
                        setState {
                            copy(
                                calendarResq = Success(result),
                                calendarList = totalCalendars,
                                page = newPage,
                                scrollID = scrollID,
                                hasMore = hasMore,
                                isLoadMore = false
                            )
                        }
                    }

                    CalendarType.Contact.value -> {
                        // One ID is added per calendar, so a creator with two calendars appears
                        // twice. The map keeps only the last calendar ID seen for that creator.
                        val userIDList = ArrayList<Long>()
                        // Creator user ID -> calendar ID
                        val calendarUidListMap: HashMap<Long, Long> = HashMap()

                        for (i in calendars.indices) {
                            userIDList.add(calendars[i].creator.userID)
                            calendarUidListMap[calendars[i].creator.userID] =
                                calendars[i].calendarID
                        }

                        val userInfoReq = MGetUserInfoReq()
                        userInfoReq.userIDList = userIDList
                        // A later fetch replaces `job`; this answer then belongs to an outdated
                        // request and is dropped.
                        val requestJob = job
                        IMApi.IMApiHelper.getUserInfo(
                            userInfoReq,
                            object : RpcCallback<MGetUserInfoResp> {
                                override fun onSuccess(resp: MGetUserInfoResp?) {
                                    if (this@CalendarListViewModel.job !== requestJob) return
                                    // Clearing the job marks the fetch as finished, so a
                                    // later-page call is not mistaken for this one.
                                    this@CalendarListViewModel.job = null
                                    if (null == resp ||
                                        resp.baseResp == null ||
                                        resp.baseResp?.statusCode != 0
                                    ) {
                                        setState {
                                            copy(
                                                calendarResq = Fail(
                                                    Throwable("请求用户信息失败"),
                                                    null
                                                ),
                                                isLoadMore = false,
                                            )
                                        }
                                        return
                                    }
                                    // With no user-info map no creator is known, so the rows
                                    // show without their names.
                                    val userInfoMap = resp.userInfoMap ?: emptyMap()

                                    val totalContacts = HashMap<Long, ContactInfo>()
                                    for (key in userInfoMap.keys) {
                                        val userInfo: UserInfo = userInfoMap[key] as UserInfo

                                        // This is null when the user-info map returns a user who
                                        // is not among this page's creators.
                                        val calendarId = calendarUidListMap[key]

                                        val jobList: List<JobInfo>? = userInfo.sortedJobList
                                        // Job names are joined with the enumeration comma and the
                                        // trailing one is then dropped: names A and B give A、B、
                                        // and then A、B. With no jobs the string stays empty.
                                        var school = ""
                                        if (!jobList.isNullOrEmpty()) {
                                            for (j in jobList) {
                                                school = school + j.name + '、'
                                            }
                                            school = school.substring(0, school.length - 1)
                                        }
                                        totalContacts[key] = ContactInfo(
                                            userInfo.userID,
                                            calendarId,
                                            userInfo.avatar,
                                            userInfo.username,
                                            school
                                        )
                                    }

                                    // Contacts merge the same way as calendars. A first page
                                    // replaces the map, and a later page adds to a copy of it. A
                                    // user seen again overwrites the earlier entry keyed by user
                                    // ID.
                                    val contacts: Map<Long, ContactInfo?>? =
                                        if (firstPage || it.contactList == null) {
                                            totalContacts
                                        } else {
                                            it.contactList?.toMutableMap()?.apply {
                                                if (calendars.isNotEmpty()) {
                                                    putAll(totalContacts)
                                                }
                                            }
                                        }

                                    setState {
                                        copy(
                                            calendarResq = Success(result),
                                            calendarList = totalCalendars,
                                            contactList = contacts,
                                            page = newPage,
                                            scrollID = scrollID,
                                            hasMore = hasMore,
                                            isLoadMore = false
                                        )
                                    }
                                }

                                override fun onFailure(ex: RpcException) {
                                    // This is the same staleness check as in onSuccess. Here the
                                    // unqualified job still resolves to the view model's field.
                                    if (job !== requestJob) return
                                    job = null
                                    setState {
                                        Log.d("ECalendarListViewModel", "网络异常，请求用户信息失败")
                                        copy(
                                            calendarResq = Fail(Throwable("网络异常"), null),
                                            isLoadMore = false
                                        )
                                    }
                                }
                            }
                        )
                    }
                }
            }

            override fun onFailure(ex: RpcException) {
                // Only a school fetch releases the job on failure; a contact fetch leaves it set.
                if (calendarType == CalendarType.School.value) {
                    job = null
                }
                setState {
                    Log.d("ECalendarListViewModel", "网络异常，请求日历列表失败")
                    copy(
                        calendarResq = Fail(Throwable("网络异常"), null),
                        isLoadMore = false
                    )
                }
            }
        })
    }

    /**
     * Updates isLoadMore only when the value changes, so repeated calls with the same value emit
     * no new state.
     */
    fun setLoadMore(loadMore: Boolean) {
        withState {
            if (loadMore == it.isLoadMore) {
                return@withState
            }
            setState {
                copy(isLoadMore = loadMore)
            }
        }
    }

    /**
     * Subscribes to one calendar and, on success, marks the row at position as subscribed.
     * position must index into the current calendarList.
     */
    fun subscribeCalendar(calendarID: Long, position: Int, callback: ResultCallback?) {
        UiUtils.launchRpc(viewModelScope, {
            val req = SubscribeCalendarReq()
            req.calendarID = calendarID
            IMApi.IMApiHelper.getAccountService().subscribeCalendar(req)
        }, object : RpcCallback<SubscribeCalendarResp> {
            override fun onSuccess(result: SubscribeCalendarResp?) {
                if (result != null &&
                    result.baseResp != null &&
                    result.baseResp?.statusCode == 0
                ) {
                    setState {
                        // The calendar object is changed in place, so the list reference stays the
                        // same. Flipping the state flag makes the copied state differ from the old
                        // one, so Mavericks emits it and the view redraws.
                        val calendar = calendarList?.get(position)
                        calendar?.subscribed = true
                        copy(state = !state)
                    }
                    // Other listeners of subscription changes are told through the CalendarDataApi
                    // service, when one is registered.
                    CalendarDataApi::class.impl()
                        ?.onUpdateSubscribeCalendar(true, calendarID)
                    callback?.onSuccess2("添加成功")
                } else {
                    // -1 stands in when the response or its base response is missing. Otherwise
                    // the server's code and message are passed on.
                    callback?.onError(result?.baseResp?.statusCode ?: -1, result?.baseResp?.statusMessage)
                }
                LogDelegator.d("ECalendarListViewModel", "subscribeCalendar ${UiUtils.toJsonSafe(result)}")
            }

            // Transport failures reach onFailure2 with only the exception's message. The row and
            // the state are left untouched.
            override fun onFailure(ex: RpcException) {
                callback?.onFailure2(ex.message)
                ex.printStackTrace()
            }
        })
    }

    /**
     * Mirrors subscribeCalendar: on success it clears the subscribed flag of the row at position,
     * which must index into the current calendarList.
     */
    fun unSubscribeCalendar(calendarID: Long, position: Int, callback: ResultCallback?) {
        UiUtils.launchRpc(viewModelScope, {
            val req = UnsubscribeCalendarReq()
            req.calendarID = calendarID
            IMApi.IMApiHelper.unsubscribeCalendar(req)
        }, object : RpcCallback<UnsubscribeCalendarResp> {
            override fun onSuccess(result: UnsubscribeCalendarResp?) {
                if (result != null && result.baseResp != null &&
                    result.baseResp?.statusCode == 0
                ) {
                    setState {
                        val calendar = calendarList?.get(position)
                        calendar?.subscribed = false
                        // The flag flips for the same reason as in subscribeCalendar: the row
                        // changed in place, and the state must still differ from the old one to be
                        // emitted.
                        copy(state = !state)
                    }
                    // Here the caller is told before the CalendarDataApi service, the reverse of
                    // the order used in subscribeCalendar.
                    callback?.onSuccess2("移除成功")
                    CalendarDataApi::class.impl()
                        ?.onUpdateSubscribeCalendar(false, calendarID)
                } else {
                    callback?.onError(result?.baseResp?.statusCode ?: -1, result?.baseResp?.statusMessage)
                }
                LogDelegator.d("ECalendarListViewModel", "unSubscribeCalendar ${UiUtils.toJsonSafe(result)}")
            }

            override fun onFailure(ex: RpcException) {
                callback?.onFailure2(ex.message)
                ex.printStackTrace()
            }
        })
    }

    /**
     * Reports a subscribe or unsubscribe outcome in one of three ways: a success message, a
     * transport failure message, or a server status code with its message.
     */
    interface ResultCallback {
        fun onSuccess2(successInfo: String?)
        fun onFailure2(errorInfo: String?)
        fun onError(statusCode: Int, statusMessage: String?)
    }
}
