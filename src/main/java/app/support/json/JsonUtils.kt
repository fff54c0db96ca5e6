package app.support.json

import org.json.JSONException
import org.json.JSONObject

object JsonUtils {
    /**
     * Puts the value; a key or value that JSON rejects is left out.
     */
    @JvmStatic
    fun safePut(json: JSONObject, key: String, value: Any?) {
        try {
            json.put(key, value)
        } catch (e: JSONException) {
        }
    }
}
