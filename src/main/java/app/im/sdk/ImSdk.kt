package app.im.sdk

import android.app.Application

/**
 * The IM SDK's application and logger, set by the app's IM init.
 */
object ImSdk {
    lateinit var application: Application

    var logger: SdkLogger? = null
}
