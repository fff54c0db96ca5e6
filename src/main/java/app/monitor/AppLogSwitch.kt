package app.monitor

import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.ss.android.common.applog.AppLog

/**
 * Two switches are fixed to true; the third follows admin mode.
 */
internal class AppLogSwitch : AppLog.e_2 {
    // 管理员模式下关闭
    override fun b(): Boolean {
        return !AppConfigDelegate.isAdminMode()
    }

    override fun a(): Boolean {
        return true
    }

    override fun c(): Boolean {
        return true
    }
}
