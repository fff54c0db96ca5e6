/*
 * Base activity typed by a ViewBinding that inflates nothing itself; onCreate defers to PatchProxy
 * and then BaseActivity, and onStop runs the superclass stop before an optional pre-draw dispatch.
 */
package com.zalvolia.android.ecp.basecomponent.viewbinding

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.bytedance.hotfix.PatchProxy
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.zalvolia.android.ecp.basecomponent.BaseActivity

open class BaseBindingWithoutReflectActivity<VB : ViewBinding> : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, null, false, 922).isSupported) {
            return
        }
        super.onCreate(savedInstanceState)
        layoutInflater
        // No binding is inflated here; onCreate always ends with a NullPointerException.
        throw NullPointerException()
    }

    override fun onStop() {
        callSuperOnStop()
        // Pre-draw listeners run on the decor view only when
        // EnterTransitionCrashOptimizer.getContext() is non-null, and any Throwable from them is
        // swallowed so onStop returns normally.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (e: Throwable) {
                // ignored
            }
        }
    }

    /**
     * Open for subclasses; an override that skips super.onStop makes the platform throw
     * SuperNotCalledException.
     */
    open fun callSuperOnStop() {
        super.onStop()
    }
}
