package lib.ext.core.settings.fetch

import lib.ext.core.settings.SettingsConfig

/**
 * Whether the settings fetch has been set up: the first tryInit takes the config, later ones keep
 * it. A negative delay means no fetch is scheduled now.
 */
object SettingsFetchState {
    @Volatile
    var config: SettingsConfig? = null
        private set

    @Volatile
    var nextFetchAt: Long = -1L
        private set

    @JvmStatic
    @Synchronized
    fun tryInit(config: SettingsConfig, delayMs: Long) {
        if (this.config != null) return
        this.config = config
        nextFetchAt = if (delayMs < 0) -1L else System.currentTimeMillis() + delayMs
    }
}
