/*
 * Shows search results for school or contact calendars in an Epoxy list and lets each row
 * subscribe or unsubscribe. The calendar type comes from the arguments that newInstance sets;
 * onCreateView reads it, onViewCreated starts the first fetch and wires paging, and later searches
 * go through updateKeyword. Each controller build reads the view model's state. Loading posts
 * runnables that hide the empty states and show loading; Fail and Success hide loading and then
 * either rebuild the rows or post an empty state. Row clicks call the view model's subscribe
 * methods with the row index and pendingState, then invoke onCalendarChanged.
 */
package com.zalvolia.android.ecp.calendar.impl.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.calendar.databinding.CalendarSearchFragmentBinding
import app.calendar.epoxy.teamgroup.CalendarContactItemViewModel
import app.calendar.epoxy.teamgroup.CalendarNoDescItemViewModel
import app.calendar.epoxy.teamgroup.CalendarOneDescItemModel
import app.calendar.attendee.CalendarListState
import app.calendar.dialog.CalendarToastCallback
import app.calendar.dialog.EmptyStateUpdater
import app.calendar.dialog.HideEmptyStatesRunnable
import app.calendar.dialog.HideLoadingRunnable
import app.calendar.dialog.LoadMoreListener
import app.calendar.dialog.SearchTouchListener
import app.calendar.dialog.ShowContactEmptyRunnable
import app.calendar.dialog.ShowLoadingRunnable
import app.ui.base.BaseContentFragment
import app.thread.MainThreadExecutor
import app.animation.setDebouncedClick
import calendar.util.CalendarUtils.addLoadMoreView
import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.bytedance.edu.mvrx.ext.ui.mvrx.core.MavericksEpoxyController
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.calendar.impl.epoxy.controller.BaseEpoxyController
import com.zalvolia.android.ecp.calendar.impl.epoxy.modelview.CalendarLoadMoreView
import com.zalvolia.android.ecp.calendar.impl.epoxy.viewmodel.CalendarListViewModel
import com.zalvolia.android.ecp.model.CalendarType
import com.zalvolia.android.ecp.model.SearchType
import java.lang.ref.WeakReference

