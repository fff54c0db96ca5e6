/*
 * Starts the account layer at app start. It initializes the account manager and starts its polling
 * and monitoring, then tags app logs with the passport user id and initializes both user-info
 * delegates.
 */
package com.zalvolia.android.ecp.task

import com.zalvolia.android.ecp.account.api.AccountManagerDelegator
import com.zalvolia.android.ecp.account.api.IAccountInfoDelegator
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate
import com.zalvolia.android.ecp.userinfo.UserinfoManagerDelegate
import com.ss.android.common.applog.AppLog
import app.init.tasks.model.TaskRunnable

class AccountInitTask : TaskRunnable() {
    override fun run() {
        val accountManagerDelegator = AccountManagerDelegator
        accountManagerDelegator.init()
        accountManagerDelegator.startPollingAndMonitor()
        // The user id is read only after the account manager has been initialized and polling has
        // started.
        AppLog.updateUserUniqueId(IAccountInfoDelegator.getPassportUserId().toString())
        UserInfoDelegate.init()
        UserinfoManagerDelegate.init()

    }
}
