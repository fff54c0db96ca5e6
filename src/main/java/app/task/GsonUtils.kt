/*
 * Serializes any object with one shared Gson instance. If serialization throws, it returns the
 * JSON null literal instead, so callers get a string and not an exception.
 */
package app.task

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.google.gson.Gson
import com.google.gson.JsonNull

object GsonUtils {
    val GSON: Gson = Gson()

    @JvmStatic
    fun toJson(obj: Any?): String? {
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(obj), null, null, true, 14856)
        if (proxy.isSupported) return proxy.result as String?
        return try {
            GSON.toJson(obj)
        } catch (e: Exception) {
            GSON.toJson(JsonNull.INSTANCE)
        }
    }
}
