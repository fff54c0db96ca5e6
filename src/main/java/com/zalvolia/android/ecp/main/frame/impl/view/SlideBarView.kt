/*
 * Side drawer panel that shows the user's avatar, name and jobs and opens the settings, help and
 * online service pages. Entries close the drawer in one of two ways: the help entry calls
 * closeDrawer before acting, while the profile and settings entries open their route and schedule
 * a delayed close. The delayed path posts SlideBarCloseTask after 600 ms and registers
 * closeDrawerObserver, which closes the drawer when the activity stops and then unregisters
 * itself. The owner sets closeDrawer; while it is null, calls to it do nothing.
 */
package com.zalvolia.android.ecp.main.frame.impl.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bytedance.router.SmartRouter
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.model.UserInfo
import com.zalvolia.android.ecp.ui.image.AvatarImageView
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate
import app.ui.binding2.UserInfoSettingsBinding
import app.switchrole.dialog.SlideBarCloseTask
import app.thread.MainThreadExecutor
import lib.client.android.base.ui.extension.doOnceSafety
import app.animation.openWebPage
import app.animation.setDebouncedClick

class SlideBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    companion object {
        const val HELP_CENTER_LINK = "https://helpcenter.example/help"
    }

    var closeDrawer: (() -> Unit)? = null
    private val binding = LayoutInflater.from(context)
        .let { inflater ->
            inflater.inflate(R.layout.layout_slide_bar_view, this)
            UserInfoSettingsBinding.bind(this)
        }

    /**
     * A single lazy instance, so removeObserver in onActivityStop gets the same object that
     * delayCloseDrawer added.
     */
    private val closeDrawerObserver by lazy {
        CloseDrawerObserver()
    }

    init {
        // Every view referenced by userInfoGroup gets the same handler, which opens the profile
        // settings route.
        binding.userInfoGroup.referencedIds.forEach { id ->
            setOnClickListenerWithDelayCloseDrawer(findViewById(id)) {
                SmartRouter.buildRoute(context, "//app_settings/mine")
                    .open()
            }
        }
        setOnClickListenerWithDelayCloseDrawer(
            binding.settings,
        ) {
            SmartRouter.buildRoute(context, "//app_settings/entry")
                .open()
        }
        setOnClickListenerWithCloseDrawer(
            binding.helpCenter,
        ) {
            context.openWebPage(HELP_CENTER_LINK)
        }
        binding.tvOnlineService.setDebouncedClick { _ ->
            UserInfoDelegate.getOnlineServiceUrl()?.let { url ->
                context.openWebPage(url)
            }
        }
        // isEmpty also treats null as empty. The check runs only at construction, so a URL that
        // appears later does not show the entry again, while each tap re-reads the URL.
        if (TextUtils.isEmpty(UserInfoDelegate.getOnlineServiceUrl())) {
            binding.tvOnlineService.visibility = View.GONE
        }
    }

    private fun delayCloseDrawer() {

        // The observer block casts context to FragmentActivity, so this view must be created with
        // one; any other context makes the cast throw.
        doOnceSafety(
            {
                MainThreadExecutor.postDelayed(
                    SlideBarCloseTask(this@SlideBarView),
                    600L,
                )
            },
            {
                ((context) as FragmentActivity).lifecycle.run {
                    addObserver(closeDrawerObserver)
                }
            }
        )
    }

    /**
     * closeDrawer is invoked before the action, so the drawer close is requested before the page
     * opens.
     */
    private fun setOnClickListenerWithCloseDrawer(target: View, onClickListener: OnClickListener) {
        target.setDebouncedClick {
            closeDrawer?.invoke()
            onClickListener.onClick(it)
        }
    }

    private fun setOnClickListenerWithDelayCloseDrawer(
        target: View,
        onClickListener: OnClickListener,
    ) {
        target.setDebouncedClick {
            delayCloseDrawer()
            onClickListener.onClick(it)
        }
    }

    /**
     * A null username shows an empty string. A null job list leaves the previous job text in
     * place, and jobs named A and B show as A、B.
     */
    fun refreshUserInfo(userInfo: UserInfo) {
        binding.avatar.loadAvatarFromUrl(userInfo.avatar)
        binding.userName.text = userInfo.username ?: ""
        userInfo.sortedJobList?.let { jobList ->
            binding.job.text = jobList.joinToString("、", transform = { it.name })
        }
    }

    inner class CloseDrawerObserver : LifecycleObserver {

        /**
         * Runs on ON_STOP: it closes the drawer, then removes itself, so it fires only once for
         * each registration.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onActivityStop() {
            closeDrawer?.invoke()
            ((context) as FragmentActivity).lifecycle.run {
                removeObserver(closeDrawerObserver)
            }
        }
    }
}
