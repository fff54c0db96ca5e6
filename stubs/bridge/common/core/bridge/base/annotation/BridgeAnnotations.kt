// Stand-in for the JS bridge SDK's annotations under the names the common bridge module imports
// them: the parameter annotation, and the context marker, which is the app's BridgeContextParam.
package common.core.bridge.base.annotation

typealias BridgeParam = app.bridge.annotation.BridgeParam

typealias BridgeContext = bridge.annotation.BridgeContextParam
