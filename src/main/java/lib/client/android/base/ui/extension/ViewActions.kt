package lib.client.android.base.ui.extension

import android.view.View
import com.bytedance.edu.log.api.LogDelegator

/**
 * Runs each action once, in order. A throwing action is logged and the next one still runs.
 */
fun View.doOnceSafety(vararg actions: () -> Unit) {
    actions.forEach { action ->
        try {
            action()
        } catch (e: Throwable) {
            LogDelegator.e("doOnceSafety", "action failed in ${javaClass.simpleName}: $e")
        }
    }
}
