/*
 * Reporting policy for AppLog: sending is off in admin mode, while reports and events are always
 * allowed.
 */
package app.monitor

import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.ss.android.common.applog.AppLog

internal class AppLogSwitch : AppLog.ReportPolicy {
    // 管理员模式下关闭
    override fun allowsSend(): Boolean {
        return !AppConfigDelegate.isAdminMode()
    }

    override fun allowsReport(): Boolean {
        return true
    }

    override fun allowsEvent(): Boolean {
        return true
    }
}
