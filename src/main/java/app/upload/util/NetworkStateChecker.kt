package app.upload.util

import android.content.Context
import android.net.ConnectivityManager

/**
 * The type of the active network (ConnectivityManager.TYPE_*), -1 when there is none.
 */
object NetworkStateChecker {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getNetworkType(context: Context): Int {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val info = manager?.activeNetworkInfo ?: return -1
        return if (info.isConnected) info.type else -1
    }
}
