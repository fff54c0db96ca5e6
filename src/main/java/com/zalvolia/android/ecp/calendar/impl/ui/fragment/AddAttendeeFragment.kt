/*
 * Runs a searchable attendee picker inside a bottom-sheet dialog. Each view-model state change
 * reaches invalidate, which requests a model build; the BaseEpoxyController lambda then turns the
 * request status and matchItemList into contact and group rows. Tapping a row toggles it in
 * selectedIdToIconUrl and selectedMatchResults, adjusts the per-type counter and rebuilds the
 * rows, while a posted RefreshSelectionRunnable redraws the chips and confirm. IDs passed in under
 * the "selectedList" argument go into selectedIds and stay locked. Most view changes are posted to
 * MainThreadExecutor as runnables holding the fragment, and binding must be inflated in
 * onCreateView before any of them touch views.
 */
package com.zalvolia.android.ecp.calendar.impl.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.animation.UiUtils
import app.calendar.attendee.AddAttendeeState
import app.calendar.databinding.FragmentAddAttendeeBinding
import app.calendar.dialog.AttendeeAdapter
import app.calendar.dialog.AttendeeInputItem
import app.calendar.dialog.AttendeeOutputItem
import app.calendar.dialog.BaseCalendarDialog
import app.calendar.epoxy.teamgroup.AttendeeContactItemViewModel
import app.calendar.epoxy.teamgroup.AttendeeGroupItemEpoxyModel
import app.calendar.ui.action.AttendeeSearchWatcher
import app.calendar.ui.action.HideAllRunnable
import app.calendar.ui.action.HideLoadingRunnable
import app.calendar.ui.action.HideOnTouchListener
import app.calendar.ui.action.ChooseListHideOnTouchListener
import app.calendar.ui.action.RecyclerViewHideOnTouchListener
import app.calendar.ui.action.KeyboardLayoutListener
import app.calendar.ui.action.LoadMoreListener
import app.calendar.ui.action.RefreshSelectionRunnable
import app.calendar.ui.action.ShowEmptyViewRunnable
import app.calendar.ui.action.ShowErrorRunnable
import app.calendar.ui.action.ShowListRunnable
import app.calendar.ui.action.ShowLoadingRunnable
import app.calendar.ui.action.UpdateSelectedCountRunnable
import app.statusbar.KeyboardUtils
import app.thread.MainThreadExecutor
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.bytedance.edu.mvrx.ext.ui.mvrx.core.MavericksEpoxyController
import com.bytedance.hotfix.PatchProxy
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.calendar.impl.epoxy.controller.BaseEpoxyController
import com.zalvolia.android.ecp.calendar.impl.epoxy.viewmodel.AddAttendeeViewModel
import com.zalvolia.android.ecp.model.SearchType
import com.zalvolia.android.ecp.ui.extension.getColor
import java.lang.ref.WeakReference
import java.util.HashSet
import java.util.LinkedHashMap

class AddAttendeeFragment : BaseCalendarDialog(), MavericksView {

    companion object {
        /**
         * Returns the cast proxy result when PatchProxy.proxy reports isSupported, otherwise the
         * fragment's binding. RefreshSelectionRunnable reaches the views through this. Calling it
         * before onCreateView throws, because binding is lateinit.
         */
        internal fun bindingOf(fragment: AddAttendeeFragment): FragmentAddAttendeeBinding {
            val result = PatchProxy.proxy(arrayOf(fragment), null, null, true, 2155)
            if (result.isSupported) {
                return result.result as FragmentAddAttendeeBinding
            }
            return fragment.binding
        }

        /**
         * Posts HideLoadingRunnable. Every branch of the model build except Loading calls this
         * first.
         */
        internal fun postContactListUpdate(fragment: AddAttendeeFragment) {
            if (PatchProxy.proxy(arrayOf(fragment), null, null, true, 2181).isSupported) return
            if (!PatchProxy.proxy(arrayOf(), fragment, null, false, 2133).isSupported) {
                MainThreadExecutor.post(HideLoadingRunnable(fragment))
            }
        }

        internal fun hideKeyboardAndClearFocus(fragment: AddAttendeeFragment) {
            if (PatchProxy.proxy(arrayOf(fragment), null, null, true, 2144).isSupported) return
            // This acts only when the search field has focus. It clears the focus, then hides the
            // keyboard using the field's window token. Row taps call it before toggling a pick.
            if (!PatchProxy.proxy(arrayOf(), fragment, null, false, 2137).isSupported &&
                fragment.binding.searchEditText.hasFocus()
            ) {
                fragment.binding.searchEditText.clearFocus()
                KeyboardUtils.hideKeyboard(fragment.activity, fragment.binding.searchEditText.windowToken)
            }
        }

        /**
         * Posts UpdateSelectedCountRunnable. The row click handlers change contactSelectedCount or
         * groupSelectedCount before they call this, so the runnable sees the updated counts.
         */
        internal fun postSelectionChanged(fragment: AddAttendeeFragment) {
            if (PatchProxy.proxy(arrayOf(fragment), null, null, true, 2175).isSupported) return
            if (!PatchProxy.proxy(arrayOf(), fragment, null, false, 2180).isSupported) {
                MainThreadExecutor.post(UpdateSelectedCountRunnable(fragment))
            }
        }

        /**
         * Posts ShowEmptyViewRunnable. It is used both when a successful search returns no items
         * and when a failure's message differs from the text checked in the Fail branch.
         */
        internal fun postErrorState(fragment: AddAttendeeFragment) {
            if (PatchProxy.proxy(arrayOf(fragment), null, null, true, 2143).isSupported) return
            if (!PatchProxy.proxy(arrayOf(), fragment, null, false, 2184).isSupported) {
                MainThreadExecutor.post(ShowEmptyViewRunnable(fragment))
            }
        }
    }

