package com.zalvolia.android.ecp.classmanagement.impl

import android.app.Activity
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.news.common.service.manager.ServiceManager
import com.zalvolia.android.ecp.im.api.IMApi

/** The class screens' ways into other parts of the app. */
object ClassManagementFlowFacade {

    /** Opens the chat of the class group [groupId]; nothing without one. */
    fun openChatWindow(activity: Activity, groupId: String?, from: ClassManagementFrom) {
        LogDelegator.i("ClassManagementFlowFacade", "openChatWindow: $groupId from $from in $activity")
        if (groupId.isNullOrEmpty()) return
        ServiceManager.getService(IMApi::class.java)?.enterChatroom(conversationId = groupId)
    }
}
