/*
 * Collects a name plus an optional password and confirmation, then either submits them through
 * PersonalSettingViewModel.registerInfo or skips straight to routing. The name, password and
 * confirmPassword fields feed updateSubmitButtonStatus, which asks the view model for Enable or
 * Disable. Two coroutines started in initListeners collect the view model's buttonStatus and
 * registerResult flows into ButtonStatusCollector and RegisterResultCollector. Those collectors
 * toggle the confirm button, route, and dismiss loadingDialog. onCreate must inflate viewBinding
 * before initView attaches listeners and before initListeners starts the collectors.
 */
package com.zalvolia.android.ecp.login

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.bytedance.router.SmartRouter
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.basecomponent.BaseActivity
import com.zalvolia.android.ecp.login.view.PasswordEditText
import com.zalvolia.android.ecp.login.viewmodel.ButtonStatusEnum
import com.zalvolia.android.ecp.login.viewmodel.PersonalSettingViewModel
import com.zalvolia.android.ecp.ui.extension.getColor as getResColor
import com.zalvolia.android.ecp.ui.toast.CenterToast
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate
import app.animation.setDebouncedClick
import app.dialog.LoadingDialog
import app.login.PersonalConfirmPasswordListener
import app.login.PersonalNameWatcher
import app.login.PersonalPasswordListener
import app.login.PersonalSettingCancelListener
import app.login.NameInputFilter
import app.login.binding.PersonalSettingActivityBinding
import app.login.viewmodel.RegisterInfoExceptionHandler
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PersonalSettingActivity : BaseActivity() {

    /**
     * Obtained through viewModels(), so it survives configuration changes and is also reachable
     * from the companion extensions.
     */
    private val viewModel: PersonalSettingViewModel by viewModels()

    /**
     * All three start empty. updateSubmitButtonStatus, both focus checks and the confirm click
     * read these fields rather than the views.
     */
    var name: String = ""
    var password: String = ""
    var confirmPassword: String = ""

    /**
     * Created on the first confirm click and reused afterwards; RegisterResultCollector dismisses
     * it on either result.
     */
    var loadingDialog: LoadingDialog? = null
    /**
     * Assigned in onCreate before initView and initListeners; ButtonStatusCollector reads it, so
     * nothing may touch it earlier.
     */
    lateinit var viewBinding: PersonalSettingActivityBinding

    companion object {

        @JvmStatic
        fun PersonalSettingActivity.getActivityViewModel(): PersonalSettingViewModel {
            // When the proxy reports the call as supported, its result is returned in place of the
            // activity's own viewModel.
            val result = PatchProxy.proxy(arrayOf<Any?>(this), null, null, true, 11618)
            if (result.isSupported) {
                return result.result as PersonalSettingViewModel
            }
            return viewModel
        }

        @JvmStatic
        fun PersonalSettingActivity.updateSubmitButtonStatus() {
            if (PatchProxy.proxy(arrayOf<Any?>(this), null, null, true, 11621).isSupported) {
                return
            }
            if (PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 11620).isSupported) {
                return
            }

            // With a name and both password fields empty, the button is enabled for a name-only
            // submit. Otherwise the password must match the rule and equal the confirmation: name
            // "Li" with "Abcdef12" twice enables, but a confirmation of "Abcdef1" disables.
            if (name.isNotEmpty() && password.isEmpty() && confirmPassword.isEmpty()) {
                viewModel.updateButtonStatus(ButtonStatusEnum.Enable)
            } else if (name.isNotEmpty() && password.isNotEmpty() && matchPasswordRule() && (password == confirmPassword)) {
                viewModel.updateButtonStatus(ButtonStatusEnum.Enable)
            } else {
                // This covers an empty name, a password with an empty confirmation, and a
                // confirmation with an empty password.
                viewModel.updateButtonStatus(ButtonStatusEnum.Disable)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Trace start and end calls are paired on both the early-return path and the normal path.
        ActivityAgent.onTrace("com.zalvolia.android.ecp.login.PersonalSettingActivity", "onCreate", true)
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, null, false, 11616).isSupported) {
            ActivityAgent.onTrace("com.zalvolia.android.ecp.login.PersonalSettingActivity", "onCreate", false)
            return
        }

        super.onCreate(savedInstanceState)
        // The binding has to be inflated and set as content first, because initView attaches
        // listeners to its views and initListeners starts collectors that read it.
        viewBinding = PersonalSettingActivityBinding.inflate(LayoutInflater.from(this))
        setContentView(viewBinding.rootView)
        initView()
        initListeners()
        ActivityAgent.onTrace("com.zalvolia.android.ecp.login.PersonalSettingActivity", "onCreate", false)
    }

    override fun onStop() {
        // super.onStop runs first, via callSuperOnStop. Any Throwable from dispatching pre-draw is
        // swallowed, so it cannot propagate out of onStop.
        callSuperOnStop()
        // Flush pending pre-draw listeners while the transition crash optimizer is active
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (e: Throwable) {
            }
        }
    }

    fun callSuperOnStop() {
        super.onStop()
    }

    override fun isRootActivityEnable(): Boolean {
        return true
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.zalvolia.android.ecp.login.PersonalSettingActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.zalvolia.android.ecp.login.PersonalSettingActivity", "onResume", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.zalvolia.android.ecp.login.PersonalSettingActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    private fun initListeners() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 11617).isSupported) {
            return
        }

        // Each flow gets its own coroutine because collect suspends until its flow ends.
        // lifecycleScope cancels both when the activity is destroyed.
        lifecycleScope.launch {
            getActivityViewModel().buttonStatus.collect(ButtonStatusCollector(this@PersonalSettingActivity))
        }

        lifecycleScope.launch {
            getActivityViewModel().registerResult.collect(RegisterResultCollector(this@PersonalSettingActivity))
        }

    }

    private fun initView() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 11613).isSupported) {
            return
        }

        // The password inputs are configured before their listeners are attached below.
        initPasswordInput()

        viewBinding.skipText.setDebouncedClick {
            if (PatchProxy.proxy(arrayOf(it), null, null, false, 11602).isSupported) {
                return@setDebouncedClick
            }
            val userInfo = UserInfoDelegate.currentSelfUserInfo()
            // A null user or a null member list also falls through to app_home.
            if (userInfo?.memberInfoList?.isEmpty() == true) {
                // 如果单位信息为空, 跳转到 AddRole
                SmartRouter.buildRoute(this, "//main_frame/add_role").open()
            } else {
                SmartRouter.buildRoute(this, "//app_home").open()
            }
        }

        viewBinding.nameInput.addTextChangedListener(PersonalNameWatcher(this))
        // LengthFilter caps the name at 50 characters, and NameInputFilter is applied after it in
        // array order.
        viewBinding.nameInput.filters = arrayOf(InputFilter.LengthFilter(50), NameInputFilter(this))

        viewBinding.pwdInput.setTextChangeListener(PersonalPasswordListener(this))
        viewBinding.pwdInput.setFocusChangeListener { view, hasFocus ->
            if (PatchProxy.proxy(arrayOf<Any?>(view, (if (hasFocus) 1 else 0).toByte()), null, null, false, 11606).isSupported) {
                return@setFocusChangeListener
            }

            // The rule needs a lowercase letter, an uppercase letter and a digit within 8 to 20
            // characters: "Abcdef12" passes, but "abcdef12" fails. An empty password also fails,
            // so leaving the field empty shows the rule toast and resets it.
            if (!hasFocus && !Regex("^(?=.*[a-z])(?=.*[A-Z])(?=.*[0-9]).{8,20}$").matches(password)) {
                CenterToast.showTopResToast(R.string.login_password_rule_desc)
                viewBinding.pwdInput.reset()
            }
            // The checkbox shows only while the field has focus; INVISIBLE keeps its layout space.
            viewBinding.pwdInput.setCheckboxVisible(if (hasFocus) View.VISIBLE else View.INVISIBLE)
        }

        viewBinding.pwdConfirmInput.setTextChangeListener(PersonalConfirmPasswordListener(this))
        viewBinding.pwdConfirmInput.setFocusChangeListener { view, hasFocus ->
            if (PatchProxy.proxy(arrayOf<Any?>(view, (if (hasFocus) 1 else 0).toByte()), null, null, false, 11608).isSupported) {
                return@setFocusChangeListener
            }

            if (!hasFocus) {
                // Checked on focus loss only. An empty confirmation against a non-empty password
                // counts as a mismatch and is reset.
                if (confirmPassword != password) {
                    CenterToast.showTopResToast(R.string.login_password_no_match)
                    viewBinding.pwdConfirmInput.reset()
                }
            }
            viewBinding.pwdConfirmInput.setCheckboxVisible(if (hasFocus) View.VISIBLE else View.INVISIBLE)
        }

        viewBinding.confirmText.setDebouncedClick {
            if (PatchProxy.proxy(arrayOf(it), null, null, false, 11609).isSupported) {
                return@setDebouncedClick
            }

            // Network is checked before the dialog appears, so an offline click produces only a
            // toast.
            if (!NetworkUtils.isNetworkAvailable(this)) {
                CenterToast.showTopResToast(R.string.global_network_error)
                return@setDebouncedClick
            }

            // The dialog is built once, together with its cancel listener, and reused on later
            // clicks.
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog(this).apply {
                    setTip(R.string.global_loading)
                    setOnCancelListener(PersonalSettingCancelListener(this@PersonalSettingActivity))
                }
            }
            loadingDialog?.show()
            val settingViewModel = getActivityViewModel()
            if (!PatchProxy.proxy(arrayOf<Any?>(name, password), settingViewModel, null, false, 11802).isSupported) {
                LogDelegator.i("PersonalSettingViewModel", "registerInfo start, name is $name")
                // Copying name and password into locals makes the coroutine submit the values
                // present at click time, even if the fields change while it runs.
                val registerName = name
                val registerPassword = password
                // The job is kept on the view model. RegisterInfoExceptionHandler sits in the
                // launch context, so uncaught exceptions from registerInfo on the IO dispatcher go
                // to it.
                settingViewModel.job = settingViewModel.viewModelScope.launch(
                    Dispatchers.IO + RegisterInfoExceptionHandler(CoroutineExceptionHandler.Key, settingViewModel)
                ) { settingViewModel.registerInfo(registerName, registerPassword) }
            }
        }
    }

    private fun matchPasswordRule(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 11614)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Same rule as the password focus check; updateSubmitButtonStatus uses it to gate its
        // second enable branch.
        return Regex("^(?=.*[a-z])(?=.*[A-Z])(?=.*[0-9]).{8,20}$").matches(password)
    }

    /**
     * 初始化密码组件输入框
     */
    private fun initPasswordInput() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 11619).isSupported) {
            return
        }

        // The two parameter sets differ only in hint text, sharing resource colours and a text
        // size of 16.
        val passwordInputParameters = PasswordEditText.Parameters().apply {
            hintText = resources.getString(R.string.login_input_password)
            hintTextColor = getResColor(R.color.ecp_common_text_3)
            textColor = getResColor(R.color.ecp_common_text_1)
            textSize = 16
        }

        val confirmPasswordInputParameters = PasswordEditText.Parameters().apply {
            hintText = resources.getString(R.string.login_confirm_password)
            hintTextColor = getResColor(R.color.ecp_common_text_3)
            textColor = getResColor(R.color.ecp_common_text_1)
            textSize = 16
        }

        viewBinding.pwdInput.initView(passwordInputParameters)
        // Both checkboxes start hidden; the focus listeners in initView show each one while its
        // field is focused.
        viewBinding.pwdInput.setCheckboxVisible(View.INVISIBLE)
        viewBinding.pwdConfirmInput.initView(confirmPasswordInputParameters)
        viewBinding.pwdConfirmInput.setCheckboxVisible(View.INVISIBLE)
    }


}
