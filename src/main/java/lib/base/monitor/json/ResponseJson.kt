package lib.base.monitor.json

import com.google.gson.Gson
import org.json.JSONObject

/**
 * A response body read as a JSON object: a String or JSONObject as it is, any other object through
 * its JSON form.
 */
class ResponseJson(body: Any?) {
    private val json: JSONObject = when (body) {
        null -> JSONObject()
        is JSONObject -> body
        is String -> JSONObject(body)
        else -> JSONObject(Gson().toJson(body))
    }

    fun opt(key: String): Any? = json.opt(key)
}
