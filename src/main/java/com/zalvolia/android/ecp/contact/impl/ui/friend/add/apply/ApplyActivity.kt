/*
 * Screen that prefills an application message, hands the back and send buttons to separate
 * listener objects, and reacts to the send state published by ApplyViewModel. onCreate reads the
 * target id from the intent, then wires views, then starts collecting. Loading shows a lazily
 * built dialog, Fail dismisses it and toasts, and Success dismisses it, returns RESULT_OK to the
 * caller and closes.
 */
package com.zalvolia.android.ecp.contact.impl.ui.friend.add.apply

import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.zalvolia.android.ecp.basecomponent.viewbinding.BaseBindingActivity
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import kotlinx.coroutines.launch
import calendar.util.CalendarUtils.repeatWhileStarted
import app.dialog.LoadingDialog
import app.animation.showCenterToastText
import app.contact.binding.ContactApplyBinding
import contact.ui.friend.FriendsViewModelFactory
import contact.apply.ApplyActivityCloseListener
import contact.apply.ApplyClickListener
import contact.apply.ApplyViewModel

/**
 * @Desc 添加好友申请页
 */
class ApplyActivity : BaseBindingActivity<ContactApplyBinding>() {
    /**
     * After onCreate this is never null; if the intent lacks "target_user_id" it holds
     * Long.MIN_VALUE instead.
     */
    var targetUserId: Long? = null

    val viewModel: ApplyViewModel by viewModels {
        FriendsViewModelFactory()
    }

    /**
     * Built only on first access, so the tip text is set once.
     */
    private val loadingDialog : LoadingDialog by lazy {
        LoadingDialog(this).apply {
            setTipText("正在发送...")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        targetUserId = intent.getLongExtra("target_user_id", Long.MIN_VALUE)
        initView()
        initObserve()
    }

    private fun initView() {
        binding.apply {
            back.setOnClickListener(ApplyActivityCloseListener(this@ApplyActivity))
            send.setOnClickListener(ApplyClickListener(this@ApplyActivity))
            // A null user or username is rendered by the string template as the literal text
            // "null" before the suffix.
            val userName = UserInfoDelegate.currentSelfUserInfo()?.username
            applyReason.setText("${userName}申请成为好友")
        }
    }

    private fun initObserve() {
        val sendReplyFlow = viewModel.sendEventsFlow
        // Collect the send state only while the activity is at least STARTED
        lifecycleScope.launch {
            repeatWhileStarted(this@ApplyActivity, Lifecycle.State.STARTED) {
                sendReplyFlow.collect {
                    // States other than Loading, Fail and Success leave the dialog and screen
                    // unchanged.
                    when(it){
                        is Loading -> loadingDialog.show()
                        is Fail -> {
                            loadingDialog.dismiss()
                            this@ApplyActivity.showCenterToastText("发送失败")
                        }
                        is Success -> {
                            loadingDialog.dismiss()
                            // The result is set before finish() so the calling activity receives
                            // RESULT_OK.
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                        else -> {}

                    }

                }
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
