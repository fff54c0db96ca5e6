package lib.base.net.util

/**
 * Host list helpers of the network client.
 */
object HostListUtils {
    /**
     * Whether hosts holds host, ignoring surrounding blanks.
     */
    @JvmStatic
    fun contains(host: String?, hosts: List<String>?): Boolean {
        val wanted = host?.trim() ?: return false
        return hosts?.any { it.trim() == wanted } ?: false
    }
}
