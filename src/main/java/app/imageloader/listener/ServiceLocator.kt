package app.imageloader.listener

import org.json.JSONObject

/**
 * Hears the image loader's reported events: whether it went well, a message and the details.
 */
interface ServiceLocator {
    fun onEvent(flag: Boolean, info: String?, json: JSONObject?)
}
