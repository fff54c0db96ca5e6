package lib.sdk.push.process

import android.content.Context
import lib.base.common.util.process.ProcessUtils

/**
 * Tells the push SDK's hook of Application.onCreate whether this is the main process.
 */
object MainProcessChecker {

    @JvmStatic
    fun check(context: Context): Boolean = ProcessUtils.isMainProcess(context)
}
