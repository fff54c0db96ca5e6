package com.bytedance.edu.safemode

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import app.base.module.config.safemode.crash.CrashInfo
import app.crash.CrashHandler
import app.crash.CrashInterceptor
import com.bytedance.edu.config.api.safemode.SafeModeConfig
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.edu.safemode.ui.SafeModeActivity

/**
 * Counts the launches that crash: a crash within the config's launch time after start adds one,
 * a launch that lives to the continue time sets the count back to zero. Once
 * [MAX_LAUNCH_CRASHES] launches in a row have crashed, the next start opens [SafeModeActivity]
 * instead of going on.
 */
object SafeMode {
    const val MAX_LAUNCH_CRASHES = 3
    private const val TAG = "SafeMode"
    private const val PREFS = "edu_safe_mode"
    private const val KEY_LAUNCH_CRASHES = "launch_crash_count"

    /** Answers true when safe mode was opened and the start must not go on. */
    @JvmStatic
    fun init(context: Context, config: SafeModeConfig): Boolean {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val crashes = prefs.getInt(KEY_LAUNCH_CRASHES, 0)
        if (crashes >= MAX_LAUNCH_CRASHES) {
            LogDelegator.w(TAG, "$crashes launches crashed, opening safe mode")
            context.startActivity(
                Intent(context, SafeModeActivity::class.java)
                    .putExtra("layout_id", config.safeLayout())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            return true
        }
        val start = SystemClock.uptimeMillis()
        val handler = CrashHandler()
        handler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        handler.enabled = true
        handler.interceptors.add(CrashInterceptor { thread, throwable ->
            config.fixCrash(throwable, thread)
            val launchCrash = SystemClock.uptimeMillis() - start <= config.launchTime()
            if (launchCrash) {
                prefs.edit().putInt(KEY_LAUNCH_CRASHES, prefs.getInt(KEY_LAUNCH_CRASHES, 0) + 1).commit()
            }
            config.onCrash(CrashInfo(thread.name, throwable, System.currentTimeMillis(), launchCrash))
            false
        })
        Thread.setDefaultUncaughtExceptionHandler(handler)
        Handler(Looper.getMainLooper()).postDelayed({
            prefs.edit().putInt(KEY_LAUNCH_CRASHES, 0).apply()
        }, config.continueTime())
        return false
    }
}
