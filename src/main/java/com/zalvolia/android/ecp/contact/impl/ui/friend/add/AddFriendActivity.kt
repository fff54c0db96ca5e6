/*
 * Lets the user type a phone number, run a search through the view model and show either the found
 * user's card, an empty state or a failure state. Clicks on the search action, add button and
 * avatar go to listener objects that receive this activity. The screen is redrawn from the view
 * model's result stream, which moves through idle, loading, success and failure. The text watcher,
 * the search and the result collector all update the same result container and empty view.
 */
package com.zalvolia.android.ecp.contact.impl.ui.friend.add

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.basecomponent.viewbinding.BaseBindingActivity
import com.zalvolia.android.ecp.ui.extension.getColor as getResColor
import com.zalvolia.android.ecp.ui.extension.getString as getResString
import com.zalvolia.android.ecp.ui.widget.EmptyStatus
import app.dialog.LoadingDialog
import app.animation.setGone
import app.animation.setVisible
import app.contact.binding.AddFriendBinding
import contact.ui.friend.FriendsViewModelFactory
import com.airbnb.mvrx.Fail as ApiError
import com.airbnb.mvrx.Uninitialized as Idle
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import contact.search.SearchByPhoneViewModel as AddFriendViewModel
import contact.search.SearchUserByPhoneData
import contact.search.AddFriendApplyClickListener
import contact.search.AddFriendCancelListener
import contact.search.AddFriendSearchClickListener
import contact.search.AddFriendUserCardClickListener
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class AddFriendActivity : BaseBindingActivity<AddFriendBinding>() {
    /**
     * Built by FriendsViewModelFactory and scoped to this activity through the viewModels
     * delegate.
     */
    val viewModel by viewModels<AddFriendViewModel> {
        FriendsViewModelFactory()
    }

    /**
     * Lazy, but first touched in initView when the cancel listener is attached, so it already
     * exists before initData starts collecting.
     */
    private val loadingDialog by lazy {
        LoadingDialog(this).apply {
            setTipText("正在搜索...")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The true and false onTrace calls bracket the body of onCreate.
        ActivityAgent.onTrace("com.zalvolia.android.ecp.contact.impl.ui.friend.add.AddFriendActivity", "onCreate", true)
        super.onCreate(savedInstanceState)

        // initView runs before initData, so the views and the dialog are set up before any result
        // is drawn.
        initView()
        initData()
        ActivityAgent.onTrace("com.zalvolia.android.ecp.contact.impl.ui.friend.add.AddFriendActivity", "onCreate", false)
    }

    /**
     * Returns the payload only for a Success result; Idle, Loading and failure give null, and so
     * does a Success whose payload is null.
     */
    fun getSearchResult(): SearchUserByPhoneData? {
        val value = viewModel.result.value
        if (value is Success) {
            return value.invoke()
        }
        return null
    }

    private fun initView() {
        binding.searchInputView.getEditText().hint = getResString(R.string.contact_search_by_phone)
        binding.searchInputView.getEditText().inputType = InputType.TYPE_CLASS_NUMBER
        // Any edit hides the result container, so a user card from an earlier number never stays
        // on screen next to new input.
        binding.searchInputView.doAfterTextChanged {
            binding.resultContainer.setGone()
            // Blank or null text hides the search action; otherwise the trimmed text is shown in
            // the phone tip, so "123 " appears as "123".
            if (it.isNullOrBlank()) {
                binding.searchAction.setGone()
            } else {
                binding.searchAction.setVisible()
                binding.phoneTip.text = it.toString().trim()
            }
        }

        binding.searchAction.setOnClickListener(AddFriendSearchClickListener(this))
        binding.btnAdd.setOnClickListener(AddFriendApplyClickListener(this))
        binding.avatar.setOnClickListener(AddFriendUserCardClickListener(this))

        // Cancelling the loading dialog goes to one shared listener instance rather than one bound
        // to this activity.
        loadingDialog.setOnCancelListener(AddFriendCancelListener.INSTANCE)
    }

    private fun initData() {
        val state = Lifecycle.State.STARTED
        // Collect only while the activity is at least started; collection restarts each time
        lifecycleScope.launch {
            this@AddFriendActivity.repeatOnLifecycle(state) {
                viewModel.result.collect {
                    // Each branch sets the dialog, result container and empty view, so no view
                    // keeps the visibility left by an earlier state.
                    when (it) {
                        is Idle -> {
                            loadingDialog.dismiss()
                            binding.resultContainer.setGone()
                            binding.emptyView.setGone()
                        }
                        is Loading -> {
                            loadingDialog.show()
                            binding.emptyView.setGone()
                            binding.resultContainer.setGone()
                        }
                        is Success -> {
                            loadingDialog.dismiss()
                            val data = it.invoke()
                            // A successful search with no user shows the empty status rather than
                            // a card.
                            if (data == null) {
                                binding.emptyView.setVisible()
                                binding.emptyView.setStatus(EmptyStatus.Status.STATUS_EMPTY)
                                binding.resultContainer.setGone()
                            } else {
                                binding.resultContainer.setVisible()
                                binding.emptyView.setGone()

                                // A missing avatar URL is passed on as an empty string.
                                binding.avatar.loadAvatarFromUrl(data.phoneToUserInfo.avatarURL ?: "")
                                binding.name.text = data.phoneToUserInfo.name
                                // The checks run in order, so the first match sets the label: a
                                // user already applied to shows the applied text even if they are
                                // also a friend or the current user. Only a user who matches none
                                // of the three gets the white text on the confirm background.
                                if (data.isApplied) {
                                    binding.btnAdd.text = "已申请"
                                    binding.btnAdd.setTextColor(getResColor(R.color.ecp_common_text_2))
                                    binding.btnAdd.setBackgroundColor(Color.TRANSPARENT)
                                } else if (data.phoneToUserInfo.isSelf) {
                                    binding.btnAdd.text = "本人"
                                    binding.btnAdd.setTextColor(getResColor(R.color.ecp_common_text_2))
                                    binding.btnAdd.setBackgroundColor(Color.TRANSPARENT)
                                } else if (data.phoneToUserInfo.isFriend) {
                                    binding.btnAdd.text = "已是好友"
                                    binding.btnAdd.setTextColor(getResColor(R.color.ecp_common_text_2))
                                    binding.btnAdd.setBackgroundColor(Color.TRANSPARENT)
                                } else {
                                    binding.btnAdd.text = "添加"
                                    binding.btnAdd.setTextColor(Color.WHITE)
                                    binding.btnAdd.setBackgroundResource(R.drawable.bg_btn_confirm)
                                }
                            }
                        }
                        is ApiError -> {
                            loadingDialog.dismiss()
                            binding.resultContainer.setGone()
                            // A failed search shows the failure status; its retry button searches again.
                            binding.emptyView.setVisible()
                            binding.emptyView.setStatus(EmptyStatus.Status.STATUS_FAIL)
                            // A new retry listener is attached on every failure, each one wrapping
                            // this activity.
                            binding.emptyView.setRetryListener(AddFriendSearchClickListener(this@AddFriendActivity))
                        }
                    }
                }
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.zalvolia.android.ecp.contact.impl.ui.friend.add.AddFriendActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.zalvolia.android.ecp.contact.impl.ui.friend.add.AddFriendActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.zalvolia.android.ecp.contact.impl.ui.friend.add.AddFriendActivity", "onResume", false)
    }

    override fun onStop() {
        super.onStop()
        // Dispatch pending pre-draw callbacks once the activity has stopped
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (th: Throwable) {
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 with RESULT_OK tells the view model that an application succeeded;
        // other results are ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // Launched in lifecycleScope, so the call is cancelled if the activity is destroyed
            // first.
            lifecycleScope.launch { viewModel.onApplySuccess() }
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
