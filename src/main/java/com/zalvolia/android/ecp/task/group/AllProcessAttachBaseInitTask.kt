/*
 * Runs early setup for every process: it always hands the Application to Npth, and only in
 * non-debug builds does it build and install a single a_2 instance, pass it StartType.IMMEDIATE
 * and then REGISTER_EXCEPTION, and register pthread watcher and pool cache listeners. Reports from
 * those listeners go through MessageReporter, and watcher and trim events are also written with
 * Log.d. Debug builds stop after the Npth call, so none of the monitoring below is active there.
 */
package com.zalvolia.android.ecp.task.group

import android.app.Application
import android.text.TextUtils
import android.util.Log
import app.base.report.MessageReporter
import app.init.tasks.model.InitTaskRunnable
import com.bytedance.crash.Npth
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.platform.godzilla.common.Logger
import com.bytedance.platform.godzilla.plugin.StartType
import com.ss.android.ugc.bytex.pthread.base.PThreadThreadPoolCache
import com.ss.android.ugc.bytex.pthread.base.PthreadWatcher
import g.e.e0.a.a_2

internal class AllProcessAttachBaseInitTask : InitTaskRunnable() {
    override fun run() {
        // Npth gets the Application before the debug check, so this happens in every build type.
        val app: Application = AppConfigDelegate.getApplication().also {
            Npth.setApplication(it)
        }
        if (!AppConfigDelegate.isDebug()) {
            // The calls run on the builder in this order; only the last one is wrapped in try, so
            // if it throws, the stack trace is printed and construction continues with the builder
            // as it stands.
            val builder = a_2.b(app).apply {
                a(g.e.e0.a.d.g.a_2())
                a(g.e.e0.a.d.g.b())
                a(g.e.e0.a.d.g.c_2())
                a(g.e.e0.a.d.g.d_2())
                a(g.e.e0.a.d.g.e_2())
                a(g.e.e0.a.d.b())
                a(g.e.e0.a.d.c_2())
                a(g.e.e0.a.d.a_2(app))
                a(g.e.e0.a.d.d_2())
                a(g.e.e0.a.b.a_2())
                a(g.e.e0.a.f.b())
                try {
                    a(g.e.e0.a.f.a_2(1024 * 512))
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            // builder.a and builder.b are passed along with four nulls; the object is built even
            // when an instance was already set earlier.
            val godzilla = a_2(builder.a, builder.b, null, null, null, null)
            // Only the first instance is kept; later ones are ignored
            synchronized(a_2::class.java) {
                if (a_2.c == null) {
                    a_2.c = godzilla
                } else {
                    Logger.a(
                        "Godzilla",
                        "Godzilla instance is already set. this invoking will be ignored",
                        Logger.Level.ERROR
                    )
                }
            }
            a_2.c.a(StartType.IMMEDIATE)
            if (a_2.c == null) {
                throw RuntimeException("Godzilla.init() method must be called first")
            }
            a_2.c.a(StartType.REGISTER_EXCEPTION)
            // Each watcher event is logged, and only its message text is forwarded to
            // MessageReporter; threadName and type appear only in the log line.
            PthreadWatcher.startWatch { threadName: String, message: String, type: Int ->
                Log.d("AttachBaseInitTask", "PthreadWatcher threadName=$threadName, message=$message, type=$type")
                if (type == 1) {
                    MessageReporter.report(message)
                } else {
                    MessageReporter.report(message)
                }
            }
            PThreadThreadPoolCache.also {
                // After all pools are trimmed, both counts go to Log.d and to MessageReporter;
                // e.g. beforeCount=12 and afterCount=4 are reported as "onTrimAll beforeCount=12,
                // afterCount=4".
                it.setOnTrimAllListener { beforeCount: Int, afterCount: Int ->
                    Log.d(
                        "AttachBaseInitTask",
                        "onTrimAllListener beforeCount=$beforeCount, afterCount=$afterCount"
                    )
                    MessageReporter.report(
                        "onTrimAll beforeCount=$beforeCount, afterCount=$afterCount"
                    )
                }
                // A null poolName is reported as the text "null" through toString(), and freePools
                // are joined with commas, so [p1, p2] becomes p1,p2; the throwable is only printed
                // and is not reported.
                it.setOnPThreadRetchListener { isReusePool: Boolean, poolName: String?, freePools: List<String>?, e: Throwable ->
                    val dealPoolName = poolName.toString()
                    MessageReporter.report(
                        "setOnPThreadRetch isReusePool=$isReusePool, dealPoolName=$dealPoolName, freePools=${
                            TextUtils.join(
                                ",",
                                freePools!!
                            )
                        }"
                    )
                    e.printStackTrace()
                }
            }
        }
    }
}
