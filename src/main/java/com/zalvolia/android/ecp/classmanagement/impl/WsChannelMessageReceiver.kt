/*
 * Receives channel messages for the class-management service, parses each one into a
 * TaskNoticeMessage and hands it to every listener on TaskNoticeMessageObservable. onMessage logs
 * the message, then gives runSafely an OnReceiveMessageTask together with OnReceiveErrorLogger.
 * The task decodes, parses and dispatches, while the logger records any Throwable it is given.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import app.animation.UiUtils
import app.animation.runSafely
import app.task.GsonUtils
import app.wschannel.listener.WsMessageHandler
import com.bytedance.common.wschannel.model.WsChannelMsg
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi
import com.zalvolia.android.ecp.classmanagement.impl.observer.TaskNoticeMessageObservable
import com.zalvolia.android.ecp.clazz.model.TaskNoticeMessage

class WsChannelMessageReceiver : WsMessageHandler {
    private val priority = 1
    /**
     * Read once when the receiver is constructed and returned unchanged by every getService call.
     */
    private val serviceId = IClassManagementApi.getAppId()

    override fun getMessageType(): Int {
        return priority
    }

    override fun onMessage(msg: WsChannelMsg) {
        if (PatchProxy.proxy(arrayOf<Any?>(msg), this, null, false, 3794).isSupported) {
            return
        }
        LogDelegator.i("ClassManagementDetailFragment", "onReceiveMessage: $msg")
        runSafely(OnReceiveErrorLogger, OnReceiveMessageTask(msg))
    }

    override fun getService(): Int {
        return serviceId
    }
}

object OnReceiveErrorLogger : (Throwable) -> Unit {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(e: Throwable) {
        if (PatchProxy.proxy(arrayOf<Any?>(e), this, changeQuickRedirect, false, 3792).isSupported) {
            return
        }
        LogDelegator.e("ClassManagementDetailFragment", e, "throw onReceiveMessage: ")
    }
}

class OnReceiveMessageTask(
    @JvmField val message: WsChannelMsg
) : () -> Unit {

    override fun invoke() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 3793).isSupported) {
            return
        }
        // The bytes from b() are decoded as UTF-8; an empty array gives an empty string, which
        // takeIf turns into null, so parsing is skipped.
        val json = String(message.b(), Charsets.UTF_8).takeIf { it.isNotEmpty() }
        // An empty or malformed payload is passed on as a null notice
        val noticeMessage: TaskNoticeMessage? = if (json != null) {
            try {
                GsonUtils.GSON.fromJson(json, TaskNoticeMessage::class.java)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        LogDelegator.i("ClassManagementDetailFragment", "onReceiveMessage2: " + UiUtils.toJsonSafe(noticeMessage))
        val observable = TaskNoticeMessageObservable.instance
        // Notify every registered listener unless a hotfix patch takes over
        if (!PatchProxy.proxy(arrayOf<Any?>(noticeMessage), observable, null, false, 5207).isSupported) {
            // Listeners get the same notice in the observable's list order, and each must accept
            // null.
            for (listener in observable.listeners) {
                listener.onTaskNotice(noticeMessage)
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