    /**
     * fragmentViewModel creates this lazily on first access. buildEpoxyController reads it, so
     * building the controller also creates the view model.
     */
    internal val addAttendeeViewModel: AddAttendeeViewModel by fragmentViewModel()

    lateinit var binding: FragmentAddAttendeeBinding
    internal var adapter: AttendeeAdapter? = null
    internal var layoutManager: LinearLayoutManager? = null
    internal var layoutHeight = 0
    /**
     * A model build whose state has a currentSearchKey different from this value adds no rows, so
     * results for another keyword are not drawn.
     */
    internal var searchKeyword = ""
    /**
     * Invoked with resultList when confirm is clicked in RefreshSelectionRunnable. If it is null,
     * the call is skipped and the dialog still dismisses.
     */
    var onSelectionConfirmed: ((ArrayList<AttendeeOutputItem>) -> Unit)? = null

    /**
     * Pre-picked attendees read from the arguments in onCreateView. onViewCreated copies their ids
     * into selectedIds as strings.
     */
    internal var selectedList: ArrayList<AttendeeInputItem>? = null
    @JvmField
    var contactSelectedCount = 0
    @JvmField
    var groupSelectedCount = 0

    /**
     * Built once, on first use, which is the onRestoreInstanceState call in onCreate. Because it
     * is tied to the fragment instance, the same controller serves every view this fragment
     * creates.
     */
    private val epoxyControllerLazy = lazy { buildEpoxyController() }
    private val epoxyController: MavericksEpoxyController
        get() {
            val result = PatchProxy.proxy(arrayOf(), this, null, false, 2145)
            if (result.isSupported) {
                return result.result as MavericksEpoxyController
            }
            // The lazy is read only when PatchProxy.proxy does not supply a controller.
            return epoxyControllerLazy.value
        }

