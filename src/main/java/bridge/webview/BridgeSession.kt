/*
 * Pairs a target with its bridge state, a changeable keep-alive flag and an optional lifecycle.
 */
package bridge.webview

import androidx.lifecycle.Lifecycle
import app.bridge.TeamListState

internal class BridgeSession(
    val target: Any,
    val bridge: TeamListState,
    var keepAlive: Boolean = true,
    val lifecycle: Lifecycle? = null
)
