/*
 * Holds one duration value that must be assigned before it is first read, since reading it earlier
 * throws.
 */
package app.crash.config

import kotlin.properties.Delegates

internal object SuicideConfig {
    var suicideDuration: Long by Delegates.notNull()
}
