/*
 * Shows an event's attendees in a dialog as an Epoxy list driven by the TeamListState in
 * TeamListViewModel. Arguments read in onCreateView set enterFrom. That value decides how onResume
 * loads data: from the event, from the event with a count written into the header, or from
 * attendees passed in locally. It also decides whether rows are read-only or carry removal
 * handlers. Each state change reaches invalidate, which requests a model build; the lazily created
 * controller then snapshots the state through BaseEpoxyControllerBuilder and switches on
 * attendeesResq. Spinner and no-more-data changes are posted to the main thread as runnables.
 */
package com.zalvolia.android.ecp.calendar.impl.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.calendar.attendee.TeamListState
import app.calendar.databinding.TeamListBinding
import app.calendar.dialog.BaseCalendarDialog
import app.calendar.epoxy.teamgroup.TeamListGroupItemViewModel
import app.calendar.epoxy.teamgroup.UserAttendeeItemModel
import app.calendar.ui.action.ChatGroupClickListener
import app.calendar.ui.action.ClearNoMoreDataRunnable
import app.calendar.ui.action.DeleteAttendeeClickListener
import app.calendar.ui.action.HideListLoadingRunnable
import app.calendar.ui.action.LoadMoreAttendeesListener
import app.calendar.ui.action.MarkNoMoreDataRunnable
import app.calendar.ui.action.RemoveAttendeeClickListener
import app.calendar.ui.action.ShowListLoadingRunnable
import app.thread.MainThreadExecutor
import app.ui.dialog.util.MainThreadRunner
import app.animation.setDebouncedClick
import calendar.util.CalendarUtils
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.bytedance.edu.mvrx.ext.ui.mvrx.core.MavericksEpoxyController
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.zalvolia.android.ecp.calendar.impl.epoxy.controller.BaseEpoxyController
import com.zalvolia.android.ecp.calendar.impl.epoxy.modelview.ProgressLoadMoreView
import com.zalvolia.android.ecp.calendar.impl.epoxy.viewmodel.TeamListViewModel
import com.zalvolia.android.ecp.model.Attendee
import com.zalvolia.android.ecp.model.AttendeeType
import com.zalvolia.android.ecp.model.Event
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate
import java.lang.ref.WeakReference

/**
 * Implements MavericksView so the fragment-scoped TeamListViewModel can call invalidate on every
 * state change; the list content is rebuilt from state each time rather than patched.
 */
