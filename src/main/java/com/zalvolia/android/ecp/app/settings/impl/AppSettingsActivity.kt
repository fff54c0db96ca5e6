/*
 * Runs the settings screen: onCreate inflates the binding, wires row clicks in setUpView,
 * registers a logout callback and collects the view model's state to redraw the clear-cache row.
 * That row's text and colour follow the state's status code, and tapping it opens the confirm
 * dialog only when the status is 0. Confirming clear-cache or logout hands this activity to a
 * listener object. When a logout finishes, the registered callback cancels any loading dialog and,
 * on success, opens login; onDestroy unregisters it.
 */
package com.zalvolia.android.ecp.app.settings.impl

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.bytedance.router.SmartRouter
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.account.api.AccountManagerDelegator
import com.zalvolia.android.ecp.app.settings.impl.viewmodel.AppSettingsViewModel
import com.zalvolia.android.ecp.basecomponent.BaseActivity
import com.zalvolia.android.ecp.login.LaunchLoginScene
import com.zalvolia.android.ecp.login.LoginManager
import com.zalvolia.android.ecp.ui.extension.getColor as resColor
import com.zalvolia.android.ecp.ui.extension.getString as resString
import kotlinx.coroutines.launch
import app.env.callback.TaskCallback
import app.settings.listener.CancelDialogListener
import app.settings.listener.ClearCacheListener
import app.settings.listener.DismissDialogListener
import app.settings.listener.LogoutListener
import app.settings.binding.AppSettingsBinding
import app.dialog.ActionDialog
import app.dialog.ButtonStyle
import app.dialog.LoadingDialog
import app.animation.setDebouncedClick
import androidx.lifecycle.repeatOnLifecycle as repeatWhileStarted

class AppSettingsActivity : BaseActivity() {

    /**
     * Created lazily on first access by the activity's ViewModel store; the collector below and
     * getViewModel read this same instance.
     */
    private val viewModel: AppSettingsViewModel by viewModels()
    /**
     * Exposed as a plain Java field; this class only cancels it, in the logout callback and in
     * onDestroy, and does nothing while it is null.
     */
    @JvmField
    var loadingDialog: LoadingDialog? = null
    private lateinit var viewBinding: AppSettingsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.app_settings_activity_app_settings)

        viewBinding = AppSettingsBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        setUpView()
        // The same logoutListener instance must be passed to the unregister call in onDestroy.
        AccountManagerDelegator.registerLogOutListener(logoutListener)
        lifecycleScope.launch {
            // Collection runs only while the activity is at least started and is cancelled on
            // stop, so the view is not updated while stopped.
            repeatWhileStarted(Lifecycle.State.STARTED) {
                viewModel.state.collect { cacheClearBean ->
                    // 更新页面
                    when (cacheClearBean.status) {
                        // Status 1 formats the in-progress string with DEFAULT_VALUE, 0 shows the
                        // state's size text, 2 shows a zero size and 3 shows the calculating
                        // string; any other status leaves the row as it was.
                        1 -> {
                            viewBinding.clearCache.text = resString(R.string.app_settings_clear_cache_ing, DEFAULT_VALUE)
                            viewBinding.clearCache.setTextColor(resColor(R.color.title_color))
                        }
                        0 -> {
                            viewBinding.clearCache.text = resString(
                                R.string.app_settings_clear_cache,
                                cacheClearBean.text
                            )
                            viewBinding.clearCache.setTextColor(resColor(R.color.title_color))
                        }
                        // With DEFAULT_VALUE 0 this passes "0MB"; only this branch uses the
                        // describe colour.
                        2 -> {
                            viewBinding.clearCache.text = resString(
                                R.string.app_settings_clear_cache,
                                DEFAULT_VALUE.toString()
                                + "MB"
                            )
                            viewBinding.clearCache.setTextColor(resColor(R.color.describe_color))
                        }
                        3 -> {
                            viewBinding.clearCache.text =
                                resString(R.string.app_settings_clear_cache_calculating)
                            viewBinding.clearCache.setTextColor(resColor(R.color.title_color))
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AccountManagerDelegator.unRegisterLogOutListener(logoutListener)
        loadingDialog?.cancel()
    }

    /**
     * Initialised when the activity is constructed, before onCreate, so it already exists when it
     * is registered there.
     */
    private val logoutListener = object : TaskCallback {
        override fun success() {
            loadingDialog?.cancel()
            LoginManager.launchLogin(
                this@AppSettingsActivity,
                LaunchLoginScene.SETTING_LOGOUT
            )
        }

        override fun onFailure() {
            loadingDialog?.cancel()
        }
    }

    private fun setUpView() {
        viewBinding.itemAccount.setDebouncedClick {
            SmartRouter.buildRoute(this@AppSettingsActivity, "//app_settings/mine")
                .open()
        }

        viewBinding.itemNotification.setDebouncedClick {
            SmartRouter.buildRoute(this@AppSettingsActivity, "//app_settings/notification")
                .open()
        }

        viewBinding.itemCalendar.setDebouncedClick {
            SmartRouter.buildRoute(this@AppSettingsActivity, "//app_settings/calendar")
                .open()
        }

        viewBinding.itemAbout.setDebouncedClick {
            SmartRouter.buildRoute(this@AppSettingsActivity, "//app_about/entry").open()
        }
        viewBinding.clearCache.setDebouncedClick {
            // 如果不处于可清除状态则不响应点击事件
            if (viewModel.state.value.status != 0) return@setDebouncedClick

            // Cancel only dismisses the dialog; confirm passes this activity to
            // ClearCacheListener.
            ActionDialog.Builder(this).apply {
                setTitle(R.string.app_settings_clear_cache_dialog_title)
                setMessage(R.string.app_settings_clear_cache_dialog_content)
                addActionRes(
                    R.string.ui_cancel,
                    ButtonStyle.WHITE_LEFT_BOTTOM_ALT,
                    DismissDialogListener.instance
                )
                addActionRes(
                    R.string.app_settings_clear_cache_confirm,
                    ButtonStyle.WHITE_RIGHT_BOTTOM,
                    ClearCacheListener(this@AppSettingsActivity)
                )
            }.create().show()
        }
        viewBinding.logout.setDebouncedClick {
            // Same layout as the clear-cache dialog, but confirm goes to LogoutListener;
            // logoutListener handles the success or failure.
            ActionDialog.Builder(this).apply {
                setTitle(R.string.app_settings_logout_dialog_title)
                setMessage(R.string.app_settings_logout_dialog_content)
                addActionRes(
                    R.string.ui_cancel,
                    ButtonStyle.WHITE_LEFT_BOTTOM_ALT,
                    CancelDialogListener.instance
                )
                addActionRes(
                    R.string.app_settings_logout,
                    ButtonStyle.WHITE_RIGHT_BOTTOM,
                    LogoutListener(this@AppSettingsActivity)
                )
            }.create().show()
        }
    }

    companion object {
        /**
         * Numeric placeholder for the in-progress text and the zero-size text.
         */
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun getViewModel(activity: AppSettingsActivity): AppSettingsViewModel = activity.viewModel
    }

}
