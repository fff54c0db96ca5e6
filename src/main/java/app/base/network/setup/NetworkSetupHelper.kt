package app.base.network.setup

import app.base.common.net.init.NetworkSetupCallback

/**
 * Holds the network client set up at start, for the parts that send their own requests.
 */
object NetworkSetupHelper {
    @Volatile
    var client: NetworkSetupCallback? = null
        private set

    @JvmStatic
    fun init(callback: NetworkSetupCallback) {
        client = callback
    }
}
