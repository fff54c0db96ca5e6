/*
 * Shows a user's avatar, phone and organizations on a settings screen. onCreate inflates the
 * binding and sets it as content before addObserver runs, which gets the view model lazily,
 * collects its user-info StateFlow while the activity is at least STARTED, writes each non-null
 * value into the bound views, and attaches the password-change click listener.
 */
package com.zalvolia.android.ecp.app.settings.impl.ui.mine

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.settings.binding.MineBinding
import app.settings.ui.mine.listener.MineFeatureClickListener
import com.zalvolia.android.ecp.app.settings.impl.viewmodel.MineViewModel
import com.zalvolia.android.ecp.basecomponent.BaseActivity
import com.zalvolia.android.ecp.model.UserInfo
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class MineActivity: BaseActivity() {
    /* 数据绑定 */
    lateinit var viewBinding: MineBinding
    /* VM */
    private val viewModelLazy: Lazy<MineViewModel> = ViewModelLazy(
        MineViewModel::class,
        storeProducer = { this.viewModelStore },
        factoryProducer = { this.defaultViewModelProviderFactory },
    )

    companion object {
        const val defaultValue = 0 // 默认值
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before addObserver, since reading the lateinit viewBinding earlier throws.
        viewBinding = MineBinding.inflate(this.layoutInflater)
        setContentView(viewBinding.root)
        // 数据绑定
        addObserver()
    }

    private fun addObserver() {
        val viewModel: MineViewModel by viewModelLazy
        val userInfoFlow: StateFlow<UserInfo?> = viewModel.userInfoFlow
        lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, and the StateFlow re-emits
            // its latest value then.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                userInfoFlow.collect { userInfo ->
                    if (userInfo != null) {
                        viewBinding.avatar.imageRightUrl = userInfo.avatar
                        viewBinding.phone.textRight = userInfo.phone
                        // Orgs named A and B give the text "A\nB"; a null list sets the text to
                        // null.
                        viewBinding.organization.text = userInfo.sortedOrgList?.joinToString(separator = "\n") {
                            it.orgName
                        }
                    }
                }
            }
        }
        // 设置查看监听器
        viewBinding.changePwd.setOnClickListener(MineFeatureClickListener(this))
    }
}
