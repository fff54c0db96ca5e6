/*
 * Shows a list of apps that the user can add to or remove from their common-app set, filtered by a
 * category id read from the fragment arguments. Each resume asks AddCommonAppViewModel for apps.
 * The Epoxy controller is rebuilt from the view model's state and renders an empty page, a loading
 * row, an error page with retry, or the app rows with an end footer. Tapping a row toggles the app
 * in CommonAppCacheDelegate and, when that write succeeds, passes the row's new used status to the
 * view model. Further pages come from the controller's preload hook, which calls loadApps with
 * true only while the fragment is resumed and the state reports more pages.
 */
package com.zalvolia.android.ecp.home.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.edu.mvrx.ext.ui.mvrx.core.MavericksEpoxyController
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.home.epoxy.CommonAppEpoxyController
import com.zalvolia.android.ecp.home.viewModel.AddCommonAppViewModel
import com.zalvolia.android.ecp.home.viewModel.commonapp.CommonAppCacheDelegate
import com.zalvolia.android.ecp.model.ApplicationInfo
import com.zalvolia.android.ecp.model.ApplicationSource
import com.zalvolia.android.ecp.model.OpenCoreAppInfo
import com.zalvolia.android.ecp.model.OpenCoreAppUsedStatus
import com.zalvolia.android.ecp.ui.extension.getString as getStringRes
import com.zalvolia.android.ecp.ui.modelview.LoadMoreView
import com.zalvolia.android.ecp.ui.toast.CenterToast
import com.zalvolia.android.ecp.ui.widget.EmptyStatus
import com.zalvolia.android.ecp.ui.widget.LoadingButton
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate
import app.ui.base.BaseContentFragment
import app.home.commonapps.AddCommonAppItemViewModel
import app.home.commonapps.AppItemClickCallback
import app.home.listeners.ErrorViewRetryBinder
import app.tab.listener.m.b.AddCommonAppState
import app.epoxy.CommonEmptyViewModel
import app.ui.model.LoadMoreViewModel
import app.ui.model.LoadingViewModel
import app.main.common.core.ui.util.toLogString
import java.lang.ref.WeakReference

