// Stand-in for the JS bridge SDK: the bridge's method info under the name the web view's bridge
// manager imports it.
package app.web.jsbridge.core

typealias TeamListState = app.sdk.bridge.core.TeamListState
