/*
 * Handles a popup's show, hide and dismiss events for one recommended app. Show adds the app to
 * the common-app cache and hide removes it, both under the home_page_store_group group for the
 * current member. Each change reports its outcome in a top toast. Before either change, the app is
 * looked up by ID in the cache. An administrator-sourced entry blocks the change and shows the
 * cannot-remove message instead.
 */
package app.home.listeners

import app.overlay.PopupOverlay
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.home.fragment.BaseChildFragment
import com.zalvolia.android.ecp.home.viewModel.commonapp.CommonAppCacheDelegate
import com.zalvolia.android.ecp.model.ApplicationInfo
import com.zalvolia.android.ecp.model.ApplicationSource
import com.zalvolia.android.ecp.ui.extension.getString
import com.zalvolia.android.ecp.ui.toast.CenterToast
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate

class RecommendAppActions(val appInfo: ApplicationInfo, val fragment: BaseChildFragment): PopupOverlay.PopupListener{
    override fun onShow() {
        val appInfoById =
            CommonAppCacheDelegate.getApplicationInfoById(appInfo.appID)
        // Apps pushed by an administrator cannot be changed by the user
        if (appInfoById != null && appInfoById.applicationSource == ApplicationSource.Administrator.value) {
            CenterToast.showTopToast(getString(R.string.can_not_remove_recommend_app))
        }else {
            // insert reports whether the app was stored, and each of the two outcomes shows its
            // own fixed message.
            if (fragment.viewModel.commonAppCache.insert(appInfo, "home_page_store_group", UserInfoDelegate.currentMemberInfo())) {
                CenterToast.showTopToast("\u6dfb\u52a0\u6210\u529f")
            } else {
                CenterToast.showTopToast("\u6dfb\u52a0\u5931\u8d25")
            }
        }
    }

    override fun onHide() {
        val appInfoById =
            CommonAppCacheDelegate.getApplicationInfoById(appInfo.appID)
        // Apps pushed by an administrator cannot be changed by the user
        if (appInfoById != null && appInfoById.applicationSource == ApplicationSource.Administrator.value) {
            CenterToast.showTopToast(getString(R.string.can_not_remove_recommend_app))
        }else{
            // delete is keyed by app ID alone, with the same group and member as the insert on
            // show.
            if (fragment.viewModel.commonAppCache.delete(appInfo.appID, "home_page_store_group", UserInfoDelegate.currentMemberInfo())) {
                CenterToast.showTopToast("\u53d6\u6d88\u6210\u529f")
            } else {
                CenterToast.showTopToast("\u53d6\u6d88\u5931\u8d25")
            }
        }

    }

    override fun onDismiss() {
        // Dismiss only sets the fragment's flag and leaves the cache unchanged.
        fragment.isDismissed = true
    }
}