    /**
     * Builds a BaseEpoxyController whose lambda turns the current state into rows. The fragment
     * and view model are held weakly, so the lambda adds nothing once either is gone, while the
     * fragment has no view, or while it is being removed.
     */
    private fun buildEpoxyController(): MavericksEpoxyController {
        val result = PatchProxy.proxy(arrayOf(), this, null, false, 2183)
        if (result.isSupported) {
            return result.result as MavericksEpoxyController
        }
        val fragment = this
        val viewModel = addAttendeeViewModel
        val weakFragment = WeakReference(fragment)
        val weakViewModel = WeakReference(viewModel)

        return BaseEpoxyController { epoxy ->
            if (PatchProxy.proxy(arrayOf(epoxy), this, null, false, 2111).isSupported) return@BaseEpoxyController
            val f = weakFragment.get() ?: return@BaseEpoxyController
            if (f.view == null || f.isRemoving) return@BaseEpoxyController
            val vm = weakViewModel.get() ?: return@BaseEpoxyController
            // AddAttendeeStateIdentity returns the state unchanged, so vs is the view model's
            // current state, cast to AddAttendeeState.
            val vs = withState(vm, AddAttendeeStateIdentity) as AddAttendeeState
            if (vs.currentSearchKey != searchKeyword) return@BaseEpoxyController
            // Loading posts HideAllRunnable and then ShowLoadingRunnable, and adds no rows, so the
            // list stays empty while a request runs. Success draws rows, Uninitialized only
            // redraws the selection, and Fail picks between the error and empty views.
            when (vs.attendeeReq) {
                is Loading -> {
                    hideAll()
                    showLoading()
                }
                is Success -> {
                    postContactListUpdate(this@AddAttendeeFragment)
                    MainThreadExecutor.post(ShowListRunnable(this@AddAttendeeFragment))
                    // The list shows with the picked-chips strip and confirm redrawn for the picks so far.
                    refreshSelectionDisplay()

                    // Rows are added in matchItemList order. Null items, and items whose
                    // searchType is neither Contacts nor Group, get no row.
                    val matchItemList = vs.matchItemList
                    if (!matchItemList.isNullOrEmpty()) {
                        for (item in matchItemList) {
                            if (item == null) continue
                            if (item.searchType == SearchType.Contacts.value) {

                                // 2 = pre-selected and locked, 1 = picked in this dialog,
                                // 0 = not picked.
                                val pickedState = when {
                                    // This case is checked first, so a locked id shows 2 whatever
                                    // the pick maps hold.
                                    selectedIds.contains(item.iD) -> 2
                                    selectedIdToIconUrl.containsKey(item.iD) -> 1
                                    else -> 0
                                }
                                val contactModel = AttendeeContactItemViewModel()
                                // The item ID becomes the Epoxy model id, which lets Epoxy match a
                                // row with its earlier version across rebuilds.
                                contactModel.id(item.iD)
                                contactModel.name(item.title)
                                contactModel.contactAvatar(item.iconURL)
                                contactModel.contactJobs(item.content)
                                contactModel.picked(pickedState)
                                // The click re-reads the maps instead of using pickedState,
                                // because pickedState is fixed when the row is built.
                                contactModel.buttonClick { _: View ->
                                    hideKeyboardAndClearFocus(this@AddAttendeeFragment)
                                    // Taps on locked ids are ignored, so those ids are never
                                    // added, removed or counted here.
                                    if (!selectedIds.contains(item.iD)) {
                                        if (selectedIdToIconUrl.containsKey(item.iD)) {
                                            // Both maps and the counter change together. For
                                            // example, with two contacts picked, tapping one of
                                            // them drops contactSelectedCount to 1, and the
                                            // rebuild redraws that row with state 0.
                                            selectedIdToIconUrl.remove(item.iD)
                                            selectedMatchResults.remove(item.iD)
                                            contactSelectedCount -= 1
                                            // The chip strip is not redrawn here directly. When
                                            // the state is still Success, the requested rebuild
                                            // re-enters that branch, which calls
                                            // refreshSelectionDisplay.
                                            bindingOf(this@AddAttendeeFragment).recyclerView.requestModelBuild()
                                        } else {
                                            // The icon URL may be null; the pick still counts, but
                                            // RefreshSelectionRunnable draws no chip for it.
                                            selectedIdToIconUrl[item.iD] = item.iconURL
                                            // type 0 marks a contact in the output, and group rows
                                            // use type 1. toLong throws NumberFormatException if
                                            // iD is not a number.
                                            selectedMatchResults[item.iD] = AttendeeOutputItem(
                                                item.iD.toLong(),
                                                type = 0,
                                                iconUrl = item.iconURL,
                                                name = item.title
                                            )
                                            contactSelectedCount += 1
                                            bindingOf(this@AddAttendeeFragment).recyclerView.requestModelBuild()
                                        }
                                        // This runs after either branch, so the count update
                                        // follows every toggle of an unlocked row.
                                        postSelectionChanged(this@AddAttendeeFragment)
                                    }
                                }
                                epoxy.add(contactModel)
                            } else if (item.searchType == SearchType.Group.value) {
                                // Mirrors the contact branch, except that group rows have no job
                                // text and picks count toward groupSelectedCount.
                                val pickedState = when {
                                    selectedIds.contains(item.iD) -> 2
                                    selectedIdToIconUrl.containsKey(item.iD) -> 1
                                    else -> 0
                                }
                                val groupModel = AttendeeGroupItemEpoxyModel()
                                groupModel.id(item.iD)
                                groupModel.setName(item.title)
                                groupModel.setGroupAvatar(item.iconURL)
                                groupModel.setPicked(pickedState)
                                groupModel.setButtonClick { _: View ->
                                    hideKeyboardAndClearFocus(this@AddAttendeeFragment)
                                    if (!selectedIds.contains(item.iD)) {
                                        if (selectedIdToIconUrl.containsKey(item.iD)) {
                                            selectedIdToIconUrl.remove(item.iD)
                                            selectedMatchResults.remove(item.iD)
                                            groupSelectedCount -= 1
                                            bindingOf(this@AddAttendeeFragment).recyclerView.requestModelBuild()
                                        } else {
                                            selectedIdToIconUrl[item.iD] = item.iconURL
                                            selectedMatchResults[item.iD] = AttendeeOutputItem(
                                                item.iD.toLong(),
                                                type = 1,
                                                iconUrl = item.iconURL,
                                                name = item.title
                                            )
                                            groupSelectedCount += 1
                                            bindingOf(this@AddAttendeeFragment).recyclerView.requestModelBuild()
                                        }
                                        postSelectionChanged(this@AddAttendeeFragment)
                                    }
                                }
                                epoxy.add(groupModel)
                            }
                        }
                    } else {
                        postErrorState(this@AddAttendeeFragment)
                    }
                }
                is Uninitialized -> {
                    postContactListUpdate(this@AddAttendeeFragment)
                    // Before any search result arrives, no rows are built, but the chips and
                    // confirm are still redrawn from the current picks.
                    refreshSelectionDisplay()
                }
                is Fail -> {
                    postContactListUpdate(this@AddAttendeeFragment)
                    // Only a failure whose message equals exactly this text posts
                    // ShowErrorRunnable. Any other message, including null, posts the empty view.
                    if ((vs.attendeeReq as Fail).error.message == "网络异常") {
                        showError()
                    } else {
                        postErrorState(this@AddAttendeeFragment)
                    }
                }
                else -> {
                    // Any other request status only posts HideLoadingRunnable and adds no rows.
                    postContactListUpdate(this@AddAttendeeFragment)
                }
            }
        }
    }

