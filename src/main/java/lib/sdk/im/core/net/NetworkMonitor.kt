package lib.sdk.im.core.net

import android.content.Context
import app.im.core.listener.IMClient
import com.bytedance.common.utility.NetworkUtils

/**
 * The IM client's view of the device's network: whether it is connected now, and whether it was
 * at the last network change the client heard of.
 */
object NetworkMonitor {
    /** The context the IM client was set up with. */
    val appContext: Context?
        get() = IMClient.getInstance().context

    /** Connected at the last network change heard; the client starts on a connected network. */
    @Volatile
    var lastConnected = true

    fun isConnected(context: Context?): Boolean = context != null && NetworkUtils.isNetworkAvailable(context)
}
