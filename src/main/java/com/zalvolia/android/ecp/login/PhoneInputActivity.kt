/*
 * Drives the phone-number step of login. The next-step control shows an agreement dialog while the
 * policy box is unchecked; once it is checked, the control opens the verification screen with the
 * typed number. The close control shows a loading dialog and launches a coroutine in the view
 * model that pulls the main frame as a visitor, and LiveData observers receive the result.
 * Listener and observer helpers are built with this activity as their argument. The verification
 * screen is opened with request code 1, and an OK result for that code finishes this activity.
 */
package com.zalvolia.android.ecp.login

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewModelScope
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.privacy.toolkit.api.PrivacyControl
import com.bytedance.router.SmartRouter
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.basecomponent.BaseActivity
import com.zalvolia.android.ecp.login.viewmodel.NextStepStatus
import com.zalvolia.android.ecp.login.viewmodel.pullMainFrameByVisitor
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import com.zalvolia.android.ecp.ui.toast.CenterToast
import app.statusbar.KeyboardUtils
import app.dialog.ActionDialog
import app.dialog.ButtonStyle
import app.dialog.LoadingDialog
import app.animation.UiUtils
import app.animation.openWebPage
import app.animation.setDebouncedClick
import app.login.AgreementDialogListener
import app.login.AgreementLinkSpan
import app.login.ClearInputClickListener
import app.login.viewmodel.PullFrameExceptionHandler
import app.login.ClickTimestamp
import app.login.PhoneInputButtonListener
import app.login.PhoneInputCancelListener
import app.login.PhoneInputDismissListener
import app.login.PhoneInputStatusObserver
import app.login.PhoneInputTextWatcher
import app.login.PolicyLinkSpan
import app.login.PullFrameResultObserver
import app.login.ShowKeyboardRunnable
import app.login.binding.PhoneInputActivityBinding
import app.login.viewmodel.PhoneInputViewModel

class PhoneInputActivity : BaseActivity() {
    companion object {
        const val STATE_DEFAULT = 0
    }

