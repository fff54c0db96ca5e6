package im.client

import app.chat.item.MsgItemFactories
import im.env.EnvHelper
import app.im.core.listener.BaseClientBridge
import app.im.core.request.RequestManager
import app.im.core.request.http.HttpCallback
import app.im.core.request.http.HttpRequest
import app.im.push.notification.NotificationHelper
import com.zalvolia.android.ecp.im.impl.push.pushNotification
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.bytedance.im.core.model.Conversation
import com.zalvolia.android.ecp.app.settings.api.AppSettingsDelegate
import com.zalvolia.android.ecp.im.impl.conversation.ConversationDataSource
import com.zalvolia.android.ecp.im.impl.conversation.ConversationManager
import com.zalvolia.android.ecp.im.impl.conversation.ConversationUtils
import com.zalvolia.android.ecp.im.impl.user.UserCenter
import com.zalvolia.android.ecp.push.api.PushDelegator
import com.zalvolia.android.ecp.wschannel.api.Message
import com.zalvolia.android.ecp.wschannel.api.WsChannelDelegator
import com.ss.android.common.applog.AppLog
import common.thread.BackgroundExecutor
import kotlinx.coroutines.launch
import net.belviria.ResponseHolder
import net.belviria.RetryPostTask
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale

/**
 * @Description 数据I/O中转、服务器通道适配器
 */
