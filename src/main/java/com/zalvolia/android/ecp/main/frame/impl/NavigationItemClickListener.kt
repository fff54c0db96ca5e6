/*
 * Routes taps on bottom navigation items. A visitor who taps anything other than the homepage is
 * sent to login instead. The more item opens a manage dialog that is created once and kept on the
 * activity. Any other item goes to the view model's onNavigationSelected.
 */
package com.zalvolia.android.ecp.main.frame.impl

import android.view.View
import home.tabs.LayoutFragment
import app.navigation.model.isMoreId
import com.zalvolia.android.ecp.account.api.LaunchLoginDelegator
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.main.frame.impl.ui.MoreManageDialogFragment
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate

class NavigationItemClickListener(
    private val activity: MainActivity
) : Function2<String, View, Unit> {
    override fun invoke(itemId: String, view: View) {
        if (UserInfoDelegate.isVisitor() && itemId != "homepage") {
            LaunchLoginDelegator.launchLogin(activity)
            return
        }

        if (isMoreId(itemId)) {
            val alias = MainActivity.DEFAULT_TAB_INDEX
            // 弹窗只创建一次, 之后复用
            if (activity.moreManageDialog == null) {
                activity.moreManageDialog = MoreManageDialogFragment().apply {
                    // The dismiss callback gets both the dialog and the activity.
                    dismissCallback = MainActivityMoreManageLambda(this, this@NavigationItemClickListener.activity)
                }
            }
            activity.moreManageDialog?.show(activity.supportFragmentManager, "")
        } else {
            // Tapping the tab that is already initialTab refreshes its page before the selection
            // is passed on.
            if (activity.initialTab == itemId) {
                // 获取当前Fragment
                val index = IMApi.IMApiHelper.indexOfName(MainActivity.mainViewModelOf(activity).navigationBarData.value.navigationBarModelList, activity.initialTab)
                val fragment = activity.mainViewPagerAdapter.fragmentCache[index]
                // 是 LayoutFragment 时调用一下刷新方法
                (fragment as? LayoutFragment)?.onRefresh()
            }

            // key use navigation bar id
            MainActivity.mainViewModelOf(activity).onNavigationSelected(itemId)
        }
    }
}