class CommonAppsFragment :
    BaseContentFragment(R.layout.fragment_common_apps) {

    /**
     * The key comes from this fragment's hashCode, so each fragment instance gets its own view
     * model instead of sharing one keyed by class.
     */
    private val addCommonAppViewModel: AddCommonAppViewModel by fragmentViewModel(keyFactory = {
        hashCode().toString()
    })
    /**
     * Set in onResume and cleared in onPause, so the preload check does not request pages while
     * the fragment is in the background.
     */
    private var isResumed = false
    /**
     * Stays null when the fragment has no arguments bundle. When a bundle exists without the key,
     * Bundle.getLong yields 0 rather than null.
     */
    private var appCategoryId: Long? = null

    override fun onResume() {
        super.onResume()
        isResumed = true
        // Every resume fetches with reload false, using the category stored in onViewCreated,
        // which runs before onResume.
        loadApps(false, appCategoryId)
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    private fun loadApps(reload: Boolean, appCategoryId: Long?) {
        addCommonAppViewModel.fetchAddCommonApp(reload, appCategoryId)
    }

    override fun createEpoxyController(): MavericksEpoxyController {
        val fragment = this
        val vm = addCommonAppViewModel
        // The build lambda reads the fragment and view model through weak references and adds no
        // models once the fragment's view is gone or the fragment is being removed.
        val fragmentRef = WeakReference(fragment)
        val vmRef = WeakReference(vm)
        val controller = CommonAppEpoxyController {
            val frag = fragmentRef.get()
            if (frag?.view == null || frag.isRemoving) return@CommonAppEpoxyController
            val viewModelRef = vmRef.get() ?: return@CommonAppEpoxyController
            // Reads the current state synchronously for this build pass.
            val state = withState(viewModelRef) { it }
            LogDelegator.i(
                TAG,
                "$this.epoxyController: 330 $state"
            )
            // 0: empty, 1: nothing to show, 3: loading, 6: error, otherwise: app list
            when (state.listStatus) {
                0 -> buildEmpty(this)
                1 -> {
                }
                3 -> buildLoading(this)
                6 -> {
                    // Retry repeats the same fetch that onResume makes.
                    val refresh = { fragment.loadApps(false, fragment.appCategoryId) }
                    buildError(this, refresh)
                }
                else -> buildAddCommonList(this, state)
            }
        }
        // Runs after every model build. Status 7 has no branch in the when above, so it falls to
        // the else branch: the list is still built, and this listener adds a toast on top.
        controller.addModelBuildListener {
            withState(fragment.addCommonAppViewModel) { state ->
                // 7 marks a network error
                if (7 == state.listStatus) {
                    CenterToast.showTopToast("请检查网络！")
                }
            }
        }
        return controller
    }

    private fun buildEmpty(controller: EpoxyController) {
        controller.add(CommonEmptyViewModel().apply {
            id(R.id.ecp_common_ui_error_page.toLong())
            setStatus(EmptyStatus.Status.STATUS_EMPTY)
        })
    }

    private fun buildLoading(controller: EpoxyController) {
        controller.add(LoadingViewModel().apply {
            id(R.id.ecp_common_ui_loading_item.toLong())
        })
    }

    private fun buildError(controller: EpoxyController, refresh: () -> Unit) {
        controller.add(CommonEmptyViewModel().apply {
            id(R.id.ecp_common_ui_error_page.toLong())
            setStatus(EmptyStatus.Status.STATUS_FAIL)
            setRetryListener(ErrorViewRetryBinder(refresh))
        })
    }

    private fun buildAddCommonList(controller: EpoxyController, state: AddCommonAppState) {
        // A null appInfoList adds no rows, though the end footer below can still be added.
        state.appInfoList?.forEachIndexed { index, info ->
            val onItemClick: (View, OpenCoreAppInfo) -> Unit = onItemClick@{ view, appInfo ->
                val applicationInfo =
                    CommonAppCacheDelegate.getApplicationInfoById(appInfo.appID)
                // apps added by an administrator can not be removed
                if (applicationInfo != null && applicationInfo.applicationSource == ApplicationSource.Administrator.value) {
                    CenterToast.showTopToast(
                        getStringRes(R.string.can_not_remove_recommend_app)
                    )
                    return@onItemClick
                }
                (view as? LoadingButton)?.showLoading()
                // The index is the row's position in appInfoList at build time, so the view model
                // can update that row's status.
                changeAppUsedStatus(index, appInfo)
            }
            controller.add(AddCommonAppItemViewModel().apply {
                LogDelegator.i(
                    "AddCommonAppItemView",
                    "buildAddCommonAppItemView: $index ${toLogString(info)}"
                )
                // Using appID as the Epoxy id keeps each row stable across rebuilds.
                id(info.appID)
                state(OpenCoreAppUsedStatus.findByValue(info.usedStatus))
                appInfo(info)
                clickListener(AppItemClickCallback(onItemClick, info))
            })
        }
        // The footer is added only when hasMore is false, marking the end of the results.
        if (!state.hasMore) {
            controller.add(LoadMoreViewModel().apply {
                id(R.id.ecp_common_ui_load_more_item.toLong())
                setLoadMoreListener(LoadMoreView.LoadMoreState(2, "已显示全部结果", false))
            })
        }
    }

    /**
     * queryId picks the direction. An app already in the cache is deleted and marked NotAdd.
     * Otherwise an ApplicationInfo is built from the row's id, name, icon and jump target,
     * inserted, and marked UserAdd. Both writes use the same group key and the current member.
     * When the cache call returns false, the status is left unchanged and nothing here clears the
     * loading button.
     */
    private fun changeAppUsedStatus(index: Int, info: OpenCoreAppInfo) {
        val viewModel = addCommonAppViewModel
        val memberInfo = UserInfoDelegate.currentMemberInfo()
        if (CommonAppCacheDelegate.queryId(info.appID)) {
            if (CommonAppCacheDelegate.delete(info.appID, "home_page_store_group", memberInfo)) {
                viewModel.changeLoadingStatus(index, OpenCoreAppUsedStatus.NotAdd)
            }
        } else {
            val applicationInfo = ApplicationInfo().apply {
                appID = info.appID
                appName = info.appName
                appIconURL = info.appIconURL
                jumpTarget = info.jumpTarget
            }
            if (CommonAppCacheDelegate.insert(applicationInfo, "home_page_store_group", memberInfo)) {
                viewModel.changeLoadingStatus(index, OpenCoreAppUsedStatus.UserAdd)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogDelegator.i(
            TAG,
            "$this onViewCreated: 53 "
        )
        appCategoryId = arguments?.getLong("app_category_id")
        initPageRecyclerView()
        (epoxyController as? CommonAppEpoxyController)?.apply {
            // The controller evaluates this predicate to decide whether to preload. It returns
            // true only when listStatus is 5, the last request ended in Success, the fragment is
            // resumed and more pages remain.
            enablePreLoad {
                withState(addCommonAppViewModel) {
                    val preLoad = it.listStatus == 5 &&
                            it.addCommonAppsReq is Success<*> &&
                            isResumed &&
                            it.hasMore
                    LogDelegator.i(
                        TAG,
                        "${this@CommonAppsFragment}.enablePreLoad 88: ${it.listStatus} , $preLoad $isResumed  ${it.hasMore}"
                    )
                    preLoad
                }
            }
            // Requests the next page with reload true, keeping the category filter.
            onLoadMoreListener = {
                LogDelegator.i(TAG, "${this@CommonAppsFragment}.onLoadMoreListener 96:")
                loadApps(true, appCategoryId)
            }
        }
    }

    private fun initPageRecyclerView() {
        view?.findViewById<EpoxyRecyclerView>(R.id.recyclerView)?.apply {
            // The adapter is kept when the view detaches, so onDestroyView has to clear it
            // explicitly.
            setRemoveAdapterWhenDetachedFromWindow(false)
            activity?.let {
                layoutManager = LinearLayoutManager(it)
            }
            // Attached here and detached in onDestroyView.
            epoxyVisibilityTracker.attach(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the tracker attached in initPageRecyclerView, then drops the adapter that was
        // kept on detach.
        view?.findViewById<EpoxyRecyclerView>(R.id.recyclerView)?.let {
            epoxyVisibilityTracker.detach(it)
            view?.findViewById<EpoxyRecyclerView>(R.id.recyclerView)
                ?.adapter = null
        }
    }

    companion object {
        private const val TAG = "CommonAppsFragment"
    }

}
