/*
 * Shows the page where the user types the login code sent to a phone number. onCreate reads the
 * phone number, a flag and the seconds since the last send. On a fresh start it either requests a
 * new code or sets the shared view model to COUNT_DOWN and shows a toast. onCreateView builds a
 * six-cell code input and subscribes three observer classes to the view model, each handed this
 * fragment. Every send records its time in ClickTimestamp before calling LoginManagerDelegator
 * with a callback built on the same view model. Moving to the password page goes through
 * pageListener.
 */
package com.zalvolia.android.ecp.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.account.api.LoginManagerDelegator
import com.zalvolia.android.ecp.login.view.VerifyCodeEditText
import com.zalvolia.android.ecp.login.viewmodel.SendVerifyCodeStatus
import com.zalvolia.android.ecp.ui.extension.getColor
import com.zalvolia.android.ecp.ui.toast.CenterToast
import app.ui.base.BaseContentFragment
import app.login.ClickTimestamp
import app.login.CountdownTextObserver
import app.login.SendVerifyCodeStatusObserver
import app.login.VerifyCodeChangeListener
import app.login.VerifyCodeCompleteListener
import app.login.VerifyLoginResultObserver
import app.login.VerifyPageListener
import app.login.binding.InputVerifyFragmentBinding
import app.login.viewmodel.SendCodeCallback
import app.login.viewmodel.VerifyCodeViewModel
import app.statusbar.KeyboardUtils
import app.dialog.LoadingDialog
import app.animation.setDebouncedClick

/**
 * @description: 输入验证码页
 */
class InputVerifyCodeFragment : BaseContentFragment() {

  /**
   * Set in onCreateView. onPause and onResume use it, so they rely on the view having been
   * created.
   */
  lateinit var verifyCodeBinding: InputVerifyFragmentBinding

  /**
   * Filled in initData during onCreate. It is "" when the argument is missing.
   */
  lateinit var _phoneNumber: String

  /**
   * Set by the hosting activity. While null, the password link does nothing.
   */
  var pageListener: VerifyPageListener? = null

  /**
   * When true, the first creation sends a new code. When false, it only resumes the countdown. A
   * missing argument reads as true.
   */
  private var isCodeExceeded: Boolean = true

  // 距上次发送验证码已过去的秒数，满1分钟则为0
  var countDown = 0

  var pendingTask: LoadingDialog? = null

  /**
   * Scoped to the activity, so every fragment of that activity shares one instance. It is created
   * on first access, which needs an attached activity.
   */
  private val verifyCodeViewModelLazy = lazy {
    ViewModelProvider(requireActivity()).get(VerifyCodeViewModel::class.java)
  }

  val verifyCodeViewModel by verifyCodeViewModelLazy

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    initData()
    // A recreated fragment skips sending, so restoring the page does not request another code.
    if (savedInstanceState != null) return
    if (isCodeExceeded) {
      sendVerifyCode()
    } else {
      verifyCodeViewModel.updateVerifyCodeStatus(SendVerifyCodeStatus.COUNT_DOWN)
      CenterToast.showTopToast(com.zalvolia.android.ecp.ui.extension.getString(R.string.login_has_send_verify_code))
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    verifyCodeBinding = InputVerifyFragmentBinding.inflate(LayoutInflater.from(context))
    initView()
    initViewModel()
    return verifyCodeBinding.rootView
  }

  override fun onDestroy() {
    super.onDestroy()
  }

  override fun onPause() {
    super.onPause()
    // Drops focus and the keyboard whenever the page leaves the foreground. onResume then asks for
    // focus again.
    verifyCodeBinding.verifyCodeInput.clearFocus()
    KeyboardUtils.hideKeyboard(context)
  }

  override fun onResume() {
    super.onResume()
    verifyCodeBinding.verifyCodeInput.requestInputFocus()
  }

  private fun initData() {
    // A missing argument or bundle gives "".
    _phoneNumber = arguments?.getString(
      "phone_number_for_verify", ""
    ).orEmpty()
    isCodeExceeded = arguments?.getBoolean("verify_input_phone_number_verify_code_is_exceed", true) ?: true
    // lastTime is in milliseconds, and integer division truncates. For example, 25,400 ms ago
    // gives 25, and 75,000 ms gives 75, which the next line turns into 0.
    countDown = ((System.currentTimeMillis() - ClickTimestamp.lastTime) / 1000).toInt()
    countDown = if (countDown >= 60) 0 else countDown
  }

  /**
   * Registers the input listeners and masks the number in the description, for example
   * "13812345678" becomes "138******78". A shorter number masks only the positions it has, and ""
   * stays empty.
   */
  private fun initView() {
    initViewListener()
    // 隐藏手机号第4到第9位
    verifyCodeBinding.verifyCodeDescText.text = resources.getString(
      R.string.login_verify_code_indate_desc, _phoneNumber.toCharArray().mapIndexed { index, ch ->
        if (index in 3..8) '*' else ch
      }.toCharArray().let { String(it) }
    )
    // Clicks are debounced, so a quick double tap does not fire twice.
    verifyCodeBinding.loginByPwdText.setDebouncedClick {
      pageListener?.onVerifyPageChanged(VerifyPageType.PWD_INPUT)
    }
    verifyCodeBinding.obtainCodeAgainDescText.setDebouncedClick {
      // A resend resets countDown and the shared timestamp.
      sendVerifyCode()
    }
    // Tapping outside the input only hides the keyboard.
    verifyCodeBinding.rootView.setDebouncedClick {
      KeyboardUtils.hideKeyboard(context)
    }
  }

  private fun initViewListener() {
    val style = VerifyCodeEditText.Style().apply {
      // Six cells means the completion listener fires after six characters.
      pwdLength = 6
      splitLineSpacing = 13
      textSize = 20
      focusColor = getColor(R.color.ecp_common_text_1)
      textColor = getColor(R.color.ecp_common_text_1)
      splitLineWidth = 2
      errorColor = getColor(R.color.ecp_common_border_5)
      bordered = true
    }
    verifyCodeBinding.verifyCodeInput.run {
      initStyle(style)
      // Both listeners receive this fragment rather than a view, so they can reach its state.
      setOnTextFinishListener(VerifyCodeCompleteListener(this@InputVerifyCodeFragment))
      setOnInputProcessListener(VerifyCodeChangeListener(this@InputVerifyCodeFragment))
    }
  }

  private fun initViewModel() {
    // Bound to the view's lifecycle, so the observers detach when the view is destroyed. A new
    // view registers fresh ones without duplicates.
    verifyCodeViewModel.sendCodeStatus.observe(
      viewLifecycleOwner,
      SendVerifyCodeStatusObserver(this)
    )
    verifyCodeViewModel.verifyResult.observe(
      viewLifecycleOwner,
      VerifyLoginResultObserver(this)
    )
    verifyCodeViewModel.countdownLiveData.observe(
      viewLifecycleOwner,
      CountdownTextObserver(this)
    )
  }

  private fun sendVerifyCode() {
    // Resetting countDown and then stamping lastTime before the request means a page recreated
    // within 60 s counts from this send.
    countDown = 0
    val viewModel = verifyCodeViewModel
    ClickTimestamp.lastTime = System.currentTimeMillis()
    LoginManagerDelegator.sendCodeForLogin(_phoneNumber, SendCodeCallback(viewModel))
  }

  companion object {

    @JvmStatic val defaultIndex : Int = 0
  }

}
