/*
 * Hosts the verification pages in one container, swapping them by replace whenever a fragment
 * reports a page change. onCreate inflates the layout, reads the phone number from the intent and
 * then runs initView. initView wires the title bar, reuses any fragment restored in the container
 * and gives both pages one shared Bundle. That Bundle holds the phone number under the key the
 * fragments read, plus every intent extra, so the code page also receives the exceed flag when the
 * caller supplied one.
 */
package com.zalvolia.android.ecp.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.basecomponent.BaseActivity
import app.login.VerifyBackClickListener
import app.login.VerifyPageListener
import app.login.binding.VerifyInputActivityBinding

/**
 * @description: 登录验证页面
 */
class VerifyActivity : BaseActivity(), VerifyPageListener {

  private lateinit var verifyLayoutBinding: VerifyInputActivityBinding

  private lateinit var pwdFragment: InputPwdFragment

  private lateinit var verifyCodeFragment: InputVerifyCodeFragment

  private var phoneNumber: String? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    verifyLayoutBinding = VerifyInputActivityBinding.inflate(LayoutInflater.from(this))
    setContentView(verifyLayoutBinding.rootView)
    
    initData()
    initView()
  }

  private fun initData() {
    // Null if the caller left it out. The fragments then read it as "".
    phoneNumber = intent.getStringExtra("verify_input_phone_number_intent_params")
    LogDelegator.i(TAG, "initData, phoneNumber is " + phoneNumber)
  }

  private fun initView() {
    verifyLayoutBinding.titleBar.apply {
      adjustStatusBar()
      setRightTextVisibility(View.GONE)
      setBackClickListener(VerifyBackClickListener(this@VerifyActivity))
    }
    // A recreated screen keeps the page it restored, so no new code is sent.
    val restored = supportFragmentManager.findFragmentById(R.id.fl_fragment_container)
    // Only the page that was restored is reused. The other is created fresh.
    pwdFragment = (restored as? InputPwdFragment ?: InputPwdFragment()).apply {
      pageNavigator = this@VerifyActivity
    }
    verifyCodeFragment = (restored as? InputVerifyCodeFragment ?: InputVerifyCodeFragment()).apply {
      pageListener = this@VerifyActivity
    }
    val bundle = Bundle().apply {
      putString("phone_number_for_verify", phoneNumber)
      // putAll runs after putString, so an intent extra with the same key replaces the phone
      // number.
      putAll(intent.extras)
    }
    pwdFragment.arguments = bundle
    verifyCodeFragment.arguments = bundle
    // On recreation the restored page is already in the container, so nothing is committed and no
    // code is sent.
    if (restored == null) showVerifyCodeFragment()
  }

  private fun showVerifyCodeFragment() {
    supportFragmentManager.beginTransaction().run {
      // Nothing is added to the back stack, so system back does not step between the two pages.
      replace(R.id.fl_fragment_container, verifyCodeFragment)
      commit()
    }
  }

  override fun onWindowFocusChanged(hasFocus: Boolean) {
    super.onWindowFocusChanged(hasFocus)
  }

  override fun onDestroy() {
    super.onDestroy()
  }

  override fun onResume() {
    super.onResume()
  }

  override fun onStop() {
    superOnStop()
    // After stopping, and only while the optimizer returns a context, a pre-draw pass is forced on
    // the decor view. Any throwable is swallowed so onStop still completes.
    if(EnterTransitionCrashOptimizer.getContext() != null){
      try {
        window.decorView.viewTreeObserver.dispatchOnPreDraw()
      }catch (e: Throwable){
        // 忽略预绘制时的异常
      }
    }
  }

  fun superOnStop() {
    super.onStop()
  }

  /**
   * Each page type maps to one replace transaction.
   */
  override fun onVerifyPageChanged(type: VerifyPageType) {
    when (type) {
      VerifyPageType.PWD_INPUT -> showPwdFragment()
      VerifyPageType.VERIFY_CODE_INPUT -> showVerifyCodeFragment()
    }
  }

  /**
   * 跳转到密码登录页
   */
  private fun showPwdFragment() {
    supportFragmentManager.beginTransaction().run {
      replace(R.id.fl_fragment_container, pwdFragment)
      commit()
    }
  }

  companion object {
    private const val TAG = "VerifyActivity"

    @JvmStatic val defaultIndex : Int = 0
  }
}
