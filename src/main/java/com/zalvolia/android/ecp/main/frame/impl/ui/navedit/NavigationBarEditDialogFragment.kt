/*
 * A bottom-sheet dialog lets the user arrange navigation items in a four-column grid and save the
 * arrangement to the user config. NavigationBarEditViewModel holds the item list, one-off UI
 * events and the loading state as flows. The fragment renders those flows and sends the complete
 * action back through them. Each list from navDataFlow is diffed into the RecyclerView, while
 * touch handling and span sizes go to helpers that receive this fragment. Pressing complete while
 * editing builds an UpdateUserConfigReq from the current list, and NavConfigUpdateCallback handles
 * the reply. An EmptyEvent closes the dialog and a ShowToastEvent shows a toast.
 */
package com.zalvolia.android.ecp.main.frame.impl.ui.navedit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import com.base.quality.ext.recordQualityScene
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.edu.quality.api.QualityStatDelegator
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.im.api.IMApi
import app.navigation.model.ModelNavItem
import app.navigation.model.NavigationDiffCallback
import app.ui.binding2.DialogEditNavigationBarBinding
import com.zalvolia.android.ecp.main.frame.impl.tracker.MainFrameTracker
import com.zalvolia.android.ecp.main.frame.impl.tracker.MainFrameTracker.MainTabBarScene
import com.zalvolia.android.ecp.main.frame.impl.viewmodel.MainViewModel
import app.frame.viewmodel.creategroup.NavConfigUpdateCallback
import com.zalvolia.android.ecp.main.frame.impl.viewmodel.NavigationBarEditViewModel
import app.frame.viewmodel.creategroup.UiEvent
import com.zalvolia.android.ecp.model.SideBarConfig
import com.zalvolia.android.ecp.model.UpdateUserConfigReq
import com.zalvolia.android.ecp.model.UserConfig
import com.zalvolia.android.ecp.ui.dialog.RoundTopBottomSheetDialogFragment
import com.zalvolia.android.ecp.ui.toast.CenterToast
import app.dialog.LoadingDialog
import app.animation.setDebouncedClick
import app.main.frame.tabs.navedit.NavEditDragCallback
import app.main.frame.tabs.navedit.NavEditShowListener
import app.main.frame.tabs.navedit.NavEditSpanSizeLookup
import app.main.frame.tabs.navedit.RoleListAdapter
import app.main.frame.tabs.navedit.TitleItemDecoration
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class NavigationBarEditDialogFragment : RoundTopBottomSheetDialogFragment() {

    companion object {
        const val NO_FLAGS = 0

        /**
         * Gives code outside the class access to the private view model.
         */
        fun getViewModelOf(fragment: NavigationBarEditDialogFragment): NavigationBarEditViewModel =
            fragment.viewModel
    }

    private var binding: DialogEditNavigationBarBinding? = null
    private val mainViewModel by activityViewModels<MainViewModel>()
    /**
     * The view model is created by reflection, passing the activity-scoped MainViewModel as its
     * only constructor argument. If no constructor taking a MainViewModel exists, getConstructor
     * throws NoSuchMethodException.
     */
    private val viewModel by viewModels<NavigationBarEditViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return modelClass.getConstructor(MainViewModel::class.java).newInstance(mainViewModel) as T
            }
        }
    }
    /**
     * Assigned in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: RoleListAdapter
    private var loadingDialog: LoadingDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogEditNavigationBarBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding keeps the destroyed view from being held. Cancelling the loading
        // dialog stops it from outliving the view it was shown over.
        binding = null
        loadingDialog?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.dialog?.setOnShowListener(NavEditShowListener)

        binding!!.cancel.setDebouncedClick {
            dismissAllowingStateLoss()
        }

        binding!!.complete.setDebouncedClick {
            val vm = viewModel
            // Taps are ignored unless the view model reports editing mode.
            if (vm.editing) {
                QualityStatDelegator.recordQualityScene(MainFrameTracker.getMainTabBarTracker(MainTabBarScene.EditTabs))
                // showLoading feeds loadingStateFlow, which shows the loading dialog while the
                // update request is pending.
                val mask = com.zalvolia.android.ecp.ui.extension.getString(R.string.navigation_edit_loading_tip)
                vm.showLoading(mask)
                val sideBarConfig = SideBarConfig()
                // Items titled "main_type" become the main side bar list, in their current grid
                // order, so the saved order matches what the user arranged.
                sideBarConfig.sideBarList = vm.navDataFlow.value
                    .filter { it is ModelNavItem && it.title == "main_type" }
                    .map {
                        (it as ModelNavItem).model.sideBar
                    }

                // Items the IM helper classifies as more-type go into the additional list. The
                // cast assumes each of them is a ModelNavItem.
                sideBarConfig.additionalSideBarList = vm.navDataFlow.value
                    .filter { IMApi.IMApiHelper.isMoreTypeItem(it) }
                    .map {
                        (it as ModelNavItem).model.sideBar
                    }

                val userConfig = UserConfig()
                userConfig.sideBarConfig = sideBarConfig

                val req = UpdateUserConfigReq()
                req.userConfig = userConfig
                LogDelegator.i("NavigationBarEditViewModel", "updateUserConfigAsync")
                // The callback receives both the built config and the view model, so the reply can
                // be applied back through the view model's flows.
                IMApi.IMApiHelper.updateUserConfig(req, NavConfigUpdateCallback(userConfig, vm))
            }
        }
        // The grid has four columns, and NavEditSpanSizeLookup decides how many columns each item
        // spans.
        val layoutManager = GridLayoutManager(requireContext(), 4)

        adapter = RoleListAdapter()
        layoutManager.spanSizeLookup = NavEditSpanSizeLookup(this, layoutManager)

        binding!!.recyclerView.also {
            it.layoutManager = layoutManager
            it.adapter = adapter

            it.addItemDecoration(TitleItemDecoration(adapter))

            val itemTouchHelper = ItemTouchHelper(NavEditDragCallback(this))
            itemTouchHelper.attachToRecyclerView(it)
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.navDataFlow.collect { list ->
                    val diffCallback = NavigationDiffCallback(adapter.items, list)
                    adapter.items = list
                    // Passing true for detectMoves makes reordered items animate as moves rather
                    // than as a removal plus an insertion. The diff runs on the main thread.
                    val diffResult = DiffUtil.calculateDiff(diffCallback, true)
                    diffResult.dispatchUpdatesTo(adapter)
                }
            }
        }

        // launchWhenStarted suspends this collector while the fragment is below STARTED rather
        // than cancelling it, so events emitted meanwhile wait until it resumes.
        lifecycleScope.launchWhenStarted {
            viewModel.events.collect {
                if (it is UiEvent.ShowToastEvent) {
                    CenterToast.showTopToast(it.text)
                }
                if (it is UiEvent.EmptyEvent) {
                    dismissAllowingStateLoss()
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.loadingStateFlow.collect { mask ->
                    if (mask.show) {
                        // A single LoadingDialog is created lazily and reused for later loading
                        // states.
                        if (loadingDialog == null) loadingDialog = LoadingDialog(requireContext())
                        loadingDialog?.also {
                            it.setTipText(mask.text)
                            it.show()
                        }
                    } else {
                        // hide keeps the instance so the next loading state can show it again;
                        // onDestroyView cancels it.
                        loadingDialog?.hide()
                    }
                }
            }
        }
    }
}
