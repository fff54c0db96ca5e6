/*
 * Screen where the current user names and creates a personal version. It prefills the name field
 * with the signed-in user's username. Before asking the view model to create, it requires the
 * policy checkbox to be checked (otherwise it shows an agreement dialog) and a network connection.
 * Create results go to CreateResultObserver. onCreate must inflate the binding before initView,
 * initData and observeViewModel, because all three read viewBinding. Focus and the soft keyboard
 * are raised in onResume and dropped in onPause.
 */
package com.zalvolia.android.ecp.main.frame.impl

import android.os.Bundle
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.hotfix.PatchProxy
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.basecomponent.BaseActivity
import com.zalvolia.android.ecp.ui.toast.CenterToast
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate
import app.main.frame.actions.CreateResultObserver
import app.main.frame.actions.DismissDialogCallback
import app.main.frame.actions.InvalidCharFilter
import app.main.frame.actions.NameInputWatcher
import app.main.frame.actions.PersonalVersionConfirmListener
import app.main.frame.actions.ShowKeyboardRunnable
import app.ui.binding2.CreatePersonalVersionBinding
import com.zalvolia.android.ecp.main.frame.impl.viewmodel.CreatePersonalVersionViewModel
import app.statusbar.KeyboardUtils
import app.dialog.ActionDialog
import app.dialog.ButtonStyle
import app.dialog.LoadingDialog
import com.zalvolia.android.ecp.main.frame.impl.viewmodel.CreateResultEnum
import app.animation.setDebouncedClick

/**
 * 创建个人版Activity
 *
 */
class CreatePersonalVersionActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any other method reads it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: CreatePersonalVersionBinding
    val viewModel: CreatePersonalVersionViewModel by viewModels()
    /**
     * Passed unchanged to the view model by createPersonalVersion; nothing in this class writes it
     * after the empty start value, so any change must come from outside through this public
     * property.
     */
    var versionName: String = ""

    @JvmField
    var loadingDialog: LoadingDialog? = null

    /** The create results as the result observer's switch numbers them: loading 1, success 2, fail 3. */
    object WhenMappings {
        /**
         * Entry i holds i + 1, so with three enum constants the table is [1, 2, 3] and is indexed
         * by each constant's ordinal.
         */
        @JvmField
        val `$SwitchMap$com$esc$android$ecp$main$frame$impl$viewmodel$CreateResultEnum` =
            IntArray(CreateResultEnum.values().size) { it + 1 }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.zalvolia.android.ecp.main.frame.impl.CreatePersonalVersionActivity", "onCreate", true)
        // Every method here begins with this PatchProxy check and returns early when it reports
        // the call as supported; on this path the end trace is still emitted so start and end
        // traces stay paired.
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, null, false, 11922).isSupported) {
            ActivityAgent.onTrace("com.zalvolia.android.ecp.main.frame.impl.CreatePersonalVersionActivity", "onCreate", false)
            return
        }
        super.onCreate(savedInstanceState)

        viewBinding = CreatePersonalVersionBinding.inflate(LayoutInflater.from(this))
        setContentView(viewBinding.root)

        // 初始化UI
        initView()

        // 初始化数据显示
        initData()

        // 初始化View Model监听
        observeViewModel()

        ActivityAgent.onTrace("com.zalvolia.android.ecp.main.frame.impl.CreatePersonalVersionActivity", "onCreate", false)
    }

    private fun initView() {
        if (PatchProxy.proxy(arrayOf(), this, null, false, 11920).isSupported) {
            return
        }
        // The watcher and filters are attached before initData calls setText, so the prefilled
        // username also passes through them; a 60-character username is cut to 50 by the
        // LengthFilter.
        viewBinding.etInputName.addTextChangedListener(NameInputWatcher(this))
        viewBinding.etInputName.filters = arrayOf(InputFilter.LengthFilter(50), InvalidCharFilter(this))
        viewBinding.ivClearText.setDebouncedClick {
            viewBinding.etInputName.setText("")
        }
        viewBinding.tvCreate.setDebouncedClick {
            // the agreement has to be accepted before creating
            if (!viewBinding.checkBoxPolicy.isChecked) {
                // An unchecked box means this tap creates nothing; the dialog's agree action is
                // given this activity through PersonalVersionConfirmListener.
                showAgreementDialog()
                return@setDebouncedClick
            }
            createPersonalVersion()
        }
    }

    private fun initData() {
        if (PatchProxy.proxy(arrayOf(), this, null, false, 11927).isSupported) {
            return
        }
        // A missing user info and an empty username both reach the else branch, since the safe
        // call yields null and TextUtils.isEmpty treats null as empty.
        val userName = UserInfoDelegate.currentSelfUserInfo()?.username
        if (!TextUtils.isEmpty(userName)) {
            viewBinding.etInputName.setText(userName)
        } else {
            // With no username the field stays empty, so the clear icon is hidden and the create
            // button starts disabled.
            viewBinding.ivClearText.visibility = View.GONE
            viewBinding.tvCreate.isEnabled = false
        }
    }

    private fun observeViewModel() {
        if (PatchProxy.proxy(arrayOf(), this, null, false, 11930).isSupported) {
            return
        }
        // Each create result the view model emits is handled by CreateResultObserver, which
        // receives this activity.
        viewModel.result.observe(this, CreateResultObserver(this))
    }

    private fun showAgreementDialog() {
        if (PatchProxy.proxy(arrayOf(), this, null, false, 11929).isSupported) {
            return
        }
        val builder = ActionDialog.Builder(this)
        builder.setTitle(R.string.global_notice)
        builder.addActionRes(R.string.global_cancle, ButtonStyle.WHITE_LEFT_BOTTOM, DismissDialogCallback.INSTANCE)
        builder.addActionRes(R.string.global_agree, ButtonStyle.WHITE_RIGHT_BOTTOM, PersonalVersionConfirmListener(this))
        val notice = resources.getText(R.string.ecp_main_frame_impl_agreement_notice_desc)
        val spannable = SpannableString(notice)
        val serviceAgreement = resources.getText(R.string.ecp_main_frame_impl_service_agreement)
        val privacyAgreement = resources.getText(R.string.ecp_main_frame_impl_privacy_agreement)
        // highlight both agreement names inside the notice text
        val serviceStart = notice.indexOf(serviceAgreement.toString(), 0)
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.ecp_common_notice_7)),
            serviceStart, serviceAgreement.length + serviceStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val privacyStart = notice.indexOf(privacyAgreement.toString(), 0)
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.ecp_common_notice_7)),
            privacyStart, privacyAgreement.length + privacyStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.message = spannable
        builder.create().show()
    }
    
    fun createPersonalVersion() {
        if (PatchProxy.proxy(arrayOf(), this, null, false, 11928).isSupported) {
            return
        }

        // Checked on every call, so when offline only a toast appears and the view model is never
        // asked to create.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            CenterToast.showTopResToast(R.string.global_network_error)
            return
        }

        // 创建个人版
        viewModel.createPersonalVersion(versionName)
    }
    override fun onResume() {
        ActivityAgent.onTrace("com.zalvolia.android.ecp.main.frame.impl.CreatePersonalVersionActivity", "onResume", true)
        if (PatchProxy.proxy(arrayOf(), this, null, false, 11931).isSupported) {
            ActivityAgent.onTrace("com.zalvolia.android.ecp.main.frame.impl.CreatePersonalVersionActivity", "onResume", false)
            return
        }

        super.onResume()

        val nameInput = viewBinding.etInputName
        nameInput.isFocusable = true
        nameInput.isFocusableInTouchMode = true
        nameInput.requestFocus()
        // The keyboard is opened through a runnable posted on the field 500 ms later instead of
        // right after requestFocus.
        nameInput.postDelayed(ShowKeyboardRunnable(nameInput), 500L)
        ActivityAgent.onTrace("com.zalvolia.android.ecp.main.frame.impl.CreatePersonalVersionActivity", "onResume", false)
    }

    override fun onPause() {
        if (PatchProxy.proxy(arrayOf(), this, null, false, 11933).isSupported) {
            return
        }
        super.onPause()
        // Pairs with onResume: the keyboard opened there is hidden whenever the screen leaves the
        // foreground.
        KeyboardUtils.hideKeyboard(this)
    }

    override fun onStop() {
        // The base onStop runs first; afterwards, only when EnterTransitionCrashOptimizer has a
        // context, a pre-draw pass is dispatched on the decor view, and any Throwable from it is
        // swallowed so onStop always completes.
        superOnStop()
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (e: Throwable) {
            }
        }
    }

    fun superOnStop() {
        super.onStop()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // Only the start trace is emitted here before deferring to the base class.
        ActivityAgent.onTrace("com.zalvolia.android.ecp.main.frame.impl.CreatePersonalVersionActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }
    
    companion object {
        internal const val INITIAL_VALUE = 0
    }
}
