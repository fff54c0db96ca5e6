package app.security.config

/**
 * The security SDK's config: one instance, and whether the SDK was set up.
 */
class SecSDKConfig {
    companion object {
        @JvmField
        var instance: SecSDKConfig? = null

        @JvmField
        var initialized = false
    }
}
