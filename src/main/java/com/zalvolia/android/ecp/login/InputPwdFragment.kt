/*
 * Password step of a phone-number login screen. The phone number comes from the fragment
 * arguments, and the screen builds a styled password field. A debounced tap on the input layout
 * hides the keyboard, marks the button LOADING, starts a quality-stat scene and calls the account
 * login with the phone and the typed password. Results flow through PwdLoginCallback into a
 * PwdInputViewModel scoped to the activity. Its pwdLoginResult and pwdButtonStatus LiveData are
 * watched by observers bound to this fragment, and the binding must exist before any of this runs.
 */
package com.zalvolia.android.ecp.login

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.edu.quality.api.QualityStatDelegator
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.account.api.LoginManagerDelegator
import com.zalvolia.android.ecp.login.tracker.EcpLoginTracker
import com.zalvolia.android.ecp.login.view.PasswordEditText
import com.zalvolia.android.ecp.login.viewmodel.PwdButtonStatus
import com.zalvolia.android.ecp.ui.extension.getColor

import app.statusbar.KeyboardUtils
import app.animation.setDebouncedClick
import app.ui.base.BaseContentFragment
import app.login.InputPwdClickListener
import app.login.PasswordTextWatcher
import app.login.PwdButtonStatusObserver
import app.login.PwdLoginResultObserver
import app.login.VerifyPageListener
import app.login.viewmodel.PwdInputViewModel
import app.login.viewmodel.PwdLoginCallback
import app.login.binding.InputPwdFragmentBinding

class InputPwdFragment : BaseContentFragment() {
    lateinit var pwdBinding: InputPwdFragmentBinding
    /**
     * Scoped to the host activity, so the same PwdInputViewModel instance is shared with anything
     * else in that activity and outlives this fragment's view. The lazy delays requireActivity
     * until first use.
     */
    val viewModelLazy = lazy {
        ViewModelProvider(requireActivity()).get(PwdInputViewModel::class.java)
    }

    var phoneNumber: String? = null
    var pageNavigator: VerifyPageListener? = null

    // Spins the loading icon endlessly
    val rotateAnimatorLazy = lazy {
        // Rotates 0 to 360 degrees with INFINITE repeats. It reads pwdBinding on first access, so
        // it must not be touched before onCreateView.
        ObjectAnimator.ofFloat(pwdBinding.loadingImage, View.ROTATION, 0f, 360f).apply {
            repeatCount = ObjectAnimator.INFINITE
        }
    }

    fun getPwdViewModel(): PwdInputViewModel {
        return viewModelLazy.value
    }

    private fun initData() {
        // If arguments exist but lack the key, this gives ""; with no arguments at all it stays
        // null, which the click handler later turns into "".
        phoneNumber = arguments?.getString("phone_number_for_verify", "")
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // initView and initViewModel both read pwdBinding, so inflation has to come first.
        pwdBinding = InputPwdFragmentBinding.inflate(LayoutInflater.from(context))
        initView()
        initViewModel()
        return pwdBinding.rootView
    }

    override fun onResume() {
        super.onResume()
        // Focus returns to the password field on every resume, and onPause clears it and hides the
        // keyboard again.
        pwdBinding.passwordInput.requestInputFocus()
    }

    override fun onPause() {
        super.onPause()
        pwdBinding.passwordInput.clearFocus()
        KeyboardUtils.hideKeyboard(context)
    }

    private fun initView() {
        initPwdInput()
        pwdBinding.verifyCodeLoginText.setDebouncedClick {
            pageNavigator?.onVerifyPageChanged(VerifyPageType.VERIFY_CODE_INPUT)
        }
        pwdBinding.passwordInput.setTextChangeListener(PasswordTextWatcher(this))
        pwdBinding.passwordInputLayout.setDebouncedClick {
            KeyboardUtils.hideKeyboard(requireContext())
            // LOADING is posted before the login call so the button observer can reflect the
            // request right away.
            getPwdViewModel().postPwdButtonStatus(PwdButtonStatus.LOADING)
            val viewModel = getPwdViewModel()
            val phone = phoneNumber ?: ""
            val pwd = pwdBinding.passwordInput.getString()
            LogDelegator.i("PwdInputViewModel", "PwdInputViewModel loginByPwd $phone")
            val sceneEvent = QualityStatDelegator.scene(EcpLoginTracker.LoginScene.PwdScene, null)
            // The scene handle is kept in a shared field of EcpLoginTracker, so code outside this
            // click handler can reach the scene started here.
            EcpLoginTracker.loginSceneHandle = sceneEvent
            QualityStatDelegator.onSceneStart(sceneEvent, null)
            LoginManagerDelegator.loginByAccountAndPassword(phone, pwd, null, PwdLoginCallback(viewModel))
        }
        // Initial status is DISABLE, set after the text watcher and click handler are attached.
        getPwdViewModel().postPwdButtonStatus(PwdButtonStatus.DISABLE)
        pwdBinding.rootView.setOnClickListener(InputPwdClickListener(this))

    }

    private fun initViewModel() {
        // Observers are tied to viewLifecycleOwner, so they detach when the view is destroyed even
        // though the activity-scoped view model lives on.
        getPwdViewModel().pwdLoginResult.observe(
            viewLifecycleOwner, PwdLoginResultObserver(this)
        )
        getPwdViewModel().pwdButtonStatus.observe(
            viewLifecycleOwner, PwdButtonStatusObserver(this)
        )
    }

    private fun initPwdInput() {
        pwdBinding.passwordInput.let {
            val parameters = PasswordEditText.Parameters().apply {
                // Normal and focus strokes use the same color, so focusing the field does not
                // change its border.
                normalStrokeColor = getColor(R.color.ecp_common_primary_6)
                focusStrokeColor = getColor(R.color.ecp_common_primary_6)
                errorStrokeColor = getColor(R.color.ecp_common_border_5)
                hintText = resources.getString(R.string.login_pwd_hint)
                hintTextColor = getColor(R.color.ecp_common_text_3)
                textColor = getColor(R.color.ecp_common_text_1)
                textSize = 16
            }
            it.initView(parameters)

        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
