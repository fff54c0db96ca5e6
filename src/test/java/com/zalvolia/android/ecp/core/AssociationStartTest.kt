/*
 * Makes the process look like the app's :smp process and puts the real activity manager service
 * into its singleton. It then lets PushUtils.startAssociation act on it and calls startService for
 * a partner's component on whatever the singleton returns. Once the monitor pool has drained, the
 * AliveMonitor log must show the hook succeeding and the recorded start, with its target and
 * process.
 */
package com.zalvolia.android.ecp.core

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Process
import androidx.test.core.app.ApplicationProvider
import app.common.thread.MonitorThreadPool
import app.push.util.PushUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers

/** In the association process, the alive monitor records this app's start of another app's service. */
@RunWith(RobolectricTestRunner::class)
class AssociationStartTest {

    @Test
    fun startOfAnotherAppsServiceIsRecorded() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The only running process listed has this pid under the :smp suffix, so a lookup of the
        // current process name resolves to it.
        shadowOf(context.getSystemService(ActivityManager::class.java)).setProcesses(listOf(
            ActivityManager.RunningAppProcessInfo(context.packageName + ":smp", Process.myPid(), null)))
        // Clears a cached process name that an earlier test in the same JVM may have set, so the
        // name is looked up again from the processes above.
        PushUtils.processName = null
        // As on a device, the activity manager's singleton holds the system service once it is used.
        val singleton = ReflectionHelpers.getStaticField<Any>(ActivityManager::class.java, "IActivityManagerSingleton")
        // Puts the service into the singleton first, so the hook finds it there.
        ReflectionHelpers.setField(singleton, "mInstance", ReflectionHelpers.callStaticMethod<Any>(ActivityManager::class.java, "getService"))

        PushUtils.startAssociation(context)
        // Fetched after the hook, so the call below goes through whatever startAssociation put in
        // place.
        val service = ReflectionHelpers.callInstanceMethod<Any>(singleton, "get")
        val intent = Intent().setComponent(ComponentName("org.partner", "org.partner.Keeper"))
        // The first method named startService is found by reflection and given its arguments by
        // position, with this app's package among them.
        service.javaClass.methods.first { it.name == "startService" }
            .invoke(service, null, intent, null, false, context.packageName, null, 0)
        // Submitting an empty task and waiting for it lets the pool work through what the hooked
        // call queued before the log is read.
        MonitorThreadPool.EXECUTOR.submit {}.get()

        // Each message is cut at " success after" to drop the timing, and its background flag is
        // removed; ActivityTaskManager hook lines are left out of the comparison.
        assertEquals(listOf("hook ActivityManager success=true", "component start START_SERVICE " +
            "target=ComponentInfo{org.partner/org.partner.Keeper} package=null process=:smp"),
            ShadowLog.getLogsForTag("AliveMonitor").map { it.msg.substringBefore(" success after").replace(Regex(" background=\\w+"), "") }
                .filter { !it.startsWith("hook ActivityTaskManager") })
    }
}
