/*
 * Keeps message handlers keyed by string in a map that allows concurrent access.
 */
package bridge.message

import java.util.concurrent.ConcurrentHashMap

class HandlerRegistry {
    val handlers = ConcurrentHashMap<String, BridgeMessageHandler>()

}
