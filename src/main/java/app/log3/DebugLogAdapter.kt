/*
 * Exposes the app's debug flag and forwards error logs only while that flag is on.
 */
package app.log3

import android.text.TextUtils
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import g.e.b0.a.b.e.e_2

class DebugLogAdapter : e_2 {
    override fun a(): Boolean {
        return AppConfigDelegate.isDebug()
    }

    override fun e(tag: String, msg: String?) {
        if (AppConfigDelegate.isDebug()) {
            // These empty checks are what make the non-null assertion on msg hold.
            if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(msg)) {
                return
            }
            LogDelegator.e(tag, msg!!)
        }
    }
}
