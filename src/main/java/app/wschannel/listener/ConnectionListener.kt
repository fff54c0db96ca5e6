/*
 * Callback pair for a connection being made and being lost.
 */
package app.wschannel.listener

/**
 * 连接状态监听器
 */
interface ConnectionListener {
    fun onConnected()
    fun onDisconnected()
}
