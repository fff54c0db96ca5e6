/*
 * Hosts a class detail screen by placing a ClassManagementDetailFragment in the flContainer layout
 * slot and passing it the launching intent's extras as its arguments. A later intent sent to the
 * running activity is routed into that fragment's view model, which can replace the shown class
 * and refresh its detail or group data. Most lifecycle methods are wrapped in paired entry and
 * exit trace calls. Each overridden method returns early, skipping its body, when the patch proxy
 * reports the call as supported.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import android.content.Intent
import android.os.Bundle
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.basecomponent.BaseActivity
import com.zalvolia.android.ecp.clazz.model.ManagementClass
import common.util.LogFormatUtils

/**
 * 班级管理-班级详情Activity
 */
class ClassManagementDetailActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.zalvolia.android.ecp.classmanagement.impl.ClassManagementDetailActivity", "onCreate", true)
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, null, false, 3720).isSupported) {
            ActivityAgent.onTrace("com.zalvolia.android.ecp.classmanagement.impl.ClassManagementDetailActivity", "onCreate", false)
            return
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ecp_class_management_impl_class_management_detail_activity)
        // Only the first creation builds the fragment; after recreation the fragment manager
        // restores the existing one, so adding another would stack a duplicate.
        if (savedInstanceState == null) {
            val fragment = ClassManagementDetailFragment()
            LogDelegator.i("ClassManagementDetailActivity", "onCreate: ${intent.extras}")
            // Mavericks reads its fragment argument from the "mavericks:arg" key
            fragment.arguments = intent.extras?.apply {
                putSerializable("mavericks:arg", getSerializable("class_management_detail_class_info"))
            }
            supportFragmentManager.beginTransaction()
                .replace(R.id.flContainer, fragment)
                .commitNow()
        }
        ActivityAgent.onTrace("com.zalvolia.android.ecp.classmanagement.impl.ClassManagementDetailActivity", "onCreate", false)
    }

    override fun onNewIntent(intent: Intent?) {
        if (PatchProxy.proxy(arrayOf<Any?>(intent), this, null, false, 3721).isSupported) {
            return
        }
        super.onNewIntent(intent)
        // If the container holds no detail fragment, the new intent is ignored.
        val fragment = supportFragmentManager.findFragmentById(R.id.flContainer) as? ClassManagementDetailFragment
        if (fragment != null) {
            val bundle = intent?.extras
            if (!PatchProxy.proxy(arrayOf<Any?>(bundle), fragment, null, false, 3799).isSupported) {
                LogDelegator.i("ClassManagementDetailFragment", "onNewIntent: $bundle")
                // A missing or non-ManagementClass value leaves the current class unchanged.
                val classInfo = bundle?.getSerializable("class_management_detail_class_info") as? ManagementClass
                if (classInfo != null) {
                    LogDelegator.i("ClassManagementDetailFragment", "onNewIntent2: ${LogFormatUtils.toLogString(classInfo)}")
                    fragment.classManagementDetailViewModel.setClassInfo(classInfo)
                }
                // Both refresh flags default to false, so a refresh runs only when the sender asks
                // for it explicitly.
                if (bundle?.getBoolean("class_management_detail_refresh_class_detail", false) == true) {
                    fragment.classManagementDetailViewModel.refreshClassDetail()
                }
                if (bundle?.getBoolean("class_management_detail_refresh_class_group", false) == true) {
                    fragment.classManagementDetailViewModel.refreshClassGroup()
                }
            }
        }
    }

    override fun finish() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 3722).isSupported) {
            return
        }
        // The result is always RESULT_OK, whatever happened on the screen.
        setResult(RESULT_OK)
        super.finish()
    }

    override fun onStop() {
        callSuperOnStop()
        // Runs only when the optimizer holds a context; any throwable from dispatching pending
        // pre-draw listeners is swallowed, so onStop never fails here.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * Public wrapper so the base onStop runs first, before the pre-draw dispatch above.
     */
    fun callSuperOnStop() {
        super.onStop()
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.zalvolia.android.ecp.classmanagement.impl.ClassManagementDetailActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.zalvolia.android.ecp.classmanagement.impl.ClassManagementDetailActivity", "onResume", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.zalvolia.android.ecp.classmanagement.impl.ClassManagementDetailActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }
}
