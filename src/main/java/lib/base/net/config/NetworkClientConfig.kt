package lib.base.net.config

import android.content.Context

/**
 * The network client's settings: whether the Cronet kernel is off, and the hosts cookies are
 * shared with.
 */
class NetworkClientConfig private constructor() {
    val shareCookieHosts: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    /**
     * Whether calls may go through the Cronet kernel: not when it has been turned off.
     */
    fun isCronetOpen(): Boolean = !disableCronet

    companion object {
        @JvmStatic
        @Volatile
        var disableCronet = false

        private val instance = NetworkClientConfig()

        @JvmStatic
        fun getInstance(context: Context?): NetworkClientConfig = instance
    }
}
