/*
 * Finds this process's name once and caches it: on Android P and later from
 * Application.getProcessName, otherwise from /proc/self/cmdline. A missing or empty name falls
 * back to the package name, so isMainProcess then answers true.
 */
package lib.base.common.util.process

import android.app.Application
import android.content.Context
import android.os.Build
import java.io.File

/**
 * Names the process the app runs in; the main process carries the package name.
 */
object ProcessUtils {

    @Volatile
    private var processName: String? = null

    @JvmStatic
    fun getProcessName(context: Context): String {
        processName?.let { return it }
        val name = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()
        } else {
            File("/proc/self/cmdline").readText().trimEnd('\u0000')
        }
        return (name?.takeIf { it.isNotEmpty() } ?: context.packageName).also { processName = it }
    }

    @JvmStatic
    fun isMainProcess(context: Context): Boolean = getProcessName(context) == context.packageName
}