    private val epoxyVisibilityTracker by lazy { EpoxyVisibilityTracker() }

    /**
     * An insertion-ordered map from picked ID to icon URL, with null values allowed. Its keys are
     * the current picks, and its order is the chip order in RefreshSelectionRunnable.
     */
    internal val selectedIdToIconUrl = LinkedHashMap<String, String?>()
    /**
     * Holds the same keys as selectedIdToIconUrl, added and removed in step with it. Its values
     * become resultList on confirm.
     */
    internal val selectedMatchResults = LinkedHashMap<String, AttendeeOutputItem>()
    internal val resultList = ArrayList<AttendeeOutputItem>()
    /**
     * Holds the locked IDs from selectedList. Rows for these IDs show state 2 and ignore taps.
     */
    internal var selectedIds = HashSet<String>()

    /**
     * Confirm's text color when nothing is picked; defaultColor is used once something is picked.
     */
    internal val highlightColor: Int = getColor(R.color.ecp_common_primary_3)
    internal val defaultColor: Int = getColor(R.color.primary_7)

    override val mvrxViewId: String
        get() {
            val result = PatchProxy.proxy(arrayOf(), this, null, false, 2149)
            if (result.isSupported) {
                return result.result as String
            }
            // Without a proxy result, MavericksView's default view id applies; the same holds for
            // subscriptionLifecycleOwner below.
            return super<MavericksView>.mvrxViewId
        }

    override val subscriptionLifecycleOwner: LifecycleOwner
        get() {
            val result = PatchProxy.proxy(arrayOf(), this, null, false, 2164)
            if (result.isSupported) {
                return result.result as LifecycleOwner
            }
            return super<MavericksView>.subscriptionLifecycleOwner
        }

