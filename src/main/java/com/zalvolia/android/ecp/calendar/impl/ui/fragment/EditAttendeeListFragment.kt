/*
 * Shows a dialog that lists an event's chat and user attendees and hands the edited lists back
 * through onConfirm. Arguments read in onCreateView seed the TeamListViewModel in onResume, and
 * that view model loads the attendees. Each state change calls invalidate, which asks the Epoxy
 * controller to rebuild. The controller shows a progress row while the load is Loading and one row
 * per chat or user attendee on Success. Every method first calls PatchProxy and, when it reports
 * isSupported, returns that result instead of running its own body.
 */
package com.zalvolia.android.ecp.calendar.impl.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.animation.UiUtils
import app.calendar.attendee.TeamListState
import app.calendar.databinding.TeamListBinding
import app.calendar.dialog.BaseCalendarDialog
import app.calendar.ui.action.DeleteUserAttendeeClickListener
import app.calendar.ui.action.DeleteAttendeeListClickListener
import calendar.util.CalendarUtils
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.targetFragmentViewModel
import com.airbnb.mvrx.withState
import com.bytedance.edu.mvrx.ext.ui.mvrx.core.MavericksEpoxyController
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.calendar.impl.epoxy.controller.BaseEpoxyController
import com.zalvolia.android.ecp.calendar.impl.epoxy.modelview.ProgressLoadMoreView
import com.zalvolia.android.ecp.calendar.impl.epoxy.viewmodel.TeamListViewModel
import com.zalvolia.android.ecp.model.Attendee
import com.zalvolia.android.ecp.model.AttendeeType
import com.zalvolia.android.ecp.model.Event
import java.lang.ref.WeakReference

class EditAttendeeListFragment() : BaseCalendarDialog(), MavericksView {

    /**
     * Set in onCreateView. Callers dereference it with !!, so they must run after onCreateView and
     * before the view is torn down.
     */
    var binding: TeamListBinding? = null
        get() {
            val patch = PatchProxy.proxy(arrayOf(), this, null, false, 2335)
            if (patch.isSupported) {
                return patch.result as TeamListBinding?
            }
            return field
        }
    /**
     * targetFragmentViewModel scopes this view model to the target fragment rather than to this
     * dialog, so the two fragments share the same state.
     */
    val teamListViewModel: TeamListViewModel by targetFragmentViewModel()
    /**
     * Created lazily on first access, which is the restore call in onCreate.
     */
    private val epoxyController: MavericksEpoxyController by lazy { epoxyController() }
    private val epoxyVisibilityTracker by lazy {
        EpoxyVisibilityTracker()
    }

    private var attendeeNum: Long = 0

    private var attendees: ArrayList<Attendee>? = null

    private var selectedAttendees: ArrayList<Attendee>? = null
    private var removedAttendees: ArrayList<Attendee>? = null

    private var existMap: Map<Long, Boolean>? = null

    private var event: Event? = null

    /**
     * True only between onResume and onPause, and it gates preloading in initView.
     */
    private var isResumed = false

    /**
     * Receives selectedAttendees, the view model's removedAttendees and the state's attendees when
     * the edit button is tapped.
     */
    var onConfirm: ((List<Attendee>?, List<Attendee>?, List<Attendee>?) -> Unit)? = null

    private var canEdit: Boolean = true

    private fun epoxyController(): MavericksEpoxyController {
        val patch = PatchProxy.proxy(arrayOf(), this, null, false, 2340)
        if (patch.isSupported) {
            return patch.result as MavericksEpoxyController
        }
        // Only Loading and Success add models; any other state of attendeesResq leaves the list
        // empty.
        return baseEpoxyController(teamListViewModel) { st: TeamListState ->
            when (st.attendeesResq) {
                is Loading<*> -> {
                    CalendarUtils.addProgressLoadMoreView(
                        this,
                        1,
                        ProgressLoadMoreView.LoadMoreState(1),
                        null
                    )
                }
                is Success<*> -> {
                    buildDeleteAttendeeList(this, st)
                }
                else -> {}
            }
        }
    }

