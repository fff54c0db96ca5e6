// Stand-in for the JS bridge SDK's parameter annotation under the name the open bridge module
// imports it.
package lib.core.jsbridge.module.annotation

typealias BridgeParam = app.bridge.annotation.BridgeParam
