package app.info.network

import network.NetworkSetupHelper

/**
 * The app's network client for the analytics SDK.
 */
class NetworkSetupCallback : NetworkSetupHelper