abstract class ClientBridge : BaseClientBridge() {
    private val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)

    /**
     * Every non-trivial override first asks PatchProxy. When it reports isSupported, its result is
     * returned in place of the body below.
     */
    override fun getType(): Int {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 9928)
        if (result.isSupported) {
            return result.result as Int
        }
        // Falls back to AppConfigDelegate.aid unless a second proxy call supplies the value.
        val aidResult = PatchProxy.proxy(arrayOf<Any?>(), null, null, true, 8311)
        return if (aidResult.isSupported) aidResult.result as Int else AppConfigDelegate.aid
    }

    override fun getSelfDeviceId(): String? {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 9923)
        if (result.isSupported) {
            return result.result as String
        }
        return AppLog.r()
    }

    override fun getKey(): String {
        return "sec_uid"
    }

    override fun getCount(): Int {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 9932)
        if (result.isSupported) {
            return result.result as Int
        }
        // Returns the same value as getType().
        return getType()
    }

    override fun getSelfUserId(): Long {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 9931)
        if (result.isSupported) {
            return result.result as Long
        }
        return UserCenter.instance.getSelfUserId()
    }

    override fun getLabel(): String {
        return ""
    }

    override fun isLocal(): Boolean {
        return true
    }

    override fun isDeleted(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 9925)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // True only while the application reports an available network.
        return NetworkUtils.isNetworkAvailable(AppConfigDelegate.getApplication())
    }

    override fun filterConversation(conversation: Conversation): Boolean {
        val result = PatchProxy.proxy(arrayOf(conversation), this, null, false, 9933)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // True only when the conversation is not waiting for info and already has core info.
        return !conversation.isWaitingInfo() && conversation.getCoreInfo() != null
    }

    override fun isSupported(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 9930)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return WsChannelDelegator.isConnected()
    }

    override fun onCommandResult(request: HttpRequest?, listener: HttpCallback?) {
        if (PatchProxy.proxy(arrayOf(request, listener), this, null, false, 9924).isSupported) {
            return
        }
        // The proxy call on ResponseHolder can take over dispatch entirely. Only when it does not,
        // a null request fails at once with code -1000, and any other request is sent by
        // RetryPostTask on BackgroundExecutor.
        if (!PatchProxy.proxy(arrayOf(request, listener), ResponseHolder, null, false, 9917).isSupported) {
            if (request == null) {
                val e = IllegalArgumentException("request cannot be null")
                (listener as RequestManager.SendCallback).onFailure(e, "", "", -1000)
            } else {
                BackgroundExecutor.execute(RetryPostTask(request, listener))
            }
        }
    }

    override fun onPushData(type: Int, seqId: Long, responseType: String?, bs: ByteArray?) {
        if (PatchProxy.proxy(arrayOf(type, seqId, responseType, bs), this, null, false, 9927).isSupported) {
            return
        }
        // cmd and seq_id go in first, so any environment header with the same key overwrites them.
        val headers = HashMap<String, String>()
        headers["cmd"] = type.toString()
        headers["seq_id"] = seqId.toString()
        headers.putAll(EnvHelper.getEnvHeaders())
        // The message is built with type 1, and the seq id is used as its trace id.
        var builder = Message.Request2(EnvHelper.getEnvCode(), 1, bs ?: ByteArray(0))
        val traceIdResult = PatchProxy.proxy(arrayOf<Any?>(seqId), builder, null, false, 17229)
        if (traceIdResult.isSupported) {
            builder = traceIdResult.result as Message.Request2
        } else {
            builder.traceId = seqId
        }
        if (responseType != null) {
            builder.payloadType = responseType
        }
        if (responseType != null) {
            builder.responseType = responseType
        }
        builder.headers = headers
        val buildResult = PatchProxy.proxy(arrayOf<Any?>(), builder, null, false, 17231)
        val message: Message
        if (buildResult.isSupported) {
            message = buildResult.result as Message
        } else {
            // Copies the builder's fields into the message. The id is always 0.
            message = Message()
            message.service = builder.service
            message.method = builder.method
            message.payload = builder.payload
            message.requestId = 0L
            message.payloadType = builder.payloadType
            message.responseType = builder.responseType
            message.traceId = builder.traceId
            message.headers = builder.headers
        }
        WsChannelDelegator.sendMessage(message)
    }

    /**
     * Sync status changes are ignored.
     */
    override fun onSyncStatus(status: Int) {
    }

    override fun onUpdate(code: Int, flag: Int) {
        if (PatchProxy.proxy(arrayOf(code, flag), this, null, false, 9926).isSupported) {
            return
        }
        LogDelegator.i(TAG, "onGlobalPulling: $code, $flag, ${Thread.currentThread().name}")
    }

    override fun onIndexUpdate(code: Int, start: Long, end: Long) {
        if (PatchProxy.proxy(arrayOf(code, start, end), this, null, false, 9934).isSupported) {
            return
        }
        // start and end are formatted as epoch milliseconds through the shared dateFormat.
        LogDelegator.i(TAG, "onIMInitPageResult: [$code] ${dateFormat.format(start)} - ${dateFormat.format(end)}")
    }

    override fun onReset(code: Int, flag: Int) {
        if (PatchProxy.proxy(arrayOf(code, flag), this, null, false, 9922).isSupported) {
            return
        }
        LogDelegator.i(TAG, "onPullMsg: [$code], $flag")
    }

    override fun onMessages(messages: MutableList<com.bytedance.im.core.model.Message>?) {
        if (PatchProxy.proxy(arrayOf(messages), this, null, false, 9929).isSupported) {
            return
        }
        LogDelegator.i(TAG, "onLocalPush: $messages")
        val helper = NotificationHelper
        val list: List<com.bytedance.im.core.model.Message> = messages ?: emptyList()
        // A null list is treated as empty. Nothing is notified or badged for an empty list, or
        // when the proxy takes over.
        if (!PatchProxy.proxy(arrayOf<Any?>(list), helper, null, false, 10556).isSupported && !list.isEmpty()) {
            for (message in list) {
                val result = PatchProxy.proxy(arrayOf<Any?>(message), helper, null, false, 10546)
                val canNotify: Boolean
                if (result.isSupported) {
                    canNotify = result.result as Boolean
                } else if (AppSettingsDelegate.isOpenNotification()) {
                    val conversationId = message.conversationId
                    val ignoreResult = PatchProxy.proxy(arrayOf<Any?>(conversationId), helper, null, false, 10553)
                    val notIgnored = if (ignoreResult.isSupported) {
                        !(ignoreResult.result as Boolean)
                    } else {
                        !NotificationHelper.pendingKeys.contains(conversationId)
                    }
                    if (notIgnored) {
                        val factories = MsgItemFactories
                        if (factories.findFactory(message.msgType).canShowNotification(message)) {
                            val conversation = ConversationUtils.getNullableConversation(message.conversationId)
                            canNotify = conversation != null && (!conversation.isMute
                                    || factories.findFactory(message.msgType).canShowNotificationWhenConversationMute(message))
                        } else {
                            canNotify = false
                        }
                    } else {
                        canNotify = false
                    }
                } else {
                    canNotify = false
                }
                if (!canNotify) {
                    continue
                }
                // The notification id comes from the conversation id. Each notification is then
                // shown in its own coroutine on NotificationHelper.scope, so the loop never waits
                // for display.
                val notificationId = helper.getNotificationId(message.conversationId)
                NotificationHelper.scope.launch {
                    pushNotification(notificationId, message)
                }
            }
            // The badge is refreshed with the total unread count once after the loop, even when no
            // message was notified.
            if (!PatchProxy.proxy(arrayOf<Any?>(), helper, null, false, 10554).isSupported) {
                val unreadCount = ConversationManager.getTotalUnreadCount(ConversationDataSource.get()).toInt()
                val updateShortcutBadge = PushDelegator.updateShortcutBadge(unreadCount)
                LogDelegator.d("IMPushManager", "updateShortcutBadge: $unreadCount, $updateShortcutBadge")
            }
        }
    }

    companion object {
        private const val TAG = "ClientBridge"
    }
}
