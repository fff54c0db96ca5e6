/*
 * Holds the attendee-picker state for a calendar event. It pages the event's attendees from the
 * server, loads and caches the members of chat attendees, and tracks which people the user added
 * or removed while editing. Server data and UI flags live in the Mavericks TeamListState and
 * change only through setState copies. localAttendees, removedAttendees and editAttendees are
 * plain public fields that reach the state only through the fetchLocal methods and the remove
 * methods. existMap links the two sides: fetchAttendeeList marks server attendees true,
 * setAddAttendees marks locally added ones false, and the edit methods use that flag to classify a
 * removal. fetchAttendeeList stores the event that fetchGroupItem needs before it can send a
 * request.
 */
package com.zalvolia.android.ecp.calendar.impl.epoxy.viewmodel

import android.util.Log
import app.calendar.attendee.GroupListResp
import app.calendar.attendee.GroupMemberInfo
import app.calendar.attendee.TeamListState
import app.rpc.launchRpc
import app.rpc.invoke.callback.RpcCallback
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.bytedance.rpc.RpcException
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.model.Attendee
import com.zalvolia.android.ecp.model.AttendeeListReq
import com.zalvolia.android.ecp.model.AttendeeListResp
import com.zalvolia.android.ecp.model.AttendeeType
import com.zalvolia.android.ecp.model.Chat
import com.zalvolia.android.ecp.model.ChatMemberListReq
import com.zalvolia.android.ecp.model.ChatMemberListResp
import com.zalvolia.android.ecp.model.Event

/**
 * 日程选人页面，用于获取存储选人逻辑
 */
