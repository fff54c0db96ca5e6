package app.animation

import org.json.JSONObject

/**
 * UI helpers (smallest form, written by the core helper for AppUtils; the ui part owns it).
 */
object UiUtils {

    /**
     * The value as JSON text; a value JSON can't hold gives its plain text.
     */
    @JvmStatic
    fun toJsonSafe(value: Any?): String = JSONObject.wrap(value)?.toString() ?: value.toString()
}
