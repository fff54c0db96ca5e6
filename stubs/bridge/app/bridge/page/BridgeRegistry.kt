// Stand-in for the JS bridge SDK's call registry: finds the registered module method a call
// names, and checks the page may call it (public methods always; others through the auth checker
// the bridge manager sets, when one is set, for the web view's page).
package app.bridge.page

import androidx.lifecycle.Lifecycle
import app.bridge.BridgeHelper
import app.bridge.BridgeRequest
import app.bridge.page.context.JsContext
import app.web.jsbridge.core.TeamListState
import bridge.webview.BridgeSession

class BridgeRegistry {
    companion object {
        val instance = BridgeRegistry()
    }

    internal fun findSession(bridgeName: String, view: Any?, lifecycle: Lifecycle?): BridgeSession? =
        BridgeHelper.findSession(bridgeName)

    fun checkPrivilege(context: JsContext, bridge: TeamListState): Boolean {
        if (bridge.privilege == "public") {
            return true
        }
        val url = context.b()?.url ?: context.e()
        val checker = BridgeServiceHolder.jsNameCallback ?: return true
        return checker.check(url, BridgeRequest(url, bridge.privilege))
    }
}