    /**
     * Mavericks calls this when the state changes. The model build it requests runs the
     * BaseEpoxyController lambda.
     */
    override fun invalidate() {
        if (!PatchProxy.proxy(arrayOf(), this, null, false, 2166).isSupported) {
            binding.recyclerView.requestModelBuild()
        }
    }

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, null, false, 2128).isSupported) {
            return
        }
        super.onCreate(savedInstanceState)
        // The controller restores its saved state before any view exists; onSaveInstanceState
        // stores that state.
        epoxyController.onRestoreInstanceState(savedInstanceState)
        // The layout manager lives as long as the fragment and is attached to chooseList in
        // onViewCreated. HORIZONTAL lays the chips out in a single row.
        layoutManager = LinearLayoutManager(activity)
        layoutManager?.orientation = LinearLayoutManager.HORIZONTAL
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val result = PatchProxy.proxy(
            arrayOf(inflater, container, savedInstanceState),
            this,
            null,
            false,
            2171
        )
        if (result.isSupported) {
            return result.result as View
        }
        // Read before the binding is inflated. A missing argument leaves selectedList null, so no
        // ID is locked.
        selectedList =
            arguments?.getSerializable("selectedList") as ArrayList<AttendeeInputItem>?

        binding = FragmentAddAttendeeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        if (!PatchProxy.proxy(arrayOf(), this, null, false, 2160).isSupported) {
            // Stops a queued model build from running once this view is gone.
            epoxyController.cancelPendingModelBuild()
            super.onDestroyView()
        }
    }

    internal fun refreshSelectionDisplay() {
        if (!PatchProxy.proxy(arrayOf(), this, null, false, 2140).isSupported) {
            // Called from onViewCreated and from the Success and Uninitialized branches of the
            // model build.
            MainThreadExecutor.post(RefreshSelectionRunnable(this))
        }
    }

    private fun hideAll() {
        if (!PatchProxy.proxy(arrayOf(), this, null, false, 2162).isSupported) {
            // The Loading branch calls this and then showLoading, so HideAllRunnable is posted
            // before ShowLoadingRunnable.
            MainThreadExecutor.post(HideAllRunnable(this))
        }
    }

    private fun showLoading() {
        if (!PatchProxy.proxy(arrayOf(), this, null, false, 2157).isSupported) {
            MainThreadExecutor.post(ShowLoadingRunnable(this))
        }
    }

    private fun showError() {
        if (!PatchProxy.proxy(arrayOf(), this, null, false, 2147).isSupported) {
            MainThreadExecutor.post(ShowErrorRunnable(this))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        if (!PatchProxy.proxy(arrayOf(outState), this, null, false, 2178).isSupported) {
            super.onSaveInstanceState(outState)
            // Pairs with the onRestoreInstanceState call in onCreate.
            epoxyController.onSaveInstanceState(outState)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(view, savedInstanceState), this, null, false, 2151).isSupported) {
            return
        }
        super.onViewCreated(view, savedInstanceState)
        // The picker fills the screen, so the confirm bar at its bottom is on it.
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        // From here on, the model build requested by invalidate runs this controller.
        binding.recyclerView?.setController(epoxyController)

        if (!PatchProxy.proxy(arrayOf(), this, null, false, 2161).isSupported) {
            // AttendeeSearchWatcher receives this fragment and is notified of each text change in
            // the search field.
            binding.searchEditText.addTextChangedListener(AttendeeSearchWatcher(this))

            UiUtils.setDebouncedClick(binding.clearText, onClick = {
                if (!PatchProxy.proxy(arrayOf(), this, null, false, 2122).isSupported) {
                    // setText also fires the field's TextWatcher callbacks, so clearing the field
                    // reaches AttendeeSearchWatcher too.
                    binding.searchEditText.setText("")
                    binding.clearText.visibility = View.INVISIBLE
                }
            })

            UiUtils.setDebouncedClick(binding.cancelButton, onClick = {
                if (!PatchProxy.proxy(arrayOf(), this, null, false, 2123).isSupported) {
                    dismiss()
                }
            })

            UiUtils.setDebouncedClick(binding.errorNetworkButton, onClick = {
                if (!PatchProxy.proxy(arrayOf(), this, null, false, 2124).isSupported) {
                    // searchKeyword is set before the fetch, so the model build checks incoming
                    // state against this keyword.
                    searchKeyword = binding.searchEditText.text.toString()
                    addAttendeeViewModel.fetchAttendeeList(searchKeyword)
                }
            })


            // This runs on each view creation. selectedIds is a set, so an id repeated in the list
            // is kept once. Ids are stored as strings to match item.iD.
            selectedList?.forEach {
                selectedIds.add(it.id.toString())
            }

            if (!PatchProxy.proxy(arrayOf(), this, null, false, 2142).isSupported) {
                binding.root.setOnTouchListener(HideOnTouchListener(this))
                binding.chooseList.setOnTouchListener(ChooseListHideOnTouchListener(this))
                binding.recyclerView.setOnTouchListener(RecyclerViewHideOnTouchListener(this))
            }

            // The adapter survives view recreation, so chips picked earlier are kept; only the
            // first view creation makes a new adapter.
            if (adapter == null) {
                 adapter = AttendeeAdapter()
            }
            binding.chooseList.layoutManager = layoutManager
            binding.chooseList.adapter = adapter
            binding.chooseList.isNestedScrollingEnabled = false
            binding.recyclerView.isNestedScrollingEnabled = false

            // Draws the strip and confirm once before any state arrives. With no picks yet, this
            // hides the strip and removes confirm's listener.
            refreshSelectionDisplay()
            // The refresh layout only loads more: pull-to-refresh is off, and it starts marked as
            // having no more data.
            binding.refreshLayout.setEnableRefresh(false)
            binding.refreshLayout.setNoMoreData(true)
            binding.refreshLayout.setOnLoadMoreListener(LoadMoreListener(this))

        }

        // KeyboardLayoutListener is told of every global layout pass of the root, such as when the
        // keyboard opens or closes.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(
            KeyboardLayoutListener(this)
        )
    }
}