    /**
     * Resolved on first access from this activity's own ViewModelStore and default factory, so the
     * same view model instance outlives configuration changes.
     */
    private val viewModelLazy = ViewModelLazy(PhoneInputViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory })

    val viewModel: PhoneInputViewModel
        get() = viewModelLazy.value

    /**
     * Number from the previous send, compared in sendVerifyCode to decide whether a fresh code is
     * needed; only sendVerifyCode writes it.
     */
    private var lastPhoneNumber = ""

    /**
     * Built on the first close click and reused on later clicks.
     */
    var loadingDialog: LoadingDialog? = null


    /**
     * Lazy because it reads inputViewbinding, which only exists after onCreate; touching it
     * earlier throws. It spins 0 to 360 degrees and repeats forever, but this file never starts
     * it.
     */
    val rotateAnimation by lazy {
        val animator = ObjectAnimator.ofFloat(inputViewbinding.loadingImage, View.ROTATION, 0f, 360f)
        animator.repeatCount = ValueAnimator.INFINITE
        animator
    }

    lateinit var inputViewbinding: PhoneInputActivityBinding

    override fun isRootActivityEnable() = true

    /**
     * Stops with a toast when there is no network, so neither the route nor lastPhoneNumber
     * changes on that path.
     */
    private fun sendVerifyCode() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            CenterToast.showResToast(this, R.string.global_network_error)
            return
        }
        val phoneNumber = inputViewbinding.phoneNumberInput.phoneText
        // Measured from ClickTimestamp.lastTime, which this method reads but never sets. For
        // example, resending the same number 30 000 ms later gives false, while 61 000 ms later
        // gives true.
        val currentInterval = System.currentTimeMillis() - ClickTimestamp.lastTime
        // a new code is needed when the number changed or more than a minute has passed
        val shouldSendVerifyCode = phoneNumber != lastPhoneNumber || currentInterval > 60 * 1000L
        LogDelegator.i("PhoneInputActivity", "send verify code, sendInterval $currentInterval, shouldSendVerifyAgain $shouldSendVerifyCode")
        val target = "//verify_input"
        // Request code 1 here must match the check in onActivityResult, or finishing the
        // verification screen will not close this one.
        SmartRouter.buildRoute(this@PhoneInputActivity, target)
                .withParam("verify_input_phone_number_intent_params", phoneNumber)
                .withParam("verify_input_phone_number_verify_code_is_exceed", shouldSendVerifyCode)
                .open(1)
        // Saved after routing, so the next call compares against the number just sent.
        lastPhoneNumber = phoneNumber
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so the clear button is gone whenever there is
     * nothing to clear.
     */
    fun updateClearIcon() {
        if (TextUtils.isEmpty(inputViewbinding.phoneNumberInput.phoneText)) {
            UiUtils.setGone(inputViewbinding.clearPhoneImage)
        } else {
            UiUtils.setVisible(inputViewbinding.clearPhoneImage)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inputViewbinding = PhoneInputActivityBinding.inflate(layoutInflater)
        setContentView(inputViewbinding.rootView)
        // Debounced click; the policy checkbox must be ticked before any code is requested.
        inputViewbinding.nextStepLayout.setDebouncedClick { _ ->
            if (!inputViewbinding.policyCheckBox.isChecked) {
                showAgreementNotice()
            } else {
                sendVerifyCode()
            }
        }
        inputViewbinding.phoneNumberInput.setOnInputCompleteListener(PhoneInputButtonListener(this))
        inputViewbinding.phoneNumberInput.addTextChangedListener(PhoneInputTextWatcher(this))
        inputViewbinding.clearPhoneImage.setOnClickListener(ClearInputClickListener(this))
        // Starts disabled; updates to nextStatus, handled by PhoneInputStatusObserver, change it
        // later.
        viewModel.postNextStepStatus(NextStepStatus.DISABLE)
        inputViewbinding.serviceAgreementText.setDebouncedClick {
            openWebPage("https://docs.example/release/1")
        }
        inputViewbinding.policyAgreementText.setDebouncedClick {
            openWebPage("https://docs.example/release/2")
        }
        inputViewbinding.rootView.setDebouncedClick {
            KeyboardUtils.hideKeyboard(this)
        }
        // The cancel listener is attached only when the dialog is first created, so later clicks
        // reuse it unchanged.
        inputViewbinding.closeImage.setDebouncedClick {
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog(this).apply {
                    setTip(R.string.global_loading)
                    setOnCancelListener(PhoneInputCancelListener(this@PhoneInputActivity))
                }
            }
            loadingDialog?.show()
            // Runs in viewModelScope, so clearing the view model cancels the job. Uncaught
            // failures go to PullFrameExceptionHandler, which receives the view model. The Job is
            // kept in viewModel.job.
            viewModel.job = viewModel.viewModelScope.launch(PullFrameExceptionHandler(CoroutineExceptionHandler.Key, viewModel)) {
                viewModel.pullMainFrameByVisitor()
            }
        }
        // Observers are bound to this activity's lifecycle, so they get updates only while it is
        // started and are removed when it is destroyed.
        viewModel.nextStatus.observe(this, PhoneInputStatusObserver(this))
        viewModel.frameResultLiveData.observe(this, PullFrameResultObserver(this))

        PrivacyControl.getInstance(this).useBasicMode(false)
    }

    /**
     * Hides the keyboard whenever the activity leaves the foreground, including when the
     * verification screen opens.
     */
    override fun onPause() {
        super.onPause()
        KeyboardUtils.hideKeyboard(this)
    }

    /**
     * Focus is requested at once, but showing the keyboard is posted 500 ms later on the input
     * view.
     */
    override fun onResume() {
        super.onResume()
        inputViewbinding.phoneNumberInput.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
            postDelayed(ShowKeyboardRunnable(this), 500)
        }
    }

    /**
     * Cancel uses a shared PhoneInputDismissListener instance, while agree gets a listener bound
     * to this activity.
     */
    private fun showAgreementNotice() {
        ActionDialog.Builder(this)
                .apply {
                    setTitle(R.string.login_reminder)
                    addActionRes(R.string.login_cancel, ButtonStyle.WHITE_LEFT_BOTTOM_ALT, PhoneInputDismissListener.instance)
                    addActionRes(R.string.login_agree, ButtonStyle.WHITE_RIGHT_BOTTOM, AgreementDialogListener(this@PhoneInputActivity))
                }
                .also {
                    it.message = buildAgreementNoticeText()
                }.create().show()
    }

    /**
     * Each link span is placed by finding that agreement's title inside the notice text. If the
     * service title starts at index 10 and is 6 characters long, its span covers 10 to 16. The
     * exclusive-exclusive flag keeps text inserted at either edge out of the span.
     */
    private fun buildAgreementNoticeText(): CharSequence {
        val text = resources.getText(R.string.login_agreement_notice_desc)
        val noticeText = SpannableString(text)
        val serviceAgreement = resources.getText(R.string.login_service_agreement)
        val privacyAgreement = resources.getText(R.string.login_privacy_agreement)
        val serviceStart = text.indexOf(serviceAgreement.toString())
        noticeText.setSpan(AgreementLinkSpan(this), serviceStart, serviceStart + serviceAgreement.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val privacyStart = text.indexOf(privacyAgreement.toString())
        noticeText.setSpan(PolicyLinkSpan(this), privacyStart, privacyStart + privacyAgreement.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return noticeText
    }

    /**
     * Any other request code, or a cancelled result, leaves this screen open so the number can be
     * edited and sent again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // 登录流程走完，关闭login root
            LogDelegator.i("PhoneInputActivity", "onActivityResult result ok")
            finish()
        }
    }
}
