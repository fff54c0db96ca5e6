/*
 * Builds the config handed to the update SDK: a dialog config tied to the current top activity
 * with an adjusted reminder interval, wrapped in an UpdateConfig that carries the context, process
 * killer, icon, provider authority and install id, with automatic checking off.
 */
package com.zalvolia.android.ecp.update.impl

import app.update.dialog.DialogConfig
import app.update.dialog.UpdateConfig
import app.update.impl.ProcessKiller
import com.bytedance.edu.activitystack.api.EduActivityStack
import com.zalvolia.android.ecp.R
import com.ss.android.common.applog.AppLog
import com.ss.android.update.IUpdateConfig
import java.lang.ref.WeakReference

class UpdateConfigImpl : IUpdateConfig {
    /**
     * 获取Update SDK配置信息
     * @return UpdateConfig
     */
    override fun getUpdateConfig(): UpdateConfig {
        val dialogConfig =
            DialogConfig()
        // The activity is held only through a WeakReference; when no activity is on the stack,
        // activityRef keeps the DialogConfig default.
        val currentAvailableActivity = EduActivityStack.getTopActivity()
        if (currentAvailableActivity != null) {
            dialogConfig.activityRef = WeakReference(
                currentAvailableActivity
            )
        }
        var interval = dialogConfig.interval
        // Values are in milliseconds: a non-positive value becomes 86,400,000 (one day), anything
        // at or above 518,400,000 (six days) becomes six days, and anything else is doubled, so
        // 7,200,000 becomes 14,400,000.
        interval = when {
            interval <= 0 -> {
                24 * 3600 * 1000L //设置默认24H间隔
            }
            interval >= 24 * 3600 * 1000L * 6 -> { //限制最长间隔6天
                24 * 3600 * 1000L * 6 //设置默认6天
            }
            else -> {
                interval * 2 //翻倍升级
            }
        }
        dialogConfig.interval = interval

        val updateConfig = UpdateConfig.Builder().apply {
            context = EcpCommonContext()
            processKiller = ProcessKiller()
            // Update 安装包图标
            iconRes = R.drawable.ic_update_status_icon
            providerAuthority = "come.esc.android.ecp/.provider"
            this.dialogConfig = dialogConfig
            autoCheck = false // 不自动检查升级
            installId = AppLog.getInstallId()
        }
        return updateConfig.build()
    }

    companion object {
        const val TAG = "UpdateConfigImpl"
    }
}
