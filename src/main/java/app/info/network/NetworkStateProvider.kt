/*
 * Lets callers ask whether the network is available and whether it is connected.
 */
package app.info.network

interface NetworkStateProvider {

    fun isAvailable(): Boolean

    fun isConnected(): Boolean

}
