package app.log.factory

import android.content.Context
import app.log.LogConfigModel
import com.bytedance.edu.log.api.LogDelegator

/**
 * Sets up the app's logging from its configuration.
 */
object LogSetup {
    @JvmStatic
    fun init(context: Context, config: LogConfigModel) {
        LogDelegator.init(context, config)
    }
}
