package bridge.track

/**
 * The bridge's event tracker: the receiver of the unsafe-URL report's patch point.
 */
object BridgeEventTracker
