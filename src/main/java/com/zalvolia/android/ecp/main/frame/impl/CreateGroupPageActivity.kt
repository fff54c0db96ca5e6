/*
 * Offers two ways to start a group. Tapping the normal-group row opens the contacts picker with
 * request code RESULT_FIRST_USER; the picked contacts come back through onActivityResult, are
 * stored on the view model, and group creation starts. The view model's status flow then drives
 * the loading indicator, a failure toast, or closing the screen on success. Tapping the
 * class-group row instead pushes ClassGradeSelectFragment into the page's container on the back
 * stack.
 */
package com.zalvolia.android.ecp.main.frame.impl

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.zalvolia.android.ecp.basecomponent.BaseActivity
import com.zalvolia.android.ecp.contact.api.ContactsDelegate
import com.zalvolia.android.ecp.contact.api.ContactsOutputItem
import com.zalvolia.android.ecp.main.frame.impl.viewmodel.NormalGroupStatusEnum
import com.zalvolia.android.ecp.ui.toast.CenterToast
import app.contact.selection.ContactSelection
import app.ui.binding2.CreateGroupPageBinding
import com.zalvolia.android.ecp.main.frame.impl.viewmodel.CreateGroupViewModel
import app.animation.setDebouncedClick
import kotlinx.coroutines.launch

class CreateGroupPageActivity : BaseActivity() {
    private lateinit var viewBinding: CreateGroupPageBinding

    private val viewModel: CreateGroupViewModel by viewModels()

    companion object {
        // Used as the request code when launching the picker, and matched again in
        // onActivityResult to recognise its reply.
        private const val defaultFlag = Activity.RESULT_FIRST_USER
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a picker reply with RESULT_OK goes on; other request codes and results are ignored.
        if (requestCode == defaultFlag && resultCode == Activity.RESULT_OK)
        {
            val selectedData = data?.extras?.getParcelableArrayList<ContactsOutputItem>("contacts_picker_data_key")

            // The selection is stored on the view model before creation starts, and the status
            // changes from that call reach the collector set up in addObserve.
            viewModel.selectedContacts = selectedData!!
            viewModel.startCreateNormalGroup()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The lateinit binding must be inflated here, before setContentView, initView and
        // addObserve read it.
        viewBinding = CreateGroupPageBinding.inflate(LayoutInflater.from(this))

        setContentView(viewBinding.root)

        initView()

        addObserve()
    }

    private fun initView() {
        viewBinding.apply {
            clNormalGroup.setDebouncedClick {
                ContactsDelegate.launchContactsPicker(
                    this@CreateGroupPageActivity,
                    defaultFlag,
                    ContactSelection()
                )
            }

            clClassGroup.setDebouncedClick {
                // The fragment is added rather than replaced, so this page stays underneath, and
                // addToBackStack lets Back pop it. The four animations are enter, exit, pop-enter
                // and pop-exit, in that order.
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        com.zalvolia.android.ecp.R.anim.amin_activity_slide_in,
                        com.zalvolia.android.ecp.R.anim.anim_base_hold,
                        com.zalvolia.android.ecp.R.anim.anim_base_hold,
                        com.zalvolia.android.ecp.R.anim.anim_activity_slide_out
                    )
                    .add(com.zalvolia.android.ecp.R.id.fl_fragment_container, ClassGradeSelectFragment())
                    .addToBackStack(null)
                    .commit()
            }
        }
    }

    private fun addObserve() {
        viewModel.apply {
            // The collector lives in lifecycleScope, so it is cancelled when the activity is
            // destroyed.
            lifecycleScope.launch {
                status.collect {
                    when (it) {
                        // The starting state needs no UI change.
                        NormalGroupStatusEnum.Initialized -> {
                        }
                        NormalGroupStatusEnum.CREATING -> {
                            startLoading()
                        }
                        NormalGroupStatusEnum.FAIL -> {
                            stopLoading()
                            // 创建群聊失败
                            CenterToast.showTopToast("创建群聊失败")
                        }
                        NormalGroupStatusEnum.SUCCESS -> {
                            stopLoading()
                            finish()
                        }
                    }
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // The decor view is made to dispatch a pre-draw only when getContext() returns non-null.
        // Any Throwable from that dispatch is swallowed, so onStop still finishes.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (ignored: Throwable) {
            }
        }
    }
}
