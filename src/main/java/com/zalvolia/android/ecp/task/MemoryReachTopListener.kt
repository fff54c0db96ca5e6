package com.zalvolia.android.ecp.task

import android.annotation.SuppressLint

import com.bytedance.edu.monitor.IMemoryReachTop
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

import app.mainthread.MainThread
import g.a.b.u.f_2
import g.j.f.a.a.b

class MemoryReachTopListener : IMemoryReachTop {
    @SuppressLint("RestrictedApi")
    override fun onMemoryReachTop(flag: String) {
        if (PatchProxy.proxy(arrayOf<Any>(flag), this, changeQuickRedirect, false, 14389).isSupported) return
        // Only the reach_top_java flag triggers cleanup; all other flags are ignored.
        if ("reach_top_java" == flag) {
            // The cleanup is posted to the main thread, so it runs after this callback returns.
            MainThread.post {
                reachTopAction()
            }
        }
    }

    private fun reachTopAction() {
        if (PatchProxy.proxy(arrayOf<Any>(), null, changeQuickRedirect, true, 14388).isSupported) {
            return
        }
        b.a().a()
        f_2.b.a()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
