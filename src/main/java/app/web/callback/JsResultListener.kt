/*
 * Delivers a result as a success flag, integer code and JSON.
 */
package app.web.callback

import org.json.JSONObject

interface JsResultListener {
    fun onResult(success: Boolean, code: Int, data: JSONObject)
}