class TeamListViewModel(
    initialState: TeamListState
) : MavericksViewModel<TeamListState>(initialState) {

    /**
     * Working list of attendees added during editing; removeAttendees overwrites it with the whole
     * remaining displayed list, editRemoveAttendees takes entries out of it, and setEditAttendees
     * rebuilds it from editAttendees.
     */
    var localAttendees: List<Attendee>? = null
    /**
     * Only original attendees (existMap true) are appended here, by editRemoveAttendees, and
     * duplicates are not checked.
     */
    var removedAttendees: List<Attendee>? = null       // 用户选人时删除的参与者
    /**
     * Read by setEditAttendees and fetchLocalEditAttendees but never assigned in this class, so
     * its value comes from outside.
     */
    var editAttendees: List<Attendee>? = null
    /**
     * Default-constructed and never reassigned here; it is only wrapped in Success by the local
     * fetch methods, and its hasMore then decides whether fetchAttendeeList requests another page.
     */
    private var localAttendeeListResp: AttendeeListResp = AttendeeListResp()
    /**
     * Saved by fetchAttendeeList; fetchGroupItem sends no request while it is null.
     */
    private var event: Event? = null

    // 分页拉取参与者列表
    fun fetchAttendeeList(event: Event, callback: ((offset: Long) -> Unit)? = null) {
        this.event = event
        withState {
            // Only the offset-0 request sets Loading, so this guard covers the first page only.
            if(it.attendeesResq is Loading<*>) {
                return@withState
            }

            // 未成功拉取过时视为还有更多数据
            val attendeesResq = it.attendeesResq
            // hasMore is read from the last successful response, not from the state's hasMore
            // field; after fetchLocalAttendees it comes from localAttendeeListResp.
            val hasMore = if (attendeesResq is Success<*>) attendeesResq()!!.hasMore else true
            // Offset 0 always sends, so a first load happens even if a previous response said
            // there is no more.
            if (hasMore || it.offset == 0L) {
                if(it.offset == 0L) { // 当第一次加载数据时
                    setState { copy(attendeesResq = Loading()) }
                }
                // Requests pages of 20 starting at it.offset, the snapshot taken when withState
                // ran, not the state at callback time.
                viewModelScope.launchRpc(
                    req = {
                        AttendeeListReq().apply {
                            calendarID = event.calendarID
                            eventID = event.eventID
                            offset = it.offset
                            limit = 20
                        }.let { IMApi.IMApiHelper.getAttendeeList(it) }
                    },
                    callback = object : RpcCallback<Any?> {
                        override fun onFailure(error: RpcException) {
                            setState { copy(attendeesResq = Fail(error.fillInStackTrace())) }
                            Log.d("EDayEventDetailActivity", "拉取参与者信息失败")
                        }

                        // A null response or a statusCode other than 0 ends in Fail below; a valid
                        // response with null attendees resets attendeesResq to Uninitialized and
                        // leaves offset unchanged.
                        override fun onSuccess(t: Any?) {
                            (t as AttendeeListResp?)
                                ?.takeIf { it.baseResp?.statusCode == 0 }
                                ?.let { resp ->
                                    resp.attendees?.let { list ->
                                        setState {
                                            // attendees here is the state when the reducer runs,
                                            // so each page is appended to what is shown; while
                                            // that list is still null, the page becomes the list.
                                            val combinedList = attendees?.toMutableList()?.apply {
                                                if(list.isNotEmpty()) {
                                                    addAll(list)
                                                }
                                            } ?: list
                                            val isSpanMutableMap = isSpan.toMutableMap()
                                            val existMutableMap = existMap.toMutableMap()
                                            // Every chat attendee starts collapsed (span 1), and
                                            // every user or chat ID returned by the server is
                                            // flagged as an original attendee, which the edit
                                            // methods rely on.
                                            for (i in 0 until list.size) {
                                                if(list[i].type == AttendeeType.Chat.getValue()) {
                                                    //控制群日程默认折叠
                                                    isSpanMutableMap[list[i].chat.chatID] = 1
                                                    existMutableMap[list[i].chat.chatID] = true
                                                } else if (list[i].type == AttendeeType.User.getValue()) {
                                                    existMutableMap[list[i].user.userID] = true
                                                }
                                            }

                                            // The new offset is the request's offset plus the page
                                            // size: offset 20 with 20 rows returned gives 40, and
                                            // the callback receives the same 40.
                                            copy(
                                                attendeesResq = Success(resp),
                                                attendees = combinedList,
                                                isSpan = isSpanMutableMap,
                                                existMap = existMutableMap,
                                                offset = it.offset + list.size,
                                                hasMore = resp.hasMore,
                                                isLoadMore = false
                                            )
                                        }
                                        if (callback != null) callback.invoke(it.offset + list.size)
                                    } ?: setState { copy(attendeesResq = Uninitialized) }
                                } ?: let {
                                setState { copy(attendeesResq = Fail(Throwable("拉取参与者信息失败"))) }
                                Log.d("EDayEventDetailActivity", "拉取参与者信息失败")
                            }
                        }
                    }
                )
            }
        }

    }

    // 当在选人页面取消一个参与者
    fun removeAttendees(position: Int, callback: ((List<Attendee>) -> Unit)?) {
        withState {
            val attendeesArray = it.attendees?.toMutableList() ?: mutableListOf()
            // Positions past the end are ignored.
            if (position > attendeesArray.size - 1) return@withState
            attendeesArray.removeAt(position)
            setState { copy(attendees = attendeesArray) }
            // localAttendees becomes the full remaining displayed list, original attendees
            // included, not just the added ones.
            localAttendees = attendeesArray
            callback?.invoke(attendeesArray)
        }
    }

    // 用于当删除a、添加b的情况进行归类
    fun editRemoveAttendees(position: Int, callback: ((List<Attendee>?, List<Attendee>?) -> Unit)?) {
        withState { state ->
            val attendeesArray = state.attendees?.toMutableList() ?: mutableListOf()
            if (position > attendeesArray.size - 1) return@withState
            // The ID is the user ID or chat ID depending on type, or 0 for any other type, and
            // decides below whether the removal undoes an addition or drops an original attendee.
            state.attendees?.get(position)?.let { attendee ->
                val id = when (attendee.type) {
                    AttendeeType.User.getValue() -> { attendee.user.userID }
                    AttendeeType.Chat.getValue() ->  { attendee.chat.chatID }
                    else -> { 0 }
                }
                // An ID not flagged true was added in this session, so matching entries leave
                // localAttendees; forEach walks the list it started with, so reassigning
                // localAttendees inside the loop does not disturb the iteration.
                if (state.existMap[id] != true) { // 只删掉了新增的
                    localAttendees?.forEach {
                        var myId: Long = 0
                        when (it.type) {
                            AttendeeType.User.getValue() -> { myId = it.user.userID }
                            AttendeeType.Chat.getValue() -> { myId = it.chat.chatID }
                        }
                        if (myId == id) {
                            localAttendees = localAttendees!!.toMutableList().apply {
                                remove(it)
                            }
                        }
                    }
                } else {
                    // Original attendees are collected here instead, so the callback receives them
                    // apart from the added ones.
                    removedAttendees = (removedAttendees?.toMutableList()?: mutableListOf()).apply {
                        add(attendee)
                    }
                }
            }
            // The displayed row is dropped in both cases, then the callback gets the current local
            // and removed lists.
            attendeesArray.removeAt(position)
            setState { copy(attendees = attendeesArray) }
            callback?.invoke(localAttendees, removedAttendees)
        }
    }

    // 获取群成员列表
    fun fetchGroupItem(chat: Chat?) {
        withState {
            // Null chats and chats whose member request is still in flight are ignored.
            if (chat == null || it.groupListResp[chat.chatID] is Loading<*>) {
                return@withState
            }
            val currentSpan = it.isSpan[chat.chatID] ?: 1  // 1 折叠    2 等待网络结果    3 展开
            //判断之前是否已经请求过群（中间态）
            if (it.groupItemMap[chat.chatID] != null) {
                when (currentSpan) {
                    1 -> {
                        setState {
                            // Builds the new map from the withState snapshot, not from the
                            // reducer's state.
                            val span = it.isSpan.toMutableMap().apply {
                                set(chat.chatID, 3)
                            }
                            copy(isSpan = span)
                        }
                    }
                    3 -> {
                        setState {
                            val span = it.isSpan.toMutableMap().apply {
                                set(chat.chatID, 1)
                            }
                            copy(isSpan = span)
                        }
                    }
                    else -> {}
                }
                return@withState
            } else {
                // On the first tap for this chat, mark it waiting (2) and its request Loading,
                // which the guard above uses to block repeat taps.
                setState {
                    val span = it.isSpan.toMutableMap().apply { // change loading state
                        set(chat.chatID, 2)
                    }

                    val currentGroupResp = it.groupListResp.toMutableMap().apply { // 获取群成员等待成功
                        set(chat.chatID, Loading())
                    }
                    copy(isSpan = span, groupListResp = currentGroupResp)
                }
            }

            if (event != null) {
                // All members come from one request of up to 500 starting at offset 0, with no
                // further paging.
                viewModelScope.launchRpc(
                    req = {
                        ChatMemberListReq().apply {
                            calendarID = event?.calendarID?:0
                            eventID = event?.eventID?:0
                            chatID = chat.chatID
                            offset = 0
                            limit = 500
                        }.let { IMApi.IMApiHelper.getAccountService().listChatMembers(it) }
                    },
                    callback = object : RpcCallback<Any?> {
                        override fun onFailure(error: RpcException) {
                            setState {  //失败后重置群loading
                                // isSpan stays at 2, and because groupItemMap has no entry, the
                                // next tap sends the request again.
                                copy(groupListResp = groupListResp.toMutableMap().apply {
                                    set(chat.chatID, Fail(error.fillInStackTrace()))
                                })
                            }
                        }

                        override fun onSuccess(t: Any?) {
                            val groupMemberList = ArrayList<GroupMemberInfo>()

                            (t as ChatMemberListResp?)
                                ?.takeIf { it.baseResp?.statusCode == 0 }
                                ?.let { resp ->
                                    if (resp.users == null) {
                                        // A null user list collapses the chat and clears its
                                        // status without caching anything, so the next tap fetches
                                        // again.
                                        setState {
                                            copy(
                                                isSpan = isSpan.toMutableMap().apply { set(chat.chatID, 1) },
                                                groupListResp = groupListResp.toMutableMap().apply { set(chat.chatID, Uninitialized) }
                                            )
                                        }
                                        // Returns from onSuccess itself, because let is inline.
                                        return
                                    }
                                    // Members whose userInfo is null are skipped.
                                    for (i in 0 until resp.users!!.size) {
                                        val userInfo = resp.users!![i].userInfo
                                        if (userInfo != null) {
                                            var mJobs = ""
                                            // Job names are joined with 、 and the trailing
                                            // separator dropped: jobs A and B give A、B、 and then
                                            // A、B; a null or empty job list leaves an empty
                                            // string.
                                            if (userInfo.sortedJobList != null && userInfo.sortedJobList!!.size > 0) {
                                                for (j in 0 until userInfo.sortedJobList!!.size) {
                                                    mJobs += "${userInfo.sortedJobList!![j].name}、"
                                                }
                                                //去除末尾多余的、
                                                mJobs = mJobs.substring(0, mJobs.length - 1)
                                            }

                                            groupMemberList.add(
                                                GroupMemberInfo(
                                                    userInfo.userID,
                                                    userInfo.avatar,
                                                    userInfo.username,
                                                    mJobs
                                                )
                                            )
                                        }
                                    }

                                    // The isSpan, groupListResp and groupItemMap maps are rebuilt
                                    // from the current state.
                                    setState {
                                        // On success, expand the chat (3), store an empty
                                        // GroupListResp as its status, and cache the parsed
                                        // members so later taps only toggle; an empty member list
                                        // is cached too.
                                        val span = isSpan.toMutableMap().apply {
                                            set(chat.chatID, 3)
                                        }
                                        copy(
                                            isSpan = span,
                                            groupListResp = groupListResp.toMutableMap()
                                                .apply { //请求成功后，结束loading状态
                                                    set(chat.chatID, Success(GroupListResp()))
                                                },
                                            groupItemMap = groupItemMap.toMutableMap()
                                                .apply { //请求成功后可重复使用，不重复调用接口 : 群中间态
                                                    set(chat.chatID, groupMemberList)
                                                }
                                        )
                                    }
                                }
                                ?: run {
                                    // A null response or non-zero statusCode clears the status to
                                    // Uninitialized but leaves isSpan at 2 and caches nothing, so
                                    // the next tap sends the request again.
                                    setState {  //失败后重置群loading
                                        copy(groupListResp = groupListResp.toMutableMap().apply {
                                            set(chat.chatID, Uninitialized)
                                        })
                                    }
                                }
                        }
                    }
                )
            }
        }
    }

     // 使用本地编辑结果中的的状态更新UI
    fun fetchLocalAttendees() {
        setState {
            // Falls back to the displayed list when localAttendees is null, and marks the load
            // finished with the local response.
            val attendeeArray = localAttendees ?: this.attendees
            copy(attendeesResq = Success(localAttendeeListResp), attendees = attendeeArray)
        }
    }

    // 使用远程的的状态更新UI
    fun fetchLocalEditAttendees() {
        setState {
            // editAttendees is used as is, so a null value clears the displayed list.
            val attendeeArray =  editAttendees
            copy(attendeesResq = Success(localAttendeeListResp), attendees = attendeeArray)
        }
    }

    // 进入本页面时可能有编辑好的参与者，将其标记为非原有参与者
    fun setAddAttendees() {
        withState {
            if (localAttendees != null) {
                // Each locally added user or chat ID is marked false, so editRemoveAttendees
                // treats it as new; a later fetchAttendeeList page sets server IDs back to true,
                // so call order decides the final flag.
                val existArray = it.existMap.toMutableMap()
                localAttendees?.forEach { attendee ->
                    if (attendee.type == AttendeeType.User.getValue()) {
                        existArray[attendee.user.userID] = false
                    }else if (attendee.type == AttendeeType.Chat.getValue()) {
                        existArray[attendee.chat.chatID] = false
                    }
                }
                setState { copy(existMap = existArray) }
            }
        }
    }

    // 获取当前编辑的本地参与者列表，过滤掉本身就是参与者的
    fun setEditAttendees() {
        withState {
            val editAttendees = mutableListOf<Attendee>()
            this.editAttendees?.forEach { attendee ->
                var id: Long = 0
                if (attendee.type == AttendeeType.User.getValue()) {
                    id = attendee.user.userID
                } else if (attendee.type == AttendeeType.Chat.getValue()) {
                    id = attendee.chat.chatID
                }

                // Keeps only attendees whose ID is not flagged true, meaning not already on the
                // event; the result replaces localAttendees and is empty when editAttendees is
                // null.
                if (it.existMap[id] != true) {
                    editAttendees.add(attendee)
                }
            }
            localAttendees = editAttendees
        }
    }

    fun setExistMap(map: Map<Long, Boolean>) {
        setState {
            // Copies into a new HashMap, so later changes to the caller's map do not reach the
            // state.
            copy(existMap = HashMap(map))
        }
    }

    // 设置加载更多
    fun setLoadMore(loadMore: Boolean) {
        withState {
            // setState is skipped when the flag already has the requested value; a successful
            // fetchAttendeeList page also sets it back to false.
            if (loadMore == it.isLoadMore) {
                return@withState
            }
            setState {
                copy(isLoadMore = loadMore)
            }
        }
    }
}
