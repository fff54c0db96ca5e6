/*
 * Serves as a common base for activities. Its launch intent is converted through SmartRouter, and
 * the font scale is held at 1.0. A back press on the last activity of a task either moves the task
 * to the background or opens a route that depends on login state. One loading dialog is shared by
 * startLoading, the delayed startLazyLoading and stopLoading, and onStart and onStop together add
 * up time spent visible. Subclasses turn on root-task behaviour by overriding
 * isRootActivityEnable.
 */
package com.zalvolia.android.ecp.basecomponent

import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.bytedance.router.SmartRouter
import com.zalvolia.android.ecp.account.api.IAccountInfoDelegator
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import shared.page.lifecycle.holder.PageReferenceHolder
import app.dialog.LoadingDialog
import shared.ui.core.base.widget.helper.ActivityStyleHelper

open class BaseActivity : AppCompatActivity() {

    companion object {
        const val REQUEST_CODE_DEFAULT = 1
        const val DESIGN_BASE_WIDTH = 375f
    }

    open fun getTrackerPageName(): String? {
        return null
    }

    private var fromSplash = false
    /**
     * Milliseconds summed over every onStart to onStop span; visits of 2000 ms and 500 ms give
     * 2500.
     */
    private var foregroundTime = 0L
    private var startTime = 0L

    private var jobList = mutableListOf<Job>()

    /**
     * Is this page the starting page of the App and parent page of all the Activities?
     */
    open fun isRootActivityEnable(): Boolean {
        return false
    }

    override fun finish() {
        super.finish()
    }

    open fun setOverridePendingTransition() {
    }

    override fun getIntent(): Intent {
        // Falls back to an empty Intent, so callers never receive null.
        val intent = super.getIntent() ?: return Intent()

        // A plain intent is converted once and stored with setIntent, so later calls take the else
        // branch and return that stored object.
        val newIntent = if (!SmartRouter.isSmartIntent(intent)) {
            SmartRouter.smartIntent(intent).also { setIntent(it) }
        } else {
            intent
        }
        return newIntent
    }

    override fun getResources(): Resources {
        val resources = super.getResources()

        val defaultScale = 1.0f //在此处修改 就可以改变全局文字的大小
        // Any other scale, such as 1.3 from a system large-text setting, is written over on the
        // shared configuration before the resources are returned, so text ignores the system font
        // size.
        val isDefaultScale = resources.configuration.fontScale == defaultScale
        if (!isDefaultScale) {
            resources.configuration.fontScale = defaultScale
            resources.updateConfiguration(null, null)
        }
        return resources
    }

    override fun onBackPressed() {
        // The Boolean result is not used here, and super.onBackPressed runs in every case.
        onBackPressedCompat()
        super.onBackPressed()
    }

    /**
     * Returns true only for the task root, after it either moves the task back or opens a route
     * and finishes; any other activity gets false.
     */
    fun onBackPressedCompat(): Boolean {
        if (isTaskRoot) {
            if (isRootActivityEnable()) {
                moveTaskToBack(true)
            } else {
                // Route to home or phone input when the last activity is gone.
                if (IAccountInfoDelegator.isLogin()) {
                    SmartRouter.buildRoute(this, "//app_home").open()
                } else {
                    SmartRouter.buildRoute(this, "//phone_input").open()
                }
                finish()
            }
            return true
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setOverridePendingTransition()

        ActivityStyleHelper.applyTo(this)

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }

        //关闭自动填充
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Excluding descendants on the decor view covers the whole view tree, and this
            // autofill setting exists only from API 26.
            window.decorView.importantForAutofill =
                View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
        }
    }

    override fun onStart() {
        super.onStart()
        startTime = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        // Dismisses the dialog when the activity is leaving for good, without waiting for
        // onDestroy.
        if (isFinishing) {
            stopLoading()
        }
        foregroundTime += System.currentTimeMillis() - startTime
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        // Also cancels a pending lazy-loading post, so no dialog can appear after this point.
        stopLoading()
        // These shared references are cleared on every destroy, whichever activity they currently
        // point to.
        PageReferenceHolder.instance.apply {
            activityReference = null
            callbackReference = null
        }
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (isRootActivityEnable()) {
            // Consumes the back key for root activities instead of passing it to super.onKeyDown.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                moveTaskToBack(true)
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    fun setSlideEnable(enable: Boolean) {
    }

    fun postAction(action: () -> Unit) {
        // A zero delay still runs the action later on a coroutine, not inline.
        postDelayAction(0, action)
    }

    fun postDelayAction(delay: Long, action: () -> Unit) {
        // Runs in lifecycleScope, so a pending action is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            delay(delay)
            action()
        }
    }

    private var uiHandler: Handler = Handler(Looper.getMainLooper())

    var baseLoadingDialog: LoadingDialog? = null

    /**
     * Errors from showing the dialog are printed instead of being thrown from the handler
     * callback.
     */
    private val lazyLoadingListener = Runnable {
        try {
            startLoading()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun startLazyLoading() {
        // Removing the earlier post first restarts the 500 ms wait, so calls at 0 and 300 ms show
        // the dialog at 800 ms, and a stopLoading before then prevents it.
        uiHandler.removeCallbacks(lazyLoadingListener)
        uiHandler.postDelayed(lazyLoadingListener, 500)
    }

    fun startLoading(text: String = "加载中") {
        // One dialog is reused, with its text updated, until stopLoading discards it.
        if (baseLoadingDialog == null) {
            baseLoadingDialog = LoadingDialog(this).apply {
                setCancelable(false)
            }
        }
        baseLoadingDialog?.setTipText(text)
        baseLoadingDialog?.show()
    }

    fun stopLoading() {
        baseLoadingDialog?.dismiss()
        // Clearing the field makes the next startLoading build a fresh dialog.
        baseLoadingDialog = null
        uiHandler.removeCallbacks(lazyLoadingListener)
    }

    var enterFrom = ""
}
