/*
 * Keeps shared bridge state in a companion object: one holder instance, the BridgeService fetched
 * from ServiceManager, and a settable checker.
 */
package app.bridge.page

import app.bridge.AuthChecker
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.sdk.bridge.api.BridgeService

class BridgeServiceHolder {
    companion object {
        val instance = BridgeServiceHolder()
        val bridgeService = ServiceManager.getService(BridgeService::class.java);
        var jsNameCallback: AuthChecker<String>? = null;
    }
}
