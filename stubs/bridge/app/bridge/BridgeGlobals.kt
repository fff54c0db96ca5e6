// Stand-in for the JS bridge SDK's global settings: the config the host app gives the SDK at its
// init (none here, so debug, logging and monitoring stay off) and the host matching switch.
package app.bridge

import android.content.Context

object BridgeGlobals {
    class BridgeConfig(
        val applicationContext: Context?,
        private val debug: Boolean = false,
        private val logEnabled: Boolean = false,
        val shouldMonitor: Boolean? = false,
    ) {
        fun bridgeDebugEnable(): Boolean = debug

        fun isDebugMode(): Boolean = debug

        fun isDebug(): Boolean = debug

        fun isLogEnabled(): Boolean = logEnabled
    }

    class Settings(val isHostMatchEnabled: Boolean = false)

    var bridgeConfig: BridgeConfig? = null

    val config: BridgeConfig
        get() = bridgeConfig ?: BridgeConfig(null)

    var settings = Settings()
}
