package com.zalvolia.android.ecp.core

import com.ss.android.common.applog.AppLog
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Each test starts the app as a new process would, but the tests share one JVM: the log and its
 * init mark, which live as long as the process, are cleared before each start, so the start's
 * SlardarInitTask inits a log of its own.
 */
class AppLogProcessStart : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        AppLog.initCalled = false
        AppLog.instance = null
    }
}
