package app.base.common.net.init

/**
 * The network client handed to NetworkSetupHelper at start.
 */
open class NetworkSetupCallback