class CalendarSearchFragment :
    BaseContentFragment(R.layout.layout_calendar_search_fragment) {

    /**
     * Scoped to this fragment; the controller built in createEpoxyController reaches it only
     * through a weak reference.
     */
    val calendarListViewModel: CalendarListViewModel by fragmentViewModel()

    private var _binding: CalendarSearchFragmentBinding? = null

    /**
     * Throws a NullPointerException when read before onCreateView has set _binding, including from
     * the posted runnables that touch it.
     */
    val binding: CalendarSearchFragmentBinding
        get() = _binding!!

    /**
     * Set in onResume and cleared in onPause; the preload predicate in onViewCreated requires it
     * to be true.
     */
    private var isResumed = false
    /**
     * Copy of getArguments() taken in onCreateView.
     */
    private var arguments: Bundle? = null
    @JvmField
    var calendarType = CalendarType.School.value
    /**
     * Stays null until onViewCreated; every subscribe and unsubscribe call passes it along.
     */
    private var pendingState: CalendarListViewModel.ResultCallback? = null
    /**
     * Becomes true only when the paging listener fires, and updateKeyword clears it. In a Fail
     * state it decides between keeping the loaded rows with a retry footer and showing an empty
     * state.
     */
    private var isLoadingMore = false
    /**
     * Invoked after every row click, including contact clicks whose calendar ids don't match and
     * so send no request.
     */
    var onCalendarChanged: (() -> Unit)? = null
    /**
     * Current query; newInstance can seed it before the view exists, and for the contact type an
     * empty value means onViewCreated sends no fetch.
     */
    var searchKeyword = ""

    /**
     * Rebuilds the rows from a fresh state snapshot on each controller build. The build is skipped
     * when the fragment or view model has been collected, the view is null or the fragment is
     * being removed. UI changes other than adding models are posted to the main thread rather than
     * done inside the build.
     */
    override fun createEpoxyController(): MavericksEpoxyController {
        val weakFragment = WeakReference(this)
        val weakViewModel = WeakReference(calendarListViewModel)
        return BaseEpoxyController {
            val fragment = weakFragment.get() ?: return@BaseEpoxyController
            if (fragment.view == null || fragment.isRemoving) return@BaseEpoxyController
            val model = weakViewModel.get() ?: return@BaseEpoxyController
            // withState with an identity block returns the whole current state for this build.
            val state = withState(model) { it }
            val calendarResq = state.calendarResq

            if (calendarResq is Loading<*>) {
                MainThreadExecutor.post(HideEmptyStatesRunnable(this@CalendarSearchFragment))

                // The school type always shows the loading indicator; the contact type shows it
                // only when a keyword is set.
                if (calendarType == CalendarType.School.value ||
                    searchKeyword != ""
                ) {
                    MainThreadExecutor.post(ShowLoadingRunnable(this@CalendarSearchFragment))
                }
            } else if (calendarResq is Fail<*>) {
                hideLoading()
                val calendarInfoList = state.calendarList
                // A failed page during paging keeps the already loaded rows and appends a footer
                // in state 3 whose callback refetches with the same type and keyword. For example,
                // if page two fails after ten rows have loaded, those ten rows stay visible above
                // the retry footer.
                if (isLoadingMore &&
                    calendarInfoList != null &&
                    calendarInfoList.isNotEmpty()
                ) {
                    buildCalendarView(it, state)
                    addLoadMoreView(
                        it,
                        3,
                        CalendarLoadMoreView.LoadMoreState(3, false)
                    ) {
                        calendarListViewModel.fetchCalendarList(calendarType, searchKeyword)
                    }
                } else {
                    // Reached when not paging or when no rows are loaded. Errors whose message
                    // equals this fixed string get the contact empty view; every other error gets
                    // the generic empty state.
                    if (calendarResq.error.message == "\u7f51\u7edc\u5f02\u5e38") {
                        MainThreadExecutor.post(ShowContactEmptyRunnable(this@CalendarSearchFragment))
                    } else {
                        showEmptyState()
                    }
                }
            } else if (calendarResq is Success<*>) {
                hideLoading()
                val calendarInfoList = state.calendarList
                if (calendarInfoList != null && calendarInfoList.isNotEmpty()) {
                    buildCalendarView(it, state)
                    // If more pages remain, a footer in state 1 is added. When the last page was
                    // reached by paging, a footer in state 2 is added and the refresh layout is
                    // marked as having no more data. A first page with nothing after it gets no
                    // footer, and the flag is reset to false.
                    if (!state.hasMore) {
                        if (state.isLoadMore) {
                            addLoadMoreView(it, 2, CalendarLoadMoreView.LoadMoreState(2, false), null)
                            MainThreadExecutor.post(Runnable {
                                binding.calendarRefreshLayout.setNoMoreData(true)
                            })
                        } else {
                            MainThreadExecutor.post(Runnable {
                                binding.calendarRefreshLayout.setNoMoreData(false)
                            })
                        }
                    } else {
                        addLoadMoreView(it, 1, CalendarLoadMoreView.LoadMoreState(1, false), null)
                    }
                } else {
                    // A success with a null or empty list shows the empty state.
                    showEmptyState()
                }
            } else {
                // Any other request state, such as not yet started, only hides loading.
                hideLoading()
            }
        }
    }

    /**
     * Ignores null and an unchanged keyword, so repeating the same text sends no request. A new
     * keyword resets paging and fetches with the third argument true, the same form the first load
     * and the retry button use, while page fetches omit it.
     */
    fun updateKeyword(keyword: String?) {
        val newKeyword = if (keyword != null && keyword != searchKeyword) keyword else null
        if (newKeyword != null) {
            isLoadingMore = false
            searchKeyword = newKeyword
            calendarListViewModel.fetchCalendarList(calendarType, searchKeyword, true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without arguments calendarType keeps its school default. With a bundle that lacks the
        // key, getInt returns 0.
        arguments = getArguments()

        arguments?.let {
            calendarType = it.getInt("calendar_type")
        }

        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        _binding = CalendarSearchFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reads _binding directly, so a fragment whose view was never inflated does not throw
        // here. It then clears the listener set in onViewCreated.
        _binding?.calendarRefreshLayout?.setOnLoadMoreListener(null)
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // School loads right away with the empty keyword. Contact reveals the search layout and
        // searches a keyword given at creation, else waits for updateKeyword.
        if (calendarType == CalendarType.School.value) {
            calendarListViewModel.fetchCalendarList(calendarType, searchKeyword, true)
        } else if (calendarType == CalendarType.Contact.value) {
            binding.searchContactLayout.visibility = View.VISIBLE
            if (searchKeyword != "") calendarListViewModel.fetchCalendarList(calendarType, searchKeyword, true)
        }
        // The row click lambdas read this field when clicked, so they pass whatever callback it
        // holds at that moment.
        pendingState = CalendarToastCallback()

        (epoxyController as? BaseEpoxyController)?.let {
            // The predicate is true only while the fragment is resumed and the last request
            // succeeded, so a loading or failed state reports false.
            it.enablePreLoad {
                withState(calendarListViewModel) { state ->
                    isResumed && state.calendarResq is Success<*>
                }
            }
            // Sets isLoadingMore before fetching so that a failed page keeps its rows, and omits
            // the third argument that fresh searches pass.
            it.onLoadMoreListener = {
                isLoadingMore = true
                calendarListViewModel.fetchCalendarList(calendarType, searchKeyword)
            }
        }

        // Retries the current type and keyword as a fresh search.
        binding.errorNetworkButton.setDebouncedClick {
            calendarListViewModel.fetchCalendarList(calendarType, searchKeyword, true)
        }

        binding.recyclerView.setOnTouchListener(SearchTouchListener(this))
        // Pull-to-refresh is off; the refresh layout is used only for its load-more callback.
        binding.calendarRefreshLayout.setEnableRefresh(false)
        binding.calendarRefreshLayout.setOnLoadMoreListener(LoadMoreListener(this))
    }

    /**
     * Requires state.calendarList to be non-null, which both callers check first. Every row's
     * click decides between subscribe and unsubscribe from the subscribed flag captured when the
     * row was built, and passes the row's list index.
     */
    private fun buildCalendarView(controller: EpoxyController, state: CalendarListState) {
        val calendarList = state.calendarList!!

        when (calendarType) {
            CalendarType.School.value -> {
                for (i in calendarList.indices) {
                    val item = calendarList[i]
                    // Rows without a description use the no-description model keyed by the bare
                    // calendarID. Described rows use a prefixed id, so the two kinds never share
                    // an id.
                    if (item.description.isNullOrEmpty()) {
                        val model = CalendarNoDescItemViewModel()
                        model.id(item.calendarID)
                        model.summary(item.summary)
                        model.key(searchKeyword)
                        model.subscribed(item.subscribed)
                        model.buttonClick { _ ->
                            if (!item.subscribed) {
                                calendarListViewModel.subscribeCalendar(item.calendarID, i, pendingState)
                            } else {
                                calendarListViewModel.unSubscribeCalendar(item.calendarID, i, pendingState)
                            }
                            onCalendarChanged?.invoke()
                        }
                        controller.add(model)
                    } else {
                        val model = CalendarOneDescItemModel()
                        model.id("calendarOneDescItemView${item.calendarID}")
                        model.setSummary(item.summary)
                        model.setKey(searchKeyword)
                        model.setDescription(item.description)
                        model.setSubscribed(item.subscribed)
                        model.setButtonClick { _ ->
                            if (!item.subscribed) {
                                calendarListViewModel.subscribeCalendar(item.calendarID, i, pendingState)
                            } else {
                                calendarListViewModel.unSubscribeCalendar(item.calendarID, i, pendingState)
                            }
                            onCalendarChanged?.invoke()
                        }
                        controller.add(model)
                    }
                }
            }
            CalendarType.Contact.value -> {
                val contactInfoMap = state.contactList
                // Without the contact map no rows are added at all, even when calendarList has
                // items.
                if (contactInfoMap == null) return
                for (j in calendarList.indices) {
                    val item = calendarList[j]
                    val userId = item.creator.userID
                    val contactItem = contactInfoMap[userId]
                    val model = CalendarContactItemViewModel()
                    // A creator missing from the map gives a row with a null name, avatar
                    // and jobs.
                    model.id(item.calendarID)
                    model.setKey(searchKeyword)
                    model.setName(contactItem?.name)
                    model.setContactAvatar(contactItem?.avatar)
                    model.setContactJobs(contactItem?.jobsDescription)
                    model.setSubscribed(item.subscribed)
                    model.setButtonClick { _ ->
                        val calendarId = contactItem?.calendarId
                        // Only act when the contact's calendar is the one shown in this row
                        if (calendarId != null && calendarId == calendarList[j].calendarID) {
                            if (!calendarList[j].subscribed) {
                                calendarListViewModel.subscribeCalendar(calendarId, j, pendingState)
                            } else {
                                calendarListViewModel.unSubscribeCalendar(calendarId, j, pendingState)
                            }
                        }
                        onCalendarChanged?.invoke()
                    }
                    controller.add(model)
                }
            }
        }
    }

    private fun showEmptyState() = MainThreadExecutor.post(EmptyStateUpdater(this))

    private fun hideLoading() = MainThreadExecutor.post(HideLoadingRunnable(this))

    companion object {
        /**
         * The search page of the add-calendar dialog's tab [tabId], starting from [keyword]: the
         * contacts tab searches contact calendars, the other tab school calendars.
         */
        fun newInstance(keyword: String, tabId: Int): CalendarSearchFragment =
            CalendarSearchFragment().apply {
                // Any tabId other than the contacts tab value maps to the school type. The type
                // goes into the arguments, where onCreateView reads it back, while the keyword is
                // set directly on the field.
                val calendarType = if (tabId == SearchType.Contacts.value) CalendarType.Contact.value else CalendarType.School.value
                setArguments(Bundle().apply { putInt("calendar_type", calendarType) })
                searchKeyword = keyword
            }
    }
}
