/*
 * Fills an Epoxy controller with the models of a class-management detail sub-fragment, chosen by
 * the sub-state's listStatus. invoke resolves the fragment and view model from weak references and
 * reads the sub-state through a_2.s1 with ClassManagementStateSelector. It then adds one of these:
 * an empty page, loading and list items, an error page with retry, or the list followed by at most
 * one footer. Retries are handed to ErrorPageRefreshAction and LoadMoreFailRetryAction, and both
 * call back into the fragment's fetchClassManagementTask.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import app.classmanagement.SubFragmentErrorRetryCallback
import app.shared.core.feature.classmanagement.impl.detail.state.ClassManagementDetailSubState
import app.epoxy.CommonEmptyViewModel
import app.shared.core.feature.ui.empty.CommonEmptyViewModelBuilder
import app.ui.model.LoadMoreViewModel
import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.MavericksViewModel
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.edu.mvrx.ext.ui.mvrx.core.ExMavericksBaseFragment
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.classmanagement.impl.epoxy.list.ClassManagementStateSelector
import com.zalvolia.android.ecp.ui.extension.getString
import com.zalvolia.android.ecp.ui.modelview.LoadMoreView
import app.alliance.a_2
import g.a.c.p0
import java.lang.ref.WeakReference

/**
 * Holds the fragment and view model only weakly, so a controller that outlives the screen does not
 * keep them reachable; invoke does nothing once either has been collected.
 */
