/*
 * Decides the enable switch: outside admin mode it is always true, while in admin mode a locally
 * stored boolean flag decides.
 */
package app.util.holder

import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.dallaren.android.eb.store.api.LocalStoreDelegator
import app.common.base.util.store.getBooleanValue

internal object GeckoEnableChecker {
    fun isEnabled(): Boolean {
        if (AppConfigDelegate.isAdminMode()) {
            // A flag that was never stored counts as enabled, so admin mode behaves like normal
            // mode until someone turns it off.
            return LocalStoreDelegator.getBooleanValue("ex.sp.admin", "admin_gecko_enable", true)
        }
        return true
    }
}
