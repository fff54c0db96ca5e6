/*
 * Activity holding two lazily created LayoutVbBinding instances, one inflated by reflection
 * through LayoutVbBindingInflater and one through ActivityBindingInitializer with
 * LayoutVbBinding::inflate. Each initializer calls setContentView, so whichever binding is read
 * later replaces the earlier root on screen. Both onCreate overloads read inflatedBinding first
 * and lazyBinding second, which leaves lazyBinding's root displayed.
 */
package com.zalvolia.android.ecp.basecomponent.viewbinding

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.PersistableBundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.bytedance.hotfix.PatchProxy
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import app.ui.binding.LayoutVbBinding

class VBActivity : AppCompatActivity() {

    private val inflatedBindingDelegate: Lazy<ViewBinding> = lazy(LayoutVbBindingInflater(this))

    private val lazyBindingDelegate: Lazy<ViewBinding>

    /**
     * Runs after inflatedBindingDelegate is initialized, in declaration order; lazyBindingDelegate
     * has no initializer, so this block must assign it exactly once on each path.
     */
    init {
        val inflate: (LayoutInflater) -> LayoutVbBinding = LayoutVbBinding::inflate
        val result = PatchProxy.proxy(arrayOf(this, inflate), null, null, true, 950)
        lazyBindingDelegate = if (result.isSupported) {
            result.result as Lazy<ViewBinding>
        } else {
            lazy(ActivityBindingInitializer(inflate, this))
        }
    }

    private val inflatedBinding: LayoutVbBinding
        get() {
            val result = PatchProxy.proxy(arrayOf<Any>(), this, null, false, 932)
            return if (result.isSupported) {
                result.result as LayoutVbBinding
            } else {
                inflatedBindingDelegate.value as LayoutVbBinding
            }
        }

    private val lazyBinding: LayoutVbBinding
        get() {
            val result = PatchProxy.proxy(arrayOf<Any>(), this, null, false, 931)
            return if (result.isSupported) {
                result.result as LayoutVbBinding
            } else {
                lazyBindingDelegate.value as LayoutVbBinding
            }
        }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        if (PatchProxy.proxy(arrayOf(savedInstanceState, persistentState), this, null, false, 933).isSupported) {
            return
        }
        super.onCreate(savedInstanceState, persistentState)

        // This read triggers inflation and setContentView for this binding if not done already.
        inflatedBinding.tvContent.text = "content"

        lazyBinding.tvContent.text = "content"
    }

    /**
     * Unlike the two-argument overload, this one consults no PatchProxy before calling
     * super.onCreate.
     */
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        inflatedBinding.tvContent.text = "content"

        lazyBinding.tvContent.text = "content"
    }

    override fun onStop() {
        callSuperOnStop()
        // Runs after super.onStop; any Throwable from dispatchOnPreDraw is swallowed so onStop
        // completes normally.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (e: Throwable) {
                // ignored
            }
        }
    }

    /**
     * Exposes super.onStop as a plain method so onStop can call it first.
     */
    fun callSuperOnStop() {
        super.onStop()
    }
}
