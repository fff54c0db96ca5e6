// Stand-in for the JS bridge SDK: the bridge's method info under the name the bridge session
// imports it.
package app.bridge

typealias TeamListState = app.sdk.bridge.core.TeamListState
