/*
 * Contact-settings screen for deleting a contact. onCreate reads userId from the intent, wires the
 * back and delete buttons, then collects the view model's pendingEventsFlow. Tapping delete leads
 * to a confirmation dialog whose delete action goes to DeleteFriendConfirmListener. Each emitted
 * state then shows or hides a loading dialog, and either finishes the screen or shows a toast.
 */
package com.zalvolia.android.ecp.contact.impl.ui.infocard.setting

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.basecomponent.viewbinding.BaseBindingActivity
import app.animation.showCenterToastText
import app.dialog.ActionDialog
import app.dialog.ButtonStyle
import app.dialog.LoadingDialog
import com.airbnb.mvrx.Fail as ApiError
import com.airbnb.mvrx.Uninitialized as Idle
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import kotlinx.coroutines.launch
import androidx.lifecycle.repeatOnLifecycle as repeatWhileStarted
import app.contact.binding.InfoCardSettingBinding
import contact.ui.friend.FriendsViewModelFactory
import contact.ui.infocard.setting.listeners.DeleteFriendConfirmListener
import contact.ui.infocard.setting.listeners.DismissDialogListener
import contact.ui.infocard.setting.listeners.FriendsViewModel
import contact.ui.infocard.setting.listeners.SettingFinishClickListener
import contact.ui.infocard.setting.listeners.ShowDialogClickListener
import contact.ui.infocard.setting.listeners.WhiteCardStyle

/**
 * description : 联系人详情设置
 */
class InfoCardSettingActivity : BaseBindingActivity<InfoCardSettingBinding>() {

    /**
     * Null only until onCreate runs; after that it always holds the intent extra, or
     * Long.MIN_VALUE when the extra is absent.
     */
    var userId: Long? = null

    // 确认删除联系人提示框
    val confirmDialog: ActionDialog by lazy {
        // Built on first access only, so one dialog instance is reused for every delete tap.
        val builder = ActionDialog.Builder(this)
        builder.setTitle(R.string.contact_delete_confirm_title)
        builder.setMessage(R.string.contact_delete_confirm_message)
        builder.addActionRes(R.string.ui_cancel, ButtonStyle.WHITE_LEFT_BOTTOM_ALT, DismissDialogListener.INSTANCE)
        // The activity itself is handed to the confirm listener, giving it access to this screen's
        // members.
        builder.addActionRes(R.string.contact_delete, WhiteCardStyle(), DeleteFriendConfirmListener(this@InfoCardSettingActivity))
        builder.create()
    }

    // 删除联系人loading展示
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(this).apply { setTipText("删除中...") }
    }

    /**
     * Scoping to this activity's viewModelStore keeps one FriendsViewModel across configuration
     * changes; the viewModel getter creates it on first use.
     */
    private val viewModelLazy = ViewModelLazy(
        FriendsViewModel::class,
        { viewModelStore },
        { FriendsViewModelFactory() })
    val viewModel get() = viewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userId = intent.getLongExtra("userId", Long.MIN_VALUE)

        initView()
        observeData()
    }

    /*******************************************************************************************//**************************** private method ******************************/
    private fun initView() {
        binding.back.setOnClickListener(SettingFinishClickListener(this))
        binding.delete.setOnClickListener(ShowDialogClickListener(this))
    }

    private fun observeData() {
        val flow = viewModel.pendingEventsFlow
        lifecycleScope.launch {
            // 页面至少处于 STARTED 时收集删除状态
            this@InfoCardSettingActivity.repeatWhileStarted(Lifecycle.State.STARTED) {
                flow.collect {
                    when (it) {
                        is Idle -> {
                            // Clears any loading dialog left over when the state returns to idle.
                            loadingDialog.dismiss()
                        }
                        // 删除中
                        is Loading<*> -> {
                            loadingDialog.show()
                        }
                        // 删除成功
                        is Success<*> -> {
                            loadingDialog.dismiss()
                            // RESULT_OK tells the caller the contact was deleted before this
                            // screen closes.
                            setResult(RESULT_OK)
                            finish()
                        }
                        // 删除失败
                        is ApiError<*> -> {
                            // On failure the screen stays open, so the user can try deleting
                            // again.
                            loadingDialog.dismiss()
                            this@InfoCardSettingActivity.showCenterToastText(
                                "删除失败"
                            )
                        }
                    }
                }
            }
        }
    }

}
