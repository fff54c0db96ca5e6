/*
 * Handles taps on MainActivity's title bar. Visitors are sent to login from the avatar, more and
 * arrow buttons, and the add button goes to login for everyone. Signed-in users reach global
 * search, the side drawer or a lazily created popup menu, and the role switch panel is toggled
 * through the activity. Each handler returns early when a PatchProxy check reports the call as
 * supported.
 */
package app.main.frame.actions

import android.view.Gravity
import android.view.View
import androidx.core.view.GravityCompat
import com.bytedance.hotfix.PatchProxy
import com.bytedance.router.SmartRouter
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.login.LoginManager
import com.zalvolia.android.ecp.main.frame.impl.MainActivity
import com.zalvolia.android.ecp.main.frame.impl.view.HomeTitleView
import com.zalvolia.android.ecp.main.frame.impl.view.MenuPopupWindow
import com.zalvolia.android.ecp.ui.extension.getDimensionPixelSize
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate

/**
 * HomeTitleCallback 设置
 */
internal class MainTitleClickListener(private val activity: MainActivity) :
    HomeTitleView.HomeTitleCallback {

    //+号按钮点击
    override fun onAddClick() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 11985).isSupported) {
            return
        }
        LoginManager.launchLogin(activity)
    }

    //搜索框箭头点击
    override fun onArrowClick() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 11987).isSupported) {
            return
        }
        // Visitors must log in first; everyone else opens the "//global_search" route through
        // SmartRouter.
        if (UserInfoDelegate.isVisitor()) {
            LoginManager.launchLogin(activity)
        } else {
            SmartRouter.buildRoute(activity, "//global_search").open()
        }
    }

    override fun onRoleSwitchClick() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 11986).isSupported) {
            return
        }
        // Taps are ignored while a role switch task is still running, so a switch cannot be
        // toggled again midway.
        if (activity.switchRoleTask != null && activity.switchRoleTask?.isRunning() == true) {
            return
        }
        val userInfo = MainActivity.mainViewModelOf(activity).userInfo.value
        val companyCount =
            if (userInfo == null || userInfo.memberInfoList == null) 0 else userInfo.memberInfoList.size
        // A visible panel is closed regardless of company count. It only opens with at least one
        // entry in memberInfoList, so a null user, a null list or an empty list leaves a hidden
        // panel hidden.
        if (activity.activityMainBinding.switchRole.visibility == View.VISIBLE) { //打开状态，点击则關閉
            MainActivity.applySwitchRole(activity, false)
        } else if (companyCount >= 1) { //有公司时才可打开切换
            MainActivity.applySwitchRole(activity, true)
        }
    }

    //更多按钮点击
    override fun onMoreClick(v: View) {
        if (PatchProxy.proxy(arrayOf<Any?>(v), this, null, false, 11989).isSupported) {
            return
        }
        if (UserInfoDelegate.isVisitor()) {
            LoginManager.launchLogin(activity)
            return
        }
        // Two further PatchProxy checks, one static and one against the activity, can each end the
        // handler before the menu is built.
        if (PatchProxy.proxy(arrayOf<Any?>(activity, v), null, null, true, 12020).isSupported) {
            return
        }
        if (PatchProxy.proxy(arrayOf<Any?>(v), activity, null, false, 12019).isSupported) {
            return
        }
        // The popup is created once and stored on the activity, so later taps reuse the same
        // window and its ContactsMenuListener.
        if (activity.menuPopupWindow == null) {
            activity.menuPopupWindow = MenuPopupWindow(activity, ContactsMenuListener(activity))
        }
        val popup = activity.menuPopupWindow
        if (popup != null && !PatchProxy.proxy(arrayOf<Any?>(v), popup, null, false, 12568).isSupported) {
            val marginEnd = getDimensionPixelSize(R.dimen.size_16_dp)
            val location = intArrayOf(0, 0)
            v.getLocationInWindow(location)
            // This is the anchor's bottom edge in window coordinates. For example, a view at y =
            // 100 with height 48 gives 148, and the popup is placed size_10_dp below that with a
            // size_16_dp end margin.
            val anchorBottom = v.height + location[1]
            // shown below the anchor, aligned to the top end of the window
            popup.showAtLocation(
                v,
                Gravity.TOP or Gravity.END,
                marginEnd,
                getDimensionPixelSize(R.dimen.size_10_dp) + anchorBottom
            )
        }
    }

    //头像点击，打开侧边栏
    override fun onClickAvatar() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 11988).isSupported) {
            return
        }
        if (UserInfoDelegate.isVisitor()) {
            LoginManager.launchLogin(activity)
            return
        }
        if (PatchProxy.proxy(arrayOf<Any?>(activity), null, null, true, 12022).isSupported) {
            return
        }
        if (PatchProxy.proxy(arrayOf<Any?>(), activity, null, false, 12044).isSupported) {
            return
        }

        activity.activityMainBinding.drawer.openDrawer(GravityCompat.START)
    }
}
