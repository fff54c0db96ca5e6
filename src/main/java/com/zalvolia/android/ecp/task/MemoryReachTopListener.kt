/*
 * Reacts to a memory-top signal by clearing the Fresco memory caches and the Lottie composition
 * cache on the main thread. onMemoryReachTop filters by flag and posts reachTopAction to
 * MainThread, and each method first asks PatchProxy and returns early when the result reports
 * isSupported.
 */
package com.zalvolia.android.ecp.task

import android.annotation.SuppressLint

import com.bytedance.edu.monitor.IMemoryReachTop
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

import app.mainthread.MainThread
import com.airbnb.lottie.model.LottieCompositionCache
import com.facebook.drawee.backends.pipeline.Fresco

class MemoryReachTopListener : IMemoryReachTop {
    @SuppressLint("RestrictedApi")
    override fun onMemoryReachTop(flag: String) {
        if (PatchProxy.proxy(arrayOf<Any>(flag), this, changeQuickRedirect, false, 14389).isSupported) return
        // Any flag other than "reach_top_java" is ignored, so nothing is cleared for it.
        if ("reach_top_java" == flag) {
            MainThread.post {
                reachTopAction()
            }
        }
    }

    private fun reachTopAction() {
        if (PatchProxy.proxy(arrayOf<Any>(), null, changeQuickRedirect, true, 14388).isSupported) {
            return
        }
        Fresco.getImagePipeline().clearMemoryCaches()
        LottieCompositionCache.getInstance().clear()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
