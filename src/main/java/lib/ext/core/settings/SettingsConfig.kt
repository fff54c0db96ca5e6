package lib.ext.core.settings

/**
 * The settings fetch config: how often the app's settings may be fetched again.
 */
class SettingsConfig(val minFetchIntervalMs: Long) {
    companion object {
        @JvmStatic
        val instance = SettingsConfig(60 * 60 * 1000L)
    }
}