    // Builds models only while the fragment's view is alive and the view model is still reachable.
    private inline fun <S : MavericksState, A : MavericksViewModel<S>> baseEpoxyController(
        viewModel: A,
        crossinline buildModels: EpoxyController.(state: S) -> Unit
    ): MavericksEpoxyController {
        // Weak references keep the controller from holding the fragment or view model. If either
        // has been collected, a build adds no models.
        val weakFragment = WeakReference(this)
        val weakViewModel = WeakReference(viewModel)
        return BaseEpoxyController {
            val fragment = weakFragment.get() ?: return@BaseEpoxyController
            if (fragment.view == null || fragment.isRemoving) {
                return@BaseEpoxyController
            }
            val model = weakViewModel.get() ?: return@BaseEpoxyController
            // withState reads the current state synchronously. The lambda just returns it so
            // buildModels gets a plain value.
            val state = withState(model) { state -> state }
            it.buildModels(state)
        }
    }

    override fun invalidate() {
        if (PatchProxy.proxy(arrayOf(), this, null, false, 2317).isSupported) {
            return
        }
        // This only schedules a rebuild. The controller reads fresh state itself when it builds.
        binding!!.recyclerView?.requestModelBuild()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, null, false, 2312).isSupported) {
            return
        }
        super.onCreate(savedInstanceState)
        // Restores the Epoxy state written in onSaveInstanceState. This first access also creates
        // the controller.
        epoxyController.onRestoreInstanceState(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val patch =
            PatchProxy.proxy(arrayOf(inflater, container, savedInstanceState), this, null, false, 2319)
        if (patch.isSupported) {
            return patch.result as View
        } else {
            // Arguments are read each time the view is created. Missing keys give 0 for the count,
            // null for the objects and true for canEdit.
            this.attendeeNum = arguments?.getLong("attendee_num", 0) ?: 0

            this.attendees = arguments?.getSerializable("attendees") as ArrayList<Attendee>?

            this.existMap = arguments?.getSerializable("existMap") as Map<Long, Boolean>?

            this.event = arguments?.getSerializable("event") as Event?
            this.canEdit = arguments?.getBoolean("canEdit", true) ?: true

            // attachToParent is false, so the returned root is left for the dialog framework to
            // attach.
            binding = TeamListBinding.inflate(inflater, container, false)
            return binding!!.root
        }
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOf(), this, null, false, 2341).isSupported) {
            return
        }
        // Cancels any queued build before the view goes away. Builds that still start are dropped
        // by the view == null check in baseEpoxyController.
        epoxyController.cancelPendingModelBuild()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(view, savedInstanceState), this, null, false, 2331).isSupported) {
            return
        }
        super.onViewCreated(view, savedInstanceState)
        binding!!.recyclerView?.setController(epoxyController)
        initView()
    }

    private fun initView() {
        if (PatchProxy.proxy(arrayOf(), this, null, false, 2309).isSupported) {
            return
        }
        // A safe cast. If the controller is not a BaseEpoxyController, the preload and load-more
        // setup is skipped.
        val controller = epoxyController as? BaseEpoxyController
        // Preloading is allowed only while the dialog is resumed and the attendees have loaded
        // successfully.
        controller?.enablePreLoad {
            withState(teamListViewModel) { st ->
                isResumed && st.attendeesResq is Success<*>
            }
        }
        controller?.onLoadMoreListener = {
        }
        UiUtils.setDebouncedClick(binding!!.backEventDetail) {
            dismiss()
        }

        // When editing is not allowed, the button becomes GONE, so it takes up no layout space.
        if (canEdit) {
            binding!!.editAttendee.isVisible = true
        } else {
            binding!!.editAttendee.isGone = true
        }

        UiUtils.setDebouncedClick(binding!!.editAttendee) {
            // Reads the latest state so the callback receives the attendee list as edited in the
            // view model. The dialog closes after the callback returns.
            withState(teamListViewModel) { st ->
                onConfirm?.invoke(
                    selectedAttendees,
                    teamListViewModel.removedAttendees,
                    st.attendees
                )
            }
            dismiss()
        }
        selectedAttendees?.size
        binding!!.headerTitle.text = "参与者"
    }

    override fun onResume() {
        if (PatchProxy.proxy(arrayOf(), this, null, false, 2337).isSupported) {
            return
        }
        super.onResume()
        isResumed = true
        // Runs on every resume, so coming back to the dialog re-seeds the view model from the
        // original arguments and fetches again. A missing existMap becomes an empty map.
        // editAttendees is assigned before setEditAttendees and fetchLocalEditAttendees are
        // called.
        teamListViewModel.setExistMap(this.existMap ?: HashMap())
        teamListViewModel.editAttendees = this.attendees
        teamListViewModel.setEditAttendees()
        teamListViewModel.fetchLocalEditAttendees()
    }

    override fun onPause() {
        if (PatchProxy.proxy(arrayOf(), this, null, false, 2339).isSupported) {
            return
        }
        super.onPause()
        isResumed = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        if (PatchProxy.proxy(arrayOf(outState), this, null, false, 2334).isSupported) {
            return
        }
        super.onSaveInstanceState(outState)
        // Writes the Epoxy state that onCreate restores.
        epoxyController.onSaveInstanceState(outState)
    }

    /**
     * Adds one row per chat or user attendee and uses the index i as the row id and in the click
     * listener. Entries of other types, or with null info, add no row but still use up an index.
     */
    private fun buildDeleteAttendeeList(
        controller: EpoxyController,
        teamListState: TeamListState
    ) {
        if (PatchProxy.proxy(arrayOf(controller, teamListState), this, null, false, 2314).isSupported) {
            return
        }
        var i = 0
        var it: Attendee?
        val attendees = teamListState.attendees
        val attendeeNum = attendees?.size ?: 0
        // The size check is required because the do-while body runs once before i is tested. An
        // empty or null list adds nothing.
        if (attendeeNum > 0) {
            do {
                it = attendees?.get(i)
                if (it != null && it.type == AttendeeType.Chat.value) {
                    val chat = it.chat
                    val chatInfo = chat.conversationCoreInfo
                    // If the chat ID has no entry in isSpan, the value falls back to 1.
                    val isOldSpan = teamListState.isSpan.get(chat.chatID) ?: 1
                    // Chat rows get viewType 2 when editing is allowed and 3 otherwise.
                    val viewType = if (!canEdit) 3 else 2
                    if (chatInfo != null) {
                        CalendarUtils.addTeamListItem(
                            controller,
                            i.toLong(),
                            isOldSpan,
                            chatInfo.name,
                            chatInfo.avatarURL,
                            viewType,
                            null,
                            DeleteAttendeeListClickListener(
                                this,
                                i
                            ),
                        )
                    }
                } else if (it != null && it.type == AttendeeType.User.value) {
                    val chat = it.user
                    val chatInfo = chat.userInfo
                    if (chatInfo != null) {
                        var viewType: Int
                        if (canEdit) {
                            // Example: in an editable dialog, a user whose userID equals the
                            // event's creatorID gets 3 and any other user gets 2. If event is
                            // null, each userID is compared against null.
                            viewType = if (chat.userID != event?.creatorID) {
                                2
                            } else {
                                3
                            }
                        } else {
                            viewType = 3
                        }
                        // User rows always pass 1 in the slot where chat rows pass their isSpan
                        // value.
                        CalendarUtils.addTeamListItem(
                            controller,
                            i.toLong(),
                            1,
                            chatInfo.username,
                            chatInfo.avatar,
                            viewType,
                            null,
                            DeleteUserAttendeeClickListener(this, i)
                        )
                    }
                }
                // i increases for every entry, skipped ones included, so ids stay aligned with
                // positions in the state list.
                i++
            } while (i < attendeeNum)
        }
    }
}