class AttendeeListFragment : BaseCalendarDialog(), MavericksView {
    /**
     * Scoped to this fragment by fragmentViewModel, so the helpers in the companion reach it
     * through the fragment instance passed to them.
     */
    val teamListViewModel: TeamListViewModel by fragmentViewModel()
    private var _binding: TeamListBinding? = null
    /**
     * Filled from the "attendee_num" argument with 0 as the default; 0 leaves the header without a
     * count, any other value is appended in parentheses.
     */
    var attendeeNum = 0L
    /**
     * Read from the "attendees" argument in onCreateView; the list builders below take their rows
     * from TeamListState, not from this field.
     */
    var attendees: ArrayList<Attendee>? = null
    /**
     * Seeded from the "addAttendees" argument. For enterFrom 1 it becomes the view model's
     * localAttendees, and the edit button hands it to onConfirm.
     */
    var addAttendees: ArrayList<Attendee>? = null
    /**
     * Null means onResume makes no remote fetch; the load-more and retry callbacks also check it
     * before calling fetchAttendeeList.
     */
    var event: Event? = null
    /*
    0 从event拉取
    1 从localAttendees
    2 从event拉取, 标题显示人数
     */
    var enterFrom: Int = 0
    /**
     * True only between onResume and onPause; the preload predicate in onViewCreated reads it so
     * paging does not start while the dialog is not in the foreground.
     */
    var resumed = false
    /**
     * Set by the caller before showing the dialog; it receives addAttendees when the edit button
     * is tapped, just before dismiss.
     */
    var onConfirm: ((List<Attendee>?) -> Unit)? = null
    /**
     * Created on first access, which happens in onCreate through onRestoreInstanceState, so the
     * controller exists before the view is attached in onViewCreated.
     */
    val epoxyController: MavericksEpoxyController by lazy {
        // When the PatchProxy call reports isSupported, its result replaces the whole controller
        // construction; each named method in this file opens with a similar guard and skips its
        // own body in that case.
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 2246)
        if (result.isSupported) {
            return@lazy result.result as MavericksEpoxyController
        }
        val viewModel = teamListViewModel
        // The fragment and view model are passed as weak references, so a controller that outlives
        // the dialog does not keep either of them alive.
        BaseEpoxyController(
            BaseEpoxyControllerBuilder(
                WeakReference(this),
                WeakReference(viewModel)
            ) { baseEpoxyController, mavericksState ->
                val state = mavericksState as TeamListState
                // Each build reads attendeesResq. Loading shows the list spinner. Every other
                // branch hides it through scheduleRebuild before adding models.
                when (state.attendeesResq) {
                    is Loading<*> -> {
                        showListLoading(this@AttendeeListFragment)
                        // enterFrom 0 gets read-only rows with group expansion; any other value
                        // gets rows whose click listeners remove the attendee at that index.
                        if (enterFrom == 0) {
                            buildAttendeeModels(this@AttendeeListFragment, baseEpoxyController, state)
                        } else {
                            buildDeleteAttendeeList(this@AttendeeListFragment, baseEpoxyController, state)
                        }
                    }
                    is Success<*> -> {
                        scheduleRebuild(this@AttendeeListFragment)
                        if (enterFrom == 0) {
                            buildAttendeeModels(this@AttendeeListFragment, baseEpoxyController, state)
                            // Three outcomes when loading succeeds. If there is no more data and
                            // this was not a load-more request, the no-more-data flag is cleared.
                            // If there is no more data after a load-more, a footer in state 2 is
                            // added and the layout is marked as having no more data. If more data
                            // exists, a footer in state 1 is added.
                            if (!state.hasMore) {
                                // isLoadMore tells a first page apart from a following page, and
                                // the two get different no-more-data handling.
                                if (!state.isLoadMore) {
                                    MainThreadExecutor.postOrRun(
                                        ClearNoMoreDataRunnable(this@AttendeeListFragment)
                                    )
                                } else {
                                    // The footer is added after the attendee models, so it always
                                    // renders below the last row of the list.
                                    CalendarUtils.addProgressLoadMoreView(
                                        baseEpoxyController,
                                        2,
                                        ProgressLoadMoreView.LoadMoreState(2, false),
                                        null
                                    )
                                    MainThreadExecutor.postOrRun(
                                        MarkNoMoreDataRunnable(this@AttendeeListFragment)
                                    )

                                }
                            } else {
                                // The footer only appears in the enterFrom 0 path; delete lists
                                // built for other values show no paging footer.
                                CalendarUtils.addProgressLoadMoreView(baseEpoxyController, 1, ProgressLoadMoreView.LoadMoreState(1, false), null)
                            }
                        } else {
                            buildDeleteAttendeeList(this@AttendeeListFragment, baseEpoxyController, state)
                        }
                    }
                    is Fail<*> -> {
                        scheduleRebuild(this@AttendeeListFragment)
                        // A failure with no attendees cached shows only a state-3 footer whose
                        // callback retries the fetch. A failure while rows already exist keeps
                        // showing those rows and adds no error footer.
                        if (state.attendees.isNullOrEmpty()) {
                            CalendarUtils.addProgressLoadMoreView(
                                baseEpoxyController,
                                3,
                                ProgressLoadMoreView.LoadMoreState(3, false)
                            ) {
                                // Only retries when an event is present; with a null event the
                                // footer does nothing when tapped.
                                event?.apply {
                                    getTeamListViewModelOf(this@AttendeeListFragment).fetchAttendeeList(
                                        event!!
                                    )
                                }
                            }
                        } else {
                            buildAttendeeModels(
                                this@AttendeeListFragment,
                                baseEpoxyController,
                                state
                            )
                        }
                    }
                    else -> scheduleRebuild(this@AttendeeListFragment)
                }
            }
        )
    }
    /**
     * Created lazily and never touched unless something reads it, so no tracker is built for a
     * dialog that does not use one.
     */
    private val epoxyVisibilityTracker by lazy { EpoxyVisibilityTracker() }

    /**
     * Callable as a (List<Attendee>?) -> Unit. It stores the given list on the fragment through an
     * unchecked cast, so the caller must pass an ArrayList or null.
     */
    class AddAttendeesSetter1(
        private val fragment: AttendeeListFragment
    ) : (List<Attendee>?) -> Unit {
        override fun invoke(list: List<Attendee>?) {
            if (PatchProxy.proxy(arrayOf(list), this, changeQuickRedirect, false, 2186).isSupported) {
                return
            }
            fragment.addAttendees = list as ArrayList<Attendee>?

        }

    }

    /**
     * Same behaviour as AddAttendeesSetter1; the two differ only in the PatchProxy id they report.
     */
    class AddAttendeesSetter2(
        private val fragment: AttendeeListFragment
    ) : (List<Attendee>?) -> Unit {
        override fun invoke(list: List<Attendee>?) {
            if (PatchProxy.proxy(arrayOf(list), this, changeQuickRedirect, false, 2187).isSupported) {
                return
            }
            fragment.addAttendees = list as ArrayList<Attendee>?
        }

    }

    /**
     * Valid only between onCreateView and the end of the view's life; reading it while _binding is
     * null throws through the !! below.
     */
    val binding: TeamListBinding
        get() {
            val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 2238)
            if (result.isSupported) {
                return result.result as TeamListBinding
            }
            return _binding!!
        }

    /**
     * Invoked by Mavericks on state changes; requestModelBuild makes the controller run
     * BaseEpoxyControllerBuilder again against a fresh snapshot of the state.
     */
    override fun invalidate() {
        if (PatchProxy.proxy(arrayOf(), this,changeQuickRedirect, false, 2216).isSupported) {
            return
        }
        this.binding.recyclerView?.requestModelBuild()
    }

    /**
     * Restoring here, before any view exists, forces the lazy controller to be created and lets it
     * reapply saved state once models are built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 2207).isSupported) {
            return
        }
        super.onCreate(savedInstanceState)
        epoxyController?.onRestoreInstanceState(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val result = PatchProxy.proxy(arrayOf(inflater, container, savedInstanceState), this, changeQuickRedirect, false, 2218)
        if (result.isSupported) {
            return result.result as View?
        }
        // Every argument falls back to 0 or null when missing, so a dialog shown without arguments
        // behaves as enterFrom 0 with no event and issues no fetch.
        enterFrom = arguments?.getInt("enterFrom", 0)?:0
        attendeeNum = arguments?.getLong("attendee_num", 0)?:0
        attendees = arguments?.getSerializable("attendees") as ArrayList<Attendee>?
        addAttendees = arguments?.getSerializable("addAttendees") as ArrayList<Attendee>?
        event = arguments?.getSerializable("event") as Event?
        _binding = TeamListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Clears the load-more listener that onViewCreated installs on the refresh layout.
     */
    override fun onDestroy() {
        if (PatchProxy.proxy(arrayOf(), this,changeQuickRedirect, false, 2222).isSupported) {
            return
        }
        super.onDestroy()
        binding.calendarRefreshLayout.setOnLoadMoreListener(null)
    }

    /**
     * Cancelling before the view is torn down stops a queued build from running models against a
     * view that is about to go away.
     */
    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOf(), this,changeQuickRedirect, false, 2247).isSupported) {
            return
        }
        epoxyController?.cancelPendingModelBuild()
        super.onDestroyView()
    }

    override fun onPause() {
        if (PatchProxy.proxy(arrayOf(),this,changeQuickRedirect, false, 2245).isSupported) {
            return
        }
        super.onPause()
        // Cleared after super.onPause so that the preload predicate returns false from here on.
        resumed = false
    }

    override fun onResume() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 2241).isSupported) {
            return
        }
        super.onResume()
        resumed = true
        // Fetches again on every resume, so returning to the dialog reloads the list for enterFrom
        // 0 and 2.
        if (event != null) {
            if (enterFrom == 0) {
                teamListViewModel.fetchAttendeeList(
                    event!!
                )
            } else if (enterFrom == 2) {
                // The callback receives the attendee total. With a count of 12 the header reads
                // the title followed by "(12)", which replaces any count taken from arguments.
                teamListViewModel.fetchAttendeeList(event!!,
                    l@{ count: Long ->
                        if (PatchProxy.proxy(arrayOf(count),this,changeQuickRedirect, false, 2199).isSupported) {
                            return@l
                        }
                        getBindingOf(this@AttendeeListFragment).headerTitle.text = "参与者 ($count)"
                    })

            }
        } else {
            // The local path only runs when there is no event, and only for enterFrom 1; other
            // values with a null event load nothing here.
            if (enterFrom == 1) {
                teamListViewModel.fetchLocalAttendees()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        if (PatchProxy.proxy(arrayOf(outState), this, changeQuickRedirect, false, 2235).isSupported) {
            return
        }
        super.onSaveInstanceState(outState)
        epoxyController?.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(view, savedInstanceState), this, changeQuickRedirect, false, 2232).isSupported) {
            return
        }
        super.onViewCreated(view, savedInstanceState)
        // Attaches the controller the first time a view exists; the first build happens when the
        // controller is set or when invalidate next fires.
        binding.recyclerView?.let { recyclerView ->
            epoxyController?.let { epoxyController ->
                recyclerView.setController(epoxyController)
            }
        }

        // Must happen before any build for enterFrom 1, since setAddAttendees works from the
        // localAttendees handed over here.
        if (enterFrom == 1) {
            teamListViewModel.localAttendees = addAttendees
            teamListViewModel.setAddAttendees()
        }
        if (!PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 2203).isSupported) {
            (epoxyController as? BaseEpoxyController)?.let { controller ->
                // 仅在页面可见且已加载成功时预加载
                controller.enablePreLoad {
                    // withState reads the current state synchronously, so the predicate is checked
                    // each time the controller asks whether it may preload.
                    withState(getTeamListViewModelOf(this@AttendeeListFragment)) { state ->
                        resumed && state.attendeesResq is Success<*>
                    }
                }
                // Paging always goes through the event fetch, so lists in enterFrom 1 with no
                // event never page.
                controller.onLoadMoreListener = {
                    if (event != null) {
                        getTeamListViewModelOf(this@AttendeeListFragment).fetchAttendeeList(event!!)
                    }
                }
            }
            binding.backEventDetail.setDebouncedClick {
                dismiss()
            }
            // The confirm button stays in its layout default visibility for enterFrom 0 and
            // becomes visible only for 1 and 2.
            if (enterFrom == 1 || enterFrom == 2) {
                binding.editAttendee.visibility = View.VISIBLE
                binding.editAttendee.setDebouncedClick {
                    onConfirm?.invoke(addAttendees)
                    dismiss()
                }
            }
            // Sets the initial title from the argument; for enterFrom 2 onResume replaces it once
            // the fetch reports a count.
            if (attendeeNum == 0L) {
                binding.headerTitle.text = "参与者"
            } else {
                binding.headerTitle.text = "参与者 (" + attendeeNum + ")"
            }
            // Pull-to-refresh is disabled and only load-more stays active; that listener is a
            // second paging trigger next to the controller preload.
            binding.calendarRefreshLayout.setEnableRefresh(false)
            binding.calendarRefreshLayout.setOnLoadMoreListener(LoadMoreAttendeesListener(this))
            binding.recyclerView.isNestedScrollingEnabled = false
        }
    }

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
        /**
         * Posts ShowListLoadingRunnable through MainThreadRunner, so the spinner changes on the
         * main thread and is never changed inside the model build.
         */
        @JvmStatic
        private fun showListLoading(fragment: AttendeeListFragment) {
            if (PatchProxy.proxy(arrayOf(fragment), null, null, true, 2204).isSupported) {
                return
            }
            if (PatchProxy.proxy(arrayOf(), fragment, changeQuickRedirect, false, 2239).isSupported) {
                return
            }
            MainThreadRunner.post(ShowListLoadingRunnable(fragment))
        }

        /**
         * Posts HideListLoadingRunnable. The Success, Fail and other branches of the build all
         * call it before adding their models.
         */
        @JvmStatic
        private fun scheduleRebuild(fragment: AttendeeListFragment) {
            if (PatchProxy.proxy(arrayOf(fragment), null, null, true, 2242).isSupported) {
                return
            }
            if (PatchProxy.proxy(arrayOf(), fragment, changeQuickRedirect, false, 2209).isSupported) {
                return
            }
            MainThreadRunner.post(HideListLoadingRunnable(fragment))
        }

        /**
         * Adds one row for each chat or user attendee in state.attendees. Chats without
         * conversationCoreInfo and users without userInfo are skipped, and entries of any other
         * type add nothing.
         */
        @JvmStatic
        private fun buildAttendeeModels(
            fragment: AttendeeListFragment,
            baseEpoxyController: EpoxyController,
            state: TeamListState
        ) {
            if (PatchProxy.proxy(arrayOf(fragment, baseEpoxyController, state), null, null, true, 2226).isSupported) {
                return
            }
            if (PatchProxy.proxy(arrayOf(baseEpoxyController, state), fragment, changeQuickRedirect, false, 2214).isSupported) {
                return
            }
            // A null attendee list counts as size 0, so nothing is added and only the footers from
            // the caller can appear.
            val size = state.attendees?.size ?: 0
            if (size > 0) {
                val list = state.attendees
                repeat(size) { idx ->
                    var attendee: Attendee?
                    if (list == null) {
                        attendee = null
                    } else {
                        attendee = list.get(idx)
                    }
                    // Chat attendees take the first branch; everything else, null entries
                    // included, falls into the else branch, where only the User type adds a row.
                    if (attendee != null && attendee.type == AttendeeType.Chat.value) {
                        val attendeeChat = attendee.chat
                        val conversationCoreInfo = attendeeChat.conversationCoreInfo
                        // isSpan maps a chatID to a display type and defaults to 1 when the chat
                        // has no entry. The chat row is keyed by chatID, and its click goes to
                        // ChatGroupClickListener.
                        conversationCoreInfo?.let { _conversationCoreInfo ->
                            val type = state.isSpan[attendeeChat.chatID] ?: 1
                            CalendarUtils.addTeamListItem(
                                baseEpoxyController,
                                attendee.chat.chatID,
                                type,
                                _conversationCoreInfo.name,
                                _conversationCoreInfo.avatarURL,
                                fragment.enterFrom,
                                ChatGroupClickListener(
                                    attendee,
                                    fragment
                                ),
                                null
                            )
                            // Member rows appear only when the chat's group request has succeeded
                            // and its type is 3. Any other type, or a missing entry in
                            // groupItemMap, shows just the chat row.
                            if (state.groupListResp[attendee.chat.chatID] is Success<*>) {
                                if (type == 3) { //展开
                                    state.groupItemMap[attendee.chat.chatID]?.apply {
                                        val size = this.size
                                        if (size > 0) {
                                            repeat(size) { memberIdx ->
                                                val member = this.get(memberIdx)
                                                // The id joins chatID and userId as text, with 0
                                                // when the member is null. For example, chatID 12
                                                // and userId 345 give "12345".
                                                val groupId = "" + attendee.chat.chatID + (member?.userId
                                                    ?: 0L)
                                                val name = member?.name
                                                val description = member?.description
                                                val headImage = member?.headImage
                                                // Member rows are built inline with no click
                                                // handler; they are added right after their chat
                                                // row, so they render beneath it.
                                                if (!PatchProxy.proxy(arrayOf(baseEpoxyController, groupId, name, description, headImage, null), null, null, true, 1676).isSupported) {
                                                    val model = TeamListGroupItemViewModel()
                                                    model.id(groupId)
                                                    model.setMemberName(name)
                                                    model.setMemberDescription(description)
                                                    model.setMemberImg(headImage)
                                                    model.setOnClickItem(null)
                                                    baseEpoxyController.add(model)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Users without userInfo produce no row, because the nested apply blocks
                        // run only when userInfo is not null.
                        val attendeeUser = attendee?.user
                        if (attendee?.type == AttendeeType.User.value) {
                            attendeeUser?.userInfo.apply {
                                this?.apply {
                                    // Joins the job names with "、" after each one. For jobs A and
                                    // B the loop builds "A、B、", and the substring below cuts the
                                    // last character to give "A、B".
                                    val jobs = StringBuilder()
                                    if (!sortedJobList.isNullOrEmpty()) {
                                        val jobCount = sortedJobList!!.size
                                        if (jobCount > 0) {
                                            repeat(jobCount) {
                                                jobs.append(sortedJobList!![it].name + "、")
                                            }
                                        }
                                        // Only reached when sortedJobList is non-empty, so jobs
                                        // holds at least one separator and length - 1 is never
                                        // negative. An empty or null job list leaves the
                                        // description as an empty string.
                                        val result = jobs.substring(0, jobs.length - 1)
                                        jobs.clear()
                                        jobs.append(result)
                                    }
                                    val jobDescription = jobs.toString()
                                    val itemEnterFrom = fragment.enterFrom
                                    // enterFrom is passed as the row type, so the row layout
                                    // follows the mode the dialog was opened in.
                                    if (!PatchProxy.proxy(arrayOf(baseEpoxyController, userID, username, jobDescription, avatar, itemEnterFrom, null), null, null, true, 1761).isSupported) {
                                        val model = UserAttendeeItemModel()
                                        // The "teamListItemView" prefix keeps user ids apart from
                                        // the plain chatID keys used for chat rows.
                                        model.id("teamListItemView" + userID)
                                        model.setMemberName(username)
                                        model.setMemberDescription(jobDescription)
                                        model.setMemberImg(avatar)
                                        model.setType(itemEnterFrom)
                                        model.setOnClickItem(null)
                                        baseEpoxyController.add(model)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Used for every enterFrom other than 0. Rows are keyed by list index and carry remove or
         * delete listeners bound to that same index. Chats get no member expansion and no group
         * click.
         */
        @JvmStatic
        private fun buildDeleteAttendeeList(
            fragment: AttendeeListFragment,
            baseEpoxyController: EpoxyController,
            state: TeamListState
        ) {
            if (PatchProxy.proxy(arrayOf(fragment, baseEpoxyController, state), null, null, true, 2244).isSupported) {
                return
            }
            if (PatchProxy.proxy(arrayOf(baseEpoxyController, state), fragment, changeQuickRedirect, false, 2210).isSupported) {
                return
            }
            // Index-based ids mean that removing an entry shifts the ids of every row after it on
            // the next build.
            val size = state.attendees?.size ?: 0
            if (size > 0) {
                val list = state.attendees
                // A null list item simply falls through both branches and adds no row.
                repeat(size) { idx ->
                    val attendee: Attendee? = list?.get(idx)
                    if (attendee != null && attendee.type == AttendeeType.Chat.value) {
                        val attendeeChat = attendee.chat
                        val conversationCoreInfo = attendeeChat.conversationCoreInfo
                        if (conversationCoreInfo != null) {
                            val type = state.isSpan[attendeeChat.chatID] ?: 1
                            // Chat rows keep their isSpan type and use
                            // RemoveAttendeeClickListener. User rows below always pass type 1 and
                            // use DeleteAttendeeClickListener.
                            CalendarUtils.addTeamListItem(
                                baseEpoxyController,
                                idx.toLong(),
                                type,
                                conversationCoreInfo.name,
                                conversationCoreInfo.avatarURL,
                                fragment.enterFrom,
                                null,
                                RemoveAttendeeClickListener(fragment, idx)
                            )
                        }
                    } else if (attendee != null && attendee.type == AttendeeType.User.value) {
                        val attendeeUser = attendee.user
                        val userInfo = attendeeUser.userInfo
                        if (userInfo != null) {
                            // When no self user is available, every user row uses enterFrom as its
                            // mode; only a userID match switches a row to mode 3.
                            val selfUserInfo = UserInfoDelegate.currentSelfUserInfo()
                            // 当前用户自己的条目使用模式 3
                            val itemMode = if (selfUserInfo != null && attendeeUser.userID == selfUserInfo.userID) 3 else fragment.enterFrom
                            CalendarUtils.addTeamListItem(
                                baseEpoxyController,
                                idx.toLong(),
                                1,
                                userInfo.username,
                                userInfo.avatar,
                                itemMode,
                                null,
                                DeleteAttendeeClickListener(fragment, idx)
                            )
                        }
                    }
                }
            }
        }

        /**
         * Public so that callbacks created outside the fragment, such as the count lambda in
         * onResume, can reach the binding through the fragment reference.
         */
        @JvmStatic
        fun getBindingOf(fragment: AttendeeListFragment): TeamListBinding {
            val result = PatchProxy.proxy(arrayOf(fragment), null, null, true, 2237)
            if (result.isSupported) {
                return result.result as TeamListBinding
            }
            return fragment.binding
        }


        /**
         * Lets the static builders and the Fail retry callback reach the fragment's view model
         * without touching the property directly.
         */
        @JvmStatic
        private fun getTeamListViewModelOf(fragment: AttendeeListFragment): TeamListViewModel {
            val result = PatchProxy.proxy(arrayOf(fragment), null, null, true, 2224)
            if (result.isSupported) {
                return result.result as TeamListViewModel
            }
            return fragment.teamListViewModel
        }

    }

    /**
     * Wraps the build lambda as the (EpoxyController) -> Unit that BaseEpoxyController calls on
     * every model build, holding fragment and view model only weakly.
     */
    private class BaseEpoxyControllerBuilder(
        private val weakFragment: WeakReference<AttendeeListFragment>,
        private val weakViewModel: WeakReference<*>,
        private val buildModels: (EpoxyController, MavericksState) -> Unit
    ) : (EpoxyController) -> Unit {

        /**
         * Returns without adding any models if the fragment was collected, has no view, is being
         * removed, or the view model was collected; in those cases the build stays empty.
         */
        override fun invoke(controller: EpoxyController) {
            if (PatchProxy.proxy(arrayOf(controller), this, changeQuickRedirect, false, 2185).isSupported) {
                return
            }
            val fragment = weakFragment.get() ?: return
            val _weakViewModel = this.weakViewModel
            val _buildModels = this.buildModels
            // Checking the view before reading state keeps models from being built for a dialog
            // whose view is already gone.
            if (fragment.view == null || fragment.isRemoving) return
            @Suppress("UNCHECKED_CAST")
            val viewModel = _weakViewModel.get() as MavericksViewModel<MavericksState>? ?: return
            // withState hands over the current state as one immutable snapshot, so every branch of
            // the build reads the same values.
            _buildModels(controller, withState(viewModel) { state -> state })
        }
    }
}
