/*
 * Declares BridgeHandler, an interface with no members of its own.
 */
package app.bridge.api

interface BridgeHandler
