package lib.sdk.im.core.client

import app.lifecycle.AppStateListener
import com.bytedance.edu.activitystack.api.EduActivityStack

/**
 * Whether the app is in the foreground, as the app's activity stack tells it: at first use, an
 * activity on the stack; then the stack's foreground and background changes.
 */
object AppStatus : AppStateListener {
    @Volatile
    private var foreground = EduActivityStack.getTopActivity() != null

    init {
        EduActivityStack.addListener(this)
    }

    @JvmStatic
    fun isForeground(): Boolean = foreground

    override fun onForeground() {
        foreground = true
    }

    override fun onBackground() {
        foreground = false
    }
}
