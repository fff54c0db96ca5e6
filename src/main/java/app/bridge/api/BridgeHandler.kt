package app.bridge.api

/**
 * Declares no members, so implementing it adds no methods.
 */
internal interface BridgeHandler
