/*
 * Builds a new list of four host URLs: two from AppNetConstDel and two fixed.
 */
package app.env

import com.zalvolia.android.ecp.network.api.AppNetConstDel

object HostUrlProvider {
    fun getHostUrls(): ArrayList<String> {
        return arrayListOf(
                AppNetConstDel.getBaseUrl(),
                "https://login.example",
                "https://portal.example",
                AppNetConstDel.getBaseH5Url()
        )
    }
}
