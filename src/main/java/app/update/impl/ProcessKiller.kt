/*
 * Ends the app by killing the current process through its own process id; the given Context is not
 * used.
 */
package app.update.impl

import android.content.Context
import android.os.Process
import app.update.dialog.ProcessKillHandler
import com.bytedance.hotfix.PatchProxy

internal class ProcessKiller : ProcessKillHandler {

    override fun kill(context: Context) {
        if (PatchProxy.proxy(arrayOf<Any>(context), this, null, false, 16388).isSupported) {
            return
        }
        Process.killProcess(Process.myPid())
    }
}
