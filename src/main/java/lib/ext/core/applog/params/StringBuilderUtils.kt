package lib.ext.core.applog.params

import android.net.Uri
import com.bytedance.bdinstall.Level
import java.util.concurrent.ConcurrentHashMap

/**
 * The common params of the app's API calls: the custom params set by the app (region, version,
 * network type...), put into a call's params or appended to its url. A param the call already
 * has is kept.
 */
object StringBuilderUtils {
    private val customParams = ConcurrentHashMap<String, String>()

    @JvmStatic
    fun putCustomParam(key: String, value: String?) {
        if (value == null) {
            customParams.remove(key)
        } else {
            customParams[key] = value
        }
    }

    @JvmStatic
    fun putCommonParams(params: MutableMap<String, String>?, isApi: Boolean, level: Level) {
        if (params == null) return
        for ((key, value) in customParams) {
            if (!params.containsKey(key)) {
                params[key] = value
            }
        }
    }

    @JvmStatic
    fun addCommonParams(url: String?, isApi: Boolean): String? {
        if (url.isNullOrEmpty()) return url
        val uri = Uri.parse(url)
        val builder = uri.buildUpon()
        for ((key, value) in customParams) {
            if (uri.getQueryParameter(key) == null) {
                builder.appendQueryParameter(key, value)
            }
        }
        return builder.build().toString()
    }
}
