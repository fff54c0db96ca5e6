package com.zalvolia.android.ecp.config

import app.base.module.config.safemode.crash.CrashInfo
import com.bytedance.edu.config.api.safemode.SafeModeConfig
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.R

/**
 * The app's safe mode: a crash in the first 10 s of a launch counts, a launch alive after 15 s is
 * sound.
 */
class SafeModeConfigImpl : SafeModeConfig {
    override fun launchTime(): Long = 10_000L

    override fun continueTime(): Long = 15_000L

    override fun suicideDuration(): Long = 5_000L

    override fun safeLayout(): Int = R.layout.core_safe_mode

    override fun onCrash(crashInfo: CrashInfo) {
        LogDelegator.e("SafeMode", crashInfo.throwable, "crash on %s, launch crash %s",
            crashInfo.threadName, crashInfo.isLaunchCrash)
    }

    override fun onSuicide() {
    }

    override fun fixCrash(throwable: Throwable?, thread: Thread) {
    }

    override fun crashFreeList(): List<Any>? = null

    override fun suicideStrategy(): (() -> Boolean)? = null
}
