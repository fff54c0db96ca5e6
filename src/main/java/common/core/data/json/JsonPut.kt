package common.core.data.json

import com.bytedance.edu.log.api.LogDelegator
import org.json.JSONException
import org.json.JSONObject

/** Puts the value; a value JSON can't hold is logged and left out. */
fun JSONObject.putWithTrack(key: String, value: Any?): JSONObject {
    try {
        put(key, value)
    } catch (e: JSONException) {
        LogDelegator.e("JSONObject", e, "put $key")
    }
    return this
}
