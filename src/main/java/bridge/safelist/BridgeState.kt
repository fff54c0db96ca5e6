/*
 * Holds one shared atomic flag that starts as false.
 */
package bridge.safelist

import java.util.concurrent.atomic.AtomicBoolean

object BridgeState {
    val initialized = AtomicBoolean(false)
}
