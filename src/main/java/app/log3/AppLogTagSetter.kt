package app.log3

import android.text.TextUtils
import com.ss.android.common.applog.AppLog
import g.e.b0.a.b.e.d_2

/**
 * Hands a non-empty tag over to AppLog.
 */
class AppLogTagSetter : d_2 {
    override fun a(tag: String?) {
        // Null or empty tags are ignored, so AppLog.customTag keeps its previous value.
        if (TextUtils.isEmpty(tag)) {
            return
        }
        AppLog.customTag = tag
    }
}
