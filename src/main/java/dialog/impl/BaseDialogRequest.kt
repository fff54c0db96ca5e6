/*
 * Base for dialog requests, giving a fixed priority PriorityInfo(4) and a show config that targets
 * whichever activity is currently showable.
 */
package dialog.impl

import android.app.Activity
import app.window.manager.PriorityInfo
import app.window.request.BaseWindowRequest
import dialog.api.Priority
import dialog.api.ShowConfig
import dialog.core.ShowConfigImpl
import dialog.core.TopActivityHelper

abstract class BaseDialogRequest<T>(data: T) : BaseWindowRequest<T>(data) {

    override val priority: Priority
        get() = PriorityInfo(4)

    /**
     * Recomputed on each read, so the target class follows the current top activity.
     */
    override val showConfig: ShowConfig
        get() = buildShowConfig()

    open fun buildShowConfig(): ShowConfigImpl {
        val activity = TopActivityHelper.getTopShowableActivity()
        val classList = mutableListOf<Class<out Activity>>()
        // With no showable activity the classList stays empty; otherwise it holds exactly that
        // activity's class.
        if (activity != null) {
            classList.add(activity.javaClass)
        }
        return ShowConfigImpl(classList = classList)
    }
}
