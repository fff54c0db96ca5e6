/*
 * Supplies a fixed list of eight hosts through the IHostApi interface's getShareCookieHosts.
 */
package com.zalvolia.android.ecp.config

import com.zalvolia.android.ecp.network.api.IHostApi
import java.util.ArrayList

class HostApiImpl: IHostApi {
    override fun getShareCookieHosts(): ArrayList<String> {
        // A new list is built on each call, so a caller that changes it does not affect later
        // callers.
        val hosts = ArrayList<String>()
        hosts.add("alpha-host.example")
        hosts.add("beta-host.example")
        hosts.add("gamma-host.example")
        hosts.add("delta-host.example")
        hosts.add("epsilon-host.example")
        hosts.add("zeta-host.example")
        hosts.add("eta-host.example")
        hosts.add("theta-host.example")
        return hosts
    }
}
