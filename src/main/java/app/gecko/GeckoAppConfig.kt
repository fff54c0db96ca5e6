/*
 * Declares GeckoAppConfig, a GeckoConfig implementation whose constructor takes a Long app id.
 */
package app.gecko

import app.gecko2.config.GeckoConfig

class GeckoAppConfig(appId: Long) : GeckoConfig {
}
