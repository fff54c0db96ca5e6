package app.env

import com.zalvolia.android.ecp.network.api.AppNetConstDel

object HostUrlProvider {
    /**
     * Builds a new list on every call, so a caller that changes it affects no other caller.
     */
    fun getUrls(): ArrayList<String> {
        return arrayListOf(
                AppNetConstDel.baseUrl,
                "https://login.example",
                "https://portal.example",
                AppNetConstDel.baseH5Url
        )
    }
}
