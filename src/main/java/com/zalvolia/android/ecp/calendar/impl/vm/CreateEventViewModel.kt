/*
 * Holds the state of the create and edit event screen in a Mavericks view model, and keeps a
 * second, mutable copy of the attendee selection in plain fields. On creation it loads the
 * subscribed calendars, first from CalendarCacheManager and then from the server. setSelectedItems
 * or setAttendees fill the id lists and the name and avatar maps, and buildAttendees turns those
 * into Attendee objects. The attendee list that createEvent and updateEvent send is read from
 * state instead, and loadAllAttendees fills it page by page. Every state change goes through
 * setState or withModelState, and most methods first ask PatchProxy whether to skip or replace
 * their body.
 */
package com.zalvolia.android.ecp.calendar.impl.vm

import app.calendar.dialog.AttendeeOutputItem
import app.calendar.dialog.AttendeeInputItem
import app.calendar.callback.CreateEventState
import app.animation.UiUtils
import app.rpc.invoke.callback.RpcCallback
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.rpc.RpcException
import com.zalvolia.android.ecp.calendar.impl.cache.CalendarCacheManager
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.model.Attendee
import com.zalvolia.android.ecp.model.AttendeeListReq
import com.zalvolia.android.ecp.model.AttendeeListResp
import com.zalvolia.android.ecp.model.AttendeeType
import com.zalvolia.android.ecp.model.Calendar
import com.zalvolia.android.ecp.model.CalendarTag
import com.zalvolia.android.ecp.model.CalendarUserInfo
import com.zalvolia.android.ecp.model.Chat
import com.zalvolia.android.ecp.model.ConversationCoreInfo
import com.zalvolia.android.ecp.model.Event
import com.zalvolia.android.ecp.model.SubscribeCalendarListReq
import com.zalvolia.android.ecp.model.SubscribeCalendarListResp
import com.zalvolia.android.ecp.model.UserInfo
import com.zalvolia.android.ecp.model.CreateEventReq
import com.zalvolia.android.ecp.model.UpdateEventReq
import com.zalvolia.android.ecp.model.UpdateEventResp
import com.zalvolia.android.ecp.calendar.impl.CalendarDataApi
import com.bytedance.news.common.service.manager.ext.impl
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CreateEventViewModel(initialState: CreateEventState) :
    MavericksViewModel<CreateEventState>(initialState) {
    /**
     * The items last chosen in the attendee picker, or rebuilt by setAttendees;
     * getSelectedItemModels reads them back.
     */
    val selectedItems: ArrayList<AttendeeOutputItem> = ArrayList<AttendeeOutputItem>()
    /**
     * Ids of selected users (item type 0) in selection order; duplicates are kept.
     */
    val userIds: MutableList<Long> =
        ArrayList<Long>()
    /**
     * Ids of selected chats (item type 1) in selection order.
     */
    val chatIds: MutableList<Long> =
        ArrayList<Long>()
    /**
     * Display names keyed by id for both users and chats, so a user and a chat with the same id
     * share one entry. No method here removes entries; they are only added or overwritten.
     */
    val names: MutableMap<Long, String> =
        HashMap<Long, String>()
    /**
     * Avatar URLs keyed the same way as names, with the same sharing and lifetime.
     */
    val avatars: MutableMap<Long, String> =
        HashMap<Long, String>()
    /**
     * Output of buildAttendees; the same list object is cleared and refilled on each call.
     */
    var attendees: ArrayList<Attendee> = ArrayList<Attendee>()

    /**
     * The calendar list load starts only when neither PatchProxy check is supported. It runs in
     * viewModelScope on the IO dispatcher, so it stops when the view model is cleared.
     */
    init {
        if (!PatchProxy.proxy(
                arrayOf<Any?>(this, null, 1, null),
                null,
                null,
                true,
                3183
            ).isSupported
            && !PatchProxy.proxy(
                arrayOf<Any?>(null),
                this,
                null,
                false,
                3186
            ).isSupported
        ) {
            viewModelScope.launch(Dispatchers.IO) { getMyCalendarList() }
        }
    }

    /**
     * Fills subscribeCalendars in two steps: cached calendars are shown at once, and a server
     * response replaces them when it succeeds. Only an RpcException thrown directly inside this
     * block is caught, and it is ignored.
     */
    private suspend fun getMyCalendarList() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(Unit),
                this,
                null,
                false,
                3161
            ).isSupported
        ) {
            return
        }
        try {
            val cacheList: List<Calendar>? = CalendarCacheManager.calendarList
            LogDelegator.d(
                "CreateEventViewModel",
                "cacheList=" + UiUtils.toJsonSafe(cacheList)
            )
            // A null or empty cache leaves subscribeCalendars untouched.
            if (cacheList != null && !cacheList.isEmpty()) {
                withModelState(object : (CreateEventState) -> CreateEventState {
                    override fun invoke(it: CreateEventState): CreateEventState {
                        val result: PatchProxyResult = PatchProxy.proxy(
                            arrayOf<Any?>(it),
                            this,
                            null,
                            false,
                            3155
                        )
                        if (result.isSupported) {
                            return result.result as CreateEventState
                        }
                        return it.copy(subscribeCalendars = cacheList)
                    }
                })
            }

            // The server is asked only when a member is signed in or the user is a visitor;
            // otherwise only the cached list is used.
            if (UserInfoDelegate.currentMemberInfo() != null || UserInfoDelegate.isVisitor()) {
                UiUtils.launchRpc(viewModelScope,
                    object : () -> SubscribeCalendarListResp {
                        override fun invoke(): SubscribeCalendarListResp {
                            val result: PatchProxyResult = PatchProxy.proxy(
                                arrayOf<Any?>(),
                                this,
                                null,
                                false,
                                3156
                            )
                            if (result.isSupported) {
                                return result.result as SubscribeCalendarListResp
                            }
                            // Asks for the first page of at most 100 calendars with
                            // CalendarTag.All; calendars past that page are never requested here.
                            val req = SubscribeCalendarListReq()
                            req.page = 1L
                            req.size = 100L
                            req.calendarTag = CalendarTag.All.value
                            return IMApi.IMApiHelper.subscribeCalendarList(req)
                        }
                    }, object : RpcCallback<Any?> {
                        override fun onFailure(error: RpcException) {
                            if (PatchProxy.proxy(
                                    arrayOf<Any?>(error),
                                    this,
                                    null,
                                    false,
                                    3159
                                ).isSupported
                            ) {
                                return
                            }
                            // A failed request only prints the stack trace, and the state keeps
                            // the cached list.
                            error.printStackTrace()
                        }

                        override fun onSuccess(result: Any?) {
                            val resp: SubscribeCalendarListResp? =
                                result as SubscribeCalendarListResp?
                            if (PatchProxy.proxy(
                                    arrayOf<Any?>(
                                        resp
                                    ),
                                    this,
                                    null,
                                    false,
                                    3158
                                ).isSupported
                            ) {
                                return
                            }
                            LogDelegator.d(
                                "CreateEventViewModel",
                                "subscribeCalendarListSync=" + UiUtils.toJsonSafe(cacheList)
                            )
                            // A response without a calendars list leaves state unchanged, while an
                            // empty list still replaces the cached one.
                            if (resp != null && resp.calendars != null) {
                                withModelState(object : (CreateEventState) -> CreateEventState {
                                    override fun invoke(it: CreateEventState): CreateEventState {
                                        val stateResult: PatchProxyResult = PatchProxy.proxy(
                                            arrayOf<Any?>(it),
                                            this,
                                            null,
                                            false,
                                            3157
                                        )
                                        if (stateResult.isSupported) {
                                            return stateResult.result as CreateEventState
                                        }
                                        return it.copy(subscribeCalendars = resp.calendars)
                                    }
                                })
                            }
                        }
                    })
            }
        } catch (e: RpcException) {
            // RPC errors while loading the calendar list are ignored
        }
    }

    /**
     * setState is protected in MavericksViewModel. This public wrapper lets callback classes such
     * as CreateEventCallback update the state too.
     */
    fun withModelState(function: (CreateEventState) -> CreateEventState) {
        // Reducers passed here, including those from CreateEventCallback, join the same Mavericks
        // setState queue as the view model's own updates, unless PatchProxy claims the call.
        if (PatchProxy.proxy(
                arrayOf<Any?>(this, function),
                null,
                null,
                true,
                3187
            ).isSupported
        ) {
            return
        }
        this.setState(function)
    }

    /**
     * Rebuilds attendees from chatIds and userIds, with chats first and then users, each kept in
     * list order. For example, chatIds [7] and userIds [3, 5] give a chat attendee 7 followed by
     * user attendees 3 and 5. Names and avatars come from the maps and are null for ids never
     * stored there. onResult receives the attendees field itself, so a later call clears what it
     * holds.
     */
    fun buildAttendees(onResult: ((List<Attendee>) -> Unit)?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(onResult),
                this,
                null,
                false,
                3176
            ).isSupported
        ) {
            return
        }
        attendees.clear()
        val chatCount = chatIds.size
        var chatIndex = 0
        while (chatIndex < chatCount) {
            val attendee: Attendee = Attendee()
            attendee.type = AttendeeType.Chat.value
            val chat: Chat = Chat()
            chat.chatID = chatIds.get(chatIndex)
            val conversationCoreInfo: ConversationCoreInfo = ConversationCoreInfo()
            conversationCoreInfo.name = names.get(chatIds.get(chatIndex))
            conversationCoreInfo.avatarURL = avatars.get(chatIds.get(chatIndex))
            chat.conversationCoreInfo = conversationCoreInfo
            // The chat is sent with an empty member list rather than null.
            chat.users = ArrayList()
            attendee.chat = chat
            attendees.add(attendee)
            ++chatIndex
        }

        val userCount = userIds.size
        var userIndex = 0
        while (userIndex < userCount) {
            val attendee: Attendee = Attendee()
            attendee.type = AttendeeType.User.value
            val user: CalendarUserInfo = CalendarUserInfo()
            user.userID = userIds.get(userIndex)
            // orgID and studentID are always 0 here; only userID, name and avatar are filled.
            user.orgID = 0L
            user.studentID = 0L
            val info: UserInfo = UserInfo()
            info.avatar = avatars.get(userIds.get(userIndex))
            info.username = names.get(userIds.get(userIndex))
            user.userInfo = info
            attendee.user = user
            attendees.add(attendee)
            ++userIndex
        }

        // When onResult is null, attendees is still rebuilt but nobody is notified.
        onResult?.invoke(attendees)
    }

    /**
     * Maps each selected item to an AttendeeInputItem with its id, its type and false as the third
     * argument, in selection order.
     */
    fun getSelectedItemModels(): Collection<AttendeeInputItem> {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            null,
            false,
            3175
        )
        if (result.isSupported) {
            @Suppress("UNCHECKED_CAST")
            return result.result as Collection<AttendeeInputItem>
        }
        return selectedItems.map { AttendeeInputItem(it.id, it.type, false) }
    }

    /**
     * Loads every attendee of event into state, 20 at a time. Each successful page is appended to
     * state.attendees, advances offset by the page size, and calls this method again. Paging stops
     * once hasMore is false with a non-zero offset, or when a response is not a success, or when a
     * request fails. For 45 attendees the offsets go 0, 20 and 40, ending at 45 when the third
     * response says hasMore is false. Mavericks runs withState after pending setState calls, so
     * each call sees the offset stored by the previous page.
     */
    fun loadAllAttendees(event: Event) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(event),
                this,
                null,
                false,
                3179
            ).isSupported
        ) {
            return
        }
        withState(object : (CreateEventState) -> Unit {
            override fun invoke(sta: CreateEventState) {
                if (PatchProxy.proxy(
                        arrayOf<Any?>(sta),
                        this,
                        null,
                        false,
                        3171
                    ).isSupported
                ) {
                    return
                }
                // Nothing is requested while the last attendee request is still Loading, and
                // Loading is set only for the first page.
                if (sta.attendeesResq !is Loading<*>) {
                    // hasMore stays true unless the last attendee response is a Success, whose
                    // hasMore then decides. Uninitialized or Fail counts as more to load.
                    var hasMore = true
                    val hasMoreResult: PatchProxyResult = PatchProxy.proxy(
                        arrayOf<Any?>(),
                        sta,
                        null,
                        false,
                        3136
                    )
                    if (hasMoreResult.isSupported) {
                        hasMore = hasMoreResult.result as Boolean
                    } else {
                        val request = sta.attendeesResq
                        if (request is Success<*>) {
                            hasMore = request.invoke()!!.hasMore
                        }
                    }

                    // The first page (offset 0) is always requested, even if an earlier response
                    // said there was nothing more.
                    if (hasMore || sta.offset == 0L) {
                        // Only the first page moves attendeesResq to Loading; later pages keep the
                        // previous Success until their own response arrives.
                        if (sta.offset == 0L) {
                            withModelState(object : (CreateEventState) -> CreateEventState {
                                override fun invoke(it: CreateEventState): CreateEventState {
                                    val result: PatchProxyResult = PatchProxy.proxy(
                                        arrayOf<Any?>(it),
                                        this,
                                        null,
                                        false,
                                        3163
                                    )
                                    if (result.isSupported) {
                                        return result.result as CreateEventState
                                    }
                                    return it.copy(attendeesResq = Loading())
                                }
                            })
                        }

                        UiUtils.launchRpc(
                            viewModelScope,
                            object : () -> AttendeeListResp {
                                override fun invoke(): AttendeeListResp {
                                    val result: PatchProxyResult = PatchProxy.proxy(
                                        arrayOf<Any?>(),
                                        this,
                                        null,
                                        false,
                                        3164
                                    )
                                    if (result.isSupported) {
                                        return result.result as AttendeeListResp
                                    }
                                    val req = AttendeeListReq()
                                    req.calendarID = event.calendarID
                                    req.eventID = event.eventID
                                    // The offset comes from the state read when this call started,
                                    // not from the state at the moment the request runs.
                                    req.offset = sta.offset
                                    req.limit = 20L
                                    return IMApi.IMApiHelper.getAttendeeList(req)
                                }
                            },
                            object : RpcCallback<Any?> {
                                override fun onFailure(error: RpcException) {
                                    if (PatchProxy.proxy(
                                            arrayOf<Any?>(error),
                                            this,
                                            null,
                                            false,
                                            3170
                                        ).isSupported
                                    ) {
                                        return
                                    }
                                    withModelState(object :
                                        (CreateEventState) -> CreateEventState {
                                        override fun invoke(it: CreateEventState): CreateEventState {
                                            val result: PatchProxyResult = PatchProxy.proxy(
                                                arrayOf<Any?>(it),
                                                this,
                                                null,
                                                false,
                                                3165
                                            )
                                            if (result.isSupported) {
                                                return result.result as CreateEventState
                                            }
                                            // Storing Fail stops paging; a later call to this
                                            // method treats Fail as having more and retries from
                                            // the stored offset.
                                            return it.copy(
                                                attendeesResq = Fail(
                                                    error.fillInStackTrace()
                                                )
                                            )
                                        }
                                    })
                                }

                                override fun onSuccess(result: Any?) {
                                    val resp: AttendeeListResp? =
                                        result as AttendeeListResp?
                                    if (PatchProxy.proxy(
                                            arrayOf<Any?>(resp),
                                            this,
                                            null,
                                            false,
                                            3169
                                        ).isSupported
                                    ) {
                                        return
                                    }
                                    // Only statusCode 0 in a present baseResp counts as success.
                                    val success =
                                        resp != null && resp.baseResp != null && resp.baseResp.statusCode == 0
                                    if (success) {
                                        if (resp != null) {
                                            val attendeeList: List<Attendee>? = resp.attendees
                                            if (attendeeList != null) {
                                                // Pages are merged onto the attendees of the state
                                                // read at the start of this call; if that list is
                                                // null, this page becomes the whole list.
                                                val stateAttendees: List<Attendee>? = sta.attendees
                                                val newAttendees: List<Attendee>
                                                if (stateAttendees == null) {
                                                    newAttendees = attendeeList
                                                } else {
                                                    val merged = stateAttendees.toMutableList()
                                                    if (!attendeeList.isEmpty()) {
                                                        merged.addAll(attendeeList)
                                                    }
                                                    newAttendees = merged
                                                }

                                                withModelState(object :
                                                    (CreateEventState) -> CreateEventState {
                                                    override fun invoke(it: CreateEventState): CreateEventState {
                                                        val stateResult: PatchProxyResult = PatchProxy.proxy(
                                                            arrayOf<Any?>(it),
                                                            this,
                                                            null,
                                                            false,
                                                            3166
                                                        )
                                                        if (stateResult.isSupported) {
                                                            return stateResult.result as CreateEventState
                                                        }
                                                        // With offset 20 and a page of 20 attendees, offset
                                                        // becomes 40, hasMore and total are copied from the
                                                        // response, and the raw response is kept as
                                                        // attendeesResq.
                                                        return it.copy(
                                                            attendeesResq = Success(resp),
                                                            hasMore = resp.hasMore,
                                                            attendees = newAttendees,
                                                            offset = sta.offset + attendeeList.size,
                                                            total = resp.total
                                                        )
                                                    }
                                                })
                                                // Requests the next page; the hasMore check at the
                                                // top ends the chain.
                                                this@CreateEventViewModel.loadAllAttendees(
                                                    event
                                                )
                                            } else {
                                                // A success without an attendee list resets
                                                // attendeesResq to Uninitialized and stops paging.
                                                withModelState(object :
                                                    (CreateEventState) -> CreateEventState {
                                                    override fun invoke(it: CreateEventState): CreateEventState {
                                                        val stateResult: PatchProxyResult = PatchProxy.proxy(
                                                            arrayOf<Any?>(it),
                                                            this,
                                                            null,
                                                            false,
                                                            3167
                                                        )
                                                        if (stateResult.isSupported) {
                                                            return stateResult.result as CreateEventState
                                                        }
                                                        return it.copy(attendeesResq = Uninitialized)
                                                    }
                                                })
                                            }
                                        }
                                    } else {
                                        // A non-success status also resets attendeesResq to
                                        // Uninitialized, so the next call treats the list as
                                        // having more to load.
                                        withModelState(object :
                                            (CreateEventState) -> CreateEventState {
                                            override fun invoke(it: CreateEventState): CreateEventState {
                                                val stateResult: PatchProxyResult = PatchProxy.proxy(
                                                    arrayOf<Any?>(it),
                                                    this,
                                                    null,
                                                    false,
                                                    3168
                                                )
                                                if (stateResult.isSupported) {
                                                    return stateResult.result as CreateEventState
                                                }
                                                return it.copy(attendeesResq = Uninitialized)
                                            }
                                        })
                                    }
                                }
                            })
                    }
                }
            }
        })
    }

    /**
     * Replaces the selection with items. Type 0 goes to userIds and type 1 to chatIds, and any
     * other type stays in selectedItems without reaching either list. A null name or icon URL is
     * stored as an empty string. A null items clears the selection but keeps the name and avatar
     * maps.
     */
    fun setSelectedItems(items: Collection<AttendeeOutputItem>?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(items),
                this,
                null,
                false,
                3181
            ).isSupported
        ) {
            return
        }
        selectedItems.clear()
        userIds.clear()
        chatIds.clear()
        if (items != null) {
            selectedItems.addAll(items)
            for (item in selectedItems) {
                val type = item.type
                if (type != 0) {
                    if (type == 1) {
                        chatIds.add(item.id)
                        names[item.id] = item.name ?: ""
                        avatars[item.id] = item.iconUrl ?: ""
                    }
                } else {
                    userIds.add(item.id)
                    names[item.id] = item.name ?: ""
                    avatars[item.id] = item.iconUrl ?: ""
                }
            }
        }
    }

    /**
     * Rebuilds the selection from Attendee objects, giving users type 0 and chats type 1. Names
     * and avatars are not touched, so a later buildAttendees reuses whatever the maps already hold
     * for these ids. An attendee of any other type keeps id 0 and type 0 and is added to userIds.
     */
    fun setAttendees(list: List<Attendee>?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(list),
                this,
                null,
                false,
                3178
            ).isSupported
        ) {
            return
        }
        selectedItems.clear()
        userIds.clear()
        chatIds.clear()
        if (list != null) {
            for (attendee in list) {
                var type = 0
                var id: Long = 0L
                if (attendee.type == AttendeeType.User.value) {
                    id = attendee.user.userID
                    type = 0
                } else if (attendee.type == AttendeeType.Chat.value) {
                    id = attendee.chat.chatID
                    type = 1
                }

                if (type == 1) chatIds.add(id) else userIds.add(id)
                // The item is built from id and type alone, without name or icon.
                val item: AttendeeOutputItem = AttendeeOutputItem(id, type)
                selectedItems.add(item)
            }
        }
    }

    /**
     * Creates the event in calendarId with the attendees chosen so far; callback hears the result.
     */
    fun createEvent(
        summary: String,
        location: String,
        startTime: Long,
        endTime: Long,
        allDay: Boolean,
        reminder: String,
        calendarId: Long,
        callback: EventCallback? = null
    ) {
        // The loading reducer is queued first and Mavericks runs the withState block after it, so
        // the request is built from a state whose createRequest is already Loading.
        setState(CreateEventLoadingReducer)
        withState { state ->
            val req = CreateEventReq().apply {
                this.summary = summary
                this.location = location
                this.startTime = startTime
                this.endTime = endTime
                this.uiPickAllDay = allDay
                this.reminder = reminder
                this.calendarID = calendarId
                // Attendees come from state.attendees, which loadAllAttendees fills, not from the
                // attendees field that buildAttendees fills.
                this.attendees = state.attendees
            }
            // The result arrives in CreateEventCallback, which informs callback and then updates
            // createRequest through withModelState.
            IMApi.IMApiHelper.getAccountService().createEvent(req, CreateEventCallback(callback, this))
        }
    }

    /**
     * Saves the edited event; updateResult tells whether it was saved.
     */
    fun updateEvent(event: Event) {
        // Marks createRequest as Loading; the outcome of this call is reported only through
        // updateResult.
        setState(UpdateEventLoadingReducer)
        withState { state ->
            val req = UpdateEventReq().apply {
                eventID = event.eventID
                calendarID = event.calendarID
                summary = event.summary
                location = event.location
                startTime = event.startTime
                endTime = event.endTime
                uiPickAllDay = event.uiPickAllDay
                reminder = event.reminder
                // Every field except attendees is copied from event, and attendees come from state
                // as in createEvent.
                attendees = state.attendees
            }
            IMApi.IMApiHelper.getAccountService().updateEvent(req, object : RpcCallback<UpdateEventResp> {
                override fun onSuccess(result: UpdateEventResp?) {
                    // A null response or a missing baseResp counts as failure; only statusCode 0
                    // succeeds.
                    val success = result?.baseResp?.statusCode == 0
                    if (success) {
                        // A CalendarDataApi implementation, if found, hears of the change only on
                        // success.
                        impl(CalendarDataApi::class)?.onCalendarEventUpdate()
                    }
                    setState { copy(updateResult = success) }
                }

                override fun onFailure(error: RpcException) {
                    // A transport failure stores false, the same value as a server error, so state
                    // cannot tell the two apart.
                    setState { copy(updateResult = false) }
                }
            })
        }
    }

    /**
     * Shows the event being edited and loads its attendees.
     */
    fun loadEventDetail(event: Event) {
        // This setState is queued before the withState in loadAllAttendees, so eventDetail is set
        // by the time attendees start loading.
        setState { copy(eventDetail = event) }
        loadAllAttendees(event)
    }

    /**
     * Listener for createEvent results. onSuccess fires when the server status is ErrCode.Success,
     * and onFail otherwise with the status code (or -1) and message. onError fires with the
     * exception message when the RPC itself fails.
     */
    interface EventCallback {
        fun onFail(code: Int, errorMsg: String?)
        fun onSuccess(event: Event?)
        fun onError(errorMsg: String?)
    }

    interface SimpleCallback {
        fun onFail(code: Int, errorMsg: String?)
        fun onSuccess()
        fun onError(errorMsg: String?)
    }
}
