package app.base.core.launch

import android.util.Log

/**
 * Measures the app's launch: the trace from the application's start to the first page, the spans
 * of its modules' init inside it, and whether the app went to the background meanwhile. Results
 * go to the log.
 */
object LaunchTraceHelper {
    private const val TAG = "LaunchTrace"

    class StartInfo(val startTime: Long) {
        @Volatile
        var wentBackground = false
        val spans = java.util.concurrent.ConcurrentHashMap<String, Long>()
    }

    @Volatile
    var startInfo: StartInfo? = null
        private set

    @JvmStatic
    fun startTrace() {
        startInfo = StartInfo(System.currentTimeMillis())
    }

    @JvmStatic
    fun onAppBackground() {
        startInfo?.wentBackground = true
    }

    @JvmStatic
    fun startSpan(module: String, name: String) {
        startInfo?.spans?.put("$module#$name", System.currentTimeMillis())
    }

    @JvmStatic
    fun endSpan(module: String, name: String) {
        val start = startInfo?.spans?.remove("$module#$name") ?: return
        Log.d(TAG, "span $module $name ${System.currentTimeMillis() - start} ms")
    }

    /** Reports the end of the trace; launches longer than maxDuration or interrupted are dropped. */
    @JvmStatic
    fun reportEndTrace(launchType: Int, pageName: String, maxDuration: Long) {
        val info = startInfo ?: return
        report("type $launchType", pageName, maxDuration, System.currentTimeMillis() - info.startTime)
    }

    @JvmStatic
    fun reportLaunch(launchMode: String, pageName: String, maxDuration: Long, duration: Long) {
        report(launchMode, pageName, maxDuration, duration)
    }

    private fun report(mode: String, pageName: String, maxDuration: Long, duration: Long) {
        val info = startInfo
        if (info == null || info.wentBackground || duration < 0 || duration > maxDuration) {
            Log.d(TAG, "launch $mode to $pageName not reported: $duration ms")
            return
        }
        Log.i(TAG, "launch $mode to $pageName $duration ms")
    }
}
