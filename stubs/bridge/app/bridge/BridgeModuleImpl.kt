// Stand-in for the JS bridge SDK's base of bridge modules: told when it is registered, and
// of its page's resume, stop and destroy.
package app.bridge

abstract class BridgeModuleImpl {
    open fun onRegistered() {
    }

    open fun onResume() {
    }

    open fun onStop() {
    }

    open fun onDestroy() {
    }
}
