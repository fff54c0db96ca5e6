/*
 * Passes each JSON event, with the same three arguments, to every listener in the shared mutable
 * list, in list order.
 */
package app.image.listener

import app.imageloader.listener.ServiceLocator

import org.json.JSONObject

internal object BroadcastJsonListener : ServiceLocator {
    val listeners: MutableList<ServiceLocator> = mutableListOf()
    override fun onEvent(flag: Boolean, info: String?, json: JSONObject?) {
        listeners.forEach {
            it.onEvent(flag, info, json)
        }
    }
}
