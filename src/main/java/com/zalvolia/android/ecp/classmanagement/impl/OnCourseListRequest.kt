/*
 * Drives the class detail fragment's loading and error overlays from the course list request and
 * the loaded class, and reports a page state to the view model. A non-null class takes priority:
 * both overlays are hidden and page state 0 is set, whatever the request holds. Without a class, a
 * failed request shows the error view with a retry listener and sets page state 1. Every other
 * request state hides the error view and shows loading.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.R
import app.classmanagement.state.ClassManagementDetailResp
import com.zalvolia.android.ecp.clazz.model.ManagementClass
import app.animation.setGone
import app.animation.setVisible
import app.classmanagement.WeakFragmentRetryClickListener
import com.zalvolia.android.ecp.ui.getScale
import com.zalvolia.android.ecp.ui.extension.getString as getResString
import com.zalvolia.android.ecp.ui.modelview.CommonLoadingView
import com.zalvolia.android.ecp.ui.widget.CommonEmptyView
import java.lang.ref.WeakReference

internal suspend fun ClassManagementDetailFragment.onCourseListRequest(
    courseListRequest: Async<ClassManagementDetailResp>,
    mc: ManagementClass?
){
    LogDelegator.i("ClassManagementDetailFragment", "courseListRequest 111: $courseListRequest $mc")
    if (mc != null) {
        view?.findViewById<CommonEmptyView>(R.id.errorView)?.setGone()
        view?.findViewById<CommonLoadingView>(R.id.loadingView)?.hideLoading()
        classManagementDetailViewModel.setPageState(0)
    } else {
        // This is reached only while no class is loaded, so a Success here still falls to the
        // loading branch.
        when (courseListRequest) {
            is Fail -> {
                // 错误外露
                view?.findViewById<CommonLoadingView>(R.id.loadingView)?.hideLoading()
                view?.findViewById<CommonEmptyView>(R.id.errorView)?.setVisible()
                // A weak reference lets the retry listener reach the fragment without keeping it
                // alive after the fragment is gone.
                val reference = WeakReference(this@onCourseListRequest)
                view?.findViewById<CommonEmptyView>(R.id.errorView)
                    ?.setEmptyText(getResString(R.string.ui_empty_net_error))
                view?.findViewById<CommonEmptyView>(R.id.errorView)
                    ?.setEmptyImage(R.drawable.ecp_common_ui_ic_load_fail)
                view?.findViewById<CommonEmptyView>(R.id.errorView)?.let { errorView ->
                    val scale = getScale()
                    // The image size in pixels is 160 density units times the UI scale, plus 0.5
                    // and truncated. With density 2 and scale 1 that is 320.5, which becomes 320.
                    errorView.setEmptyImageSize(
                        (AppConfigDelegate.getContext().resources.displayMetrics.density * 160 * scale + 0.5f).toInt()
                    )
                }
                view?.findViewById<CommonEmptyView>(R.id.errorView)
                    ?.setRetryListener(WeakFragmentRetryClickListener(reference))
                this@onCourseListRequest.classManagementDetailViewModel.setPageState(1)
            }
            else -> {
                this@onCourseListRequest.view?.findViewById<CommonEmptyView>(R.id.errorView)?.setGone()
                this@onCourseListRequest.view?.findViewById<CommonLoadingView>(R.id.loadingView)?.showLoading()
            }
        }
    }
}