class ClassManagementControllerBuilder(
    private val weakFragment: WeakReference<ExMavericksBaseFragment>,
    private val weakViewModel: WeakReference<MavericksViewModel<*>>
) : (EpoxyController) -> Unit {
    companion object {
        @JvmField
        var changeQuickRedirect: com.bytedance.hotfix.base.ChangeQuickRedirect? = null
    }

    override fun invoke(controller: EpoxyController) {
        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(
                controller
            ), this, changeQuickRedirect, false, 3832
        )
        // When PatchProxy reports the call supported, no models are added at all.
        if (proxy.isSupported) {
            return
        }
        val baseFragment = weakFragment.get() ?: return
        val viewModelReference = weakViewModel
        // Nothing is built for a fragment whose view is gone or that is being removed.
        if (baseFragment.view == null || baseFragment.isRemoving) {
            return
        }
        val viewModel = viewModelReference.get() ?: return
        //获取子Fragment的State数据并不对取其中的部分进行订阅
        val state = a_2.s1(viewModel, ClassManagementStateSelector) as ClassManagementDetailSubState
        // A fresh weak reference is handed to the error-page retry, so that click listener does
        // not hold the fragment strongly.
        val fragmentReference = WeakReference(baseFragment)
        // Only a ClassManagementDetailSubFragment gets models; any other fragment type leaves the
        // controller empty.
        if (baseFragment is ClassManagementDetailSubFragment) {
            LogDelegator.i(
                "ClassManagementDetailSubFragment",
                "$baseFragment.epoxyController: 330 $state"
            )
            // Example: listStatus 0 adds only the empty page and 6 only the error page. Status 3
            // adds loading and/or list items, and any other value, such as 4 or 7, adds the list
            // plus at most one footer.
            when (state.listStatus) {
                0 -> {
                    // Two PatchProxy checks are made, first with the fragment as an argument and
                    // no receiver, then with the fragment as receiver. The default empty page is
                    // built only when neither check reports the call supported; if the first does,
                    // the second is not evaluated.
                    if (!PatchProxy.proxy(
                            arrayOf<Any?>(baseFragment, controller), null, null, true, 3898
                        ).isSupported && !PatchProxy.proxy(
                            arrayOf<Any?>(controller), baseFragment, null, false, 3897
                        ).isSupported
                    ) {
                        val emptyModel = CommonEmptyViewModel()
                        (emptyModel as CommonEmptyViewModelBuilder).id(R.id.ecp_common_ui_empty_page)
                        emptyModel.text(R.string.ecp_class_management_impl_detail_text_no_data)
                        emptyModel.icon(R.drawable.ecp_common_ui_ic_no_task)
                        controller.add(emptyModel)
                    }
                }
                3 -> {
                    // showRefreshing is a nullable Boolean: true adds only the loading item and
                    // false only the list. null adds both, with the loading item first.
                    when (state.showRefreshing) {
                        true -> {
                            with(baseFragment) {
                                addLoadingItem(controller)
                            }
                        }
                        false -> {
                            with(baseFragment) {
                                buildClassList(controller, state)
                            }
                        }
                        null -> {
                            with(baseFragment) {
                                addLoadingItem(controller)
                                buildClassList(controller, state)
                            }
                        }
                    }
                }
                6 -> {
                    // The refresh action keeps only the weak fragment reference and, on click,
                    // asks the fragment for a non-manual fetch.
                    val refresh = ErrorPageRefreshAction(fragmentReference)
                    if (!PatchProxy.proxy(
                            arrayOf<Any?>(baseFragment, controller, refresh), null, null, true, 3902
                        ).isSupported && !PatchProxy.proxy(
                            arrayOf<Any?>(controller, refresh), baseFragment, null, false, 3899
                        ).isSupported
                    ) {
                        val errorModel = CommonEmptyViewModel()
                        (errorModel as CommonEmptyViewModelBuilder).id(R.id.ecp_common_ui_error_page)
                        errorModel.text(R.string.ui_empty_net_error)
                        errorModel.icon(R.drawable.ecp_common_ui_ic_load_fail)
                        // SubFragmentErrorRetryCallback wraps the refresh action as the error
                        // page's click listener.
                        errorModel.clickListener(SubFragmentErrorRetryCallback(refresh))
                        controller.add(errorModel)
                    }
                }
                else -> {
                    // The list is built before the PatchProxy checks, so it is still added when
                    // the proxy takes over the footer part.
                    with(baseFragment) {
                        buildClassList(controller, state)
                    }
                    if (!PatchProxy.proxy(
                            arrayOf<Any?>(baseFragment, controller, state), null, null, true, 3908
                        ).isSupported && !PatchProxy.proxy(
                            arrayOf<Any?>(controller, state), baseFragment, null, false, 3904
                        ).isSupported
                    ) {
                        // Footer rules are tried in order, and only the first match is added. For
                        // example, listStatus 7 with noMoreData true still gets the failure item,
                        // not the bottom item.
                        if (7 == state.listStatus) {
                            // The retry action receives the controller weakly and the fragment
                            // strongly.
                            val weakController = WeakReference(controller)
                            val loadMoreModel = LoadMoreViewModel()
                            loadMoreModel.id(R.id.ecp_common_ui_load_more_fail_item)
                            loadMoreModel.itemState(LoadMoreView.ItemState(3))
                            loadMoreModel.onRetry(LoadMoreFailRetryAction(weakController, baseFragment))
                            controller.add(loadMoreModel)
                        } else if (state.noMoreData) {
                            // Added only when noMoreData is set and the status is not 7.
                            val bottomModel = LoadMoreViewModel()
                            bottomModel.id(R.id.ecp_common_ui_bottom_item)
                            bottomModel.itemState(
                                LoadMoreView.ItemState(
                                    2,
                                    getString(R.string.ecp_class_management_impl_class_bottom_text),
                                    false
                                )
                            )
                            controller.add(bottomModel)
                        } else if (!state.skipLoadMore &&
                            !baseFragment.subViewModel().isAllLoaded(state.currentCount, state.totalCount) &&
                            state.listStatus == 4
                        ) {
                            // Reached when load-more is not skipped, the sub view model's
                            // isAllLoaded returns false for currentCount and totalCount, and
                            // listStatus is exactly 4. For example, status 4 with skipLoadMore
                            // true falls through to the fetchRequest check.
                            val loadingModel = LoadMoreViewModel()
                            loadingModel.id(R.id.ecp_common_ui_load_more_item)
                            loadingModel.itemState(LoadMoreView.ItemState(1))
                            controller.add(loadingModel)
                        } else if (state.fetchRequest is p0) {
                            // Adds the same loading item, with the same id, when fetchRequest is
                            // of type p0, whatever the status; only one of the two loading
                            // branches runs.
                            val loadingModel = LoadMoreViewModel()
                            loadingModel.id(R.id.ecp_common_ui_load_more_item)
                            loadingModel.itemState(LoadMoreView.ItemState(1))
                            controller.add(loadingModel)
                        }
                    }
                }
            }
        }
    }
}
