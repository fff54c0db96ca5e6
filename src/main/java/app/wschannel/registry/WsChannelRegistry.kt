/*
 * Shared service URL and key, plus a copy-on-write list of Listener callbacks.
 */
package app.wschannel.registry

import java.util.concurrent.CopyOnWriteArrayList

object WsChannelRegistry {
    var serviceUrl: String = ""
    var serviceKey: String = ""

    interface Listener { fun onChanged() }
    val listeners = CopyOnWriteArrayList<Listener>()
}
