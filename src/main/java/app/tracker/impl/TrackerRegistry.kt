/*
 * Holds process-wide mutable scene parameter maps by key and an optional quality config.
 */
package app.tracker.impl

import app.info.network.QualityConfig

internal object TrackerRegistry {
    val sceneParams = mutableMapOf<String, Map<String, Any>>()

    var config: QualityConfig? = null
}
