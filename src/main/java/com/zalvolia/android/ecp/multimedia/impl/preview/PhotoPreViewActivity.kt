/*
 * Displays one photo taken from the launching intent, and finishes at once when that photo is
 * missing. onCreate runs initData after super.onCreate. initData hands ImageUtils.loadPhoto the
 * photo view, the PreView bean and three callbacks: the first creates and shows a LoadingDialog
 * kept in dialog, and the other two close it through dismissDialog. onDestroy also goes through
 * dismissDialog. Several methods and each callback first return early when PatchProxy.proxy
 * reports isSupported.
 */
package com.zalvolia.android.ecp.multimedia.impl.preview

import android.os.Bundle
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.zalvolia.android.ecp.multimedia.api.preview.PreView
import com.zalvolia.android.ecp.multimedia.impl.BaseMediaActivity
import com.zalvolia.android.ecp.multimedia.impl.util.ImageUtils
import app.dialog.LoadingDialog
import app.multimedia.binding.ActivityPhotoPreviewBinding

class PhotoPreViewActivity : BaseMediaActivity<ActivityPhotoPreviewBinding>(ActivityPhotoPreviewBinding::inflate) {

    /**
     * Null until the first loadPhoto callback runs; that callback stores a new dialog here each
     * time it fires.
     */
    private var dialog: LoadingDialog? = null

    /**
     * Does nothing when dialog is null or already hidden, so both loadPhoto callbacks and
     * onDestroy can call it in any order.
     */
    private fun dismissDialog() {
        if (PatchProxy.proxy(arrayOf(), this, null, false, 13329).isSupported) return
        dialog?.run {
            if (isShowing) {
                dismiss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Each path out of onCreate, including the early return, closes this trace with a matching
        // false call.
        ActivityAgent.onTrace("com.zalvolia.android.ecp.multimedia.impl.preview.PhotoPreViewActivity", "onCreate", true)
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, null, false, 13328).isSupported) {
            ActivityAgent.onTrace("com.zalvolia.android.ecp.multimedia.impl.preview.PhotoPreViewActivity", "onCreate", false)
            return
        }
        super.onCreate(savedInstanceState)
        initData()
        ActivityAgent.onTrace("com.zalvolia.android.ecp.multimedia.impl.preview.PhotoPreViewActivity", "onCreate", false)
    }

    private fun initData() {
        if (PatchProxy.proxy(arrayOf(), this, null, false, 13330).isSupported) {
            return
        }
        // Null when the intent carries no extra under this key.
        val bean = intent.getParcelableExtra<PreView>("intent_key_preview")
        LogDelegator.d("PhotoPreviewActivity", "PhotoPreView bundle msg : $bean")
        if (bean == null) {
            LogDelegator.i("PhotoPreviewActivity", "PhotoPreView bundle is null")
            // With nothing to show, the screen closes; the return keeps loadPhoto from running
            // with a null bean.
            finish()
            return
        }
        ImageUtils.loadPhoto(
            this,
            binding.photoView,
            bean,
            {
                if (PatchProxy.proxy(arrayOf(), null, null, false, 13325).isSupported) return@loadPhoto
                dialog = LoadingDialog(this).apply {
                    show()
                }
            },
            {
                if (PatchProxy.proxy(arrayOf(), null, null, false, 13326).isSupported) return@loadPhoto
                dismissDialog()
            },
            {
                if (PatchProxy.proxy(arrayOf(), null, null, false, 13327).isSupported) return@loadPhoto
                dismissDialog()
            }
        )
    }

    override fun onDestroy() {
        if (PatchProxy.proxy(arrayOf(), this, null, false, 13331).isSupported) return
        super.onDestroy()
        // Closes a dialog that is still showing when the activity is destroyed.
        dismissDialog()
    }

    override fun onStop() {
        super.onStop()
        // Dispatches a pre-draw pass while the transition crash optimizer is active
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            // Any Throwable from the dispatch is discarded here, so it does not escape onStop.
            try {
                this@PhotoPreViewActivity.window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (throwable: Throwable) {
            }
        }
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.zalvolia.android.ecp.multimedia.impl.preview.PhotoPreViewActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.zalvolia.android.ecp.multimedia.impl.preview.PhotoPreViewActivity", "onResume", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.zalvolia.android.ecp.multimedia.impl.preview.PhotoPreViewActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }
}
