/*
 * Builds and posts chat-message notifications on the "im" channel. Kotlin runs the object's init
 * on first access, and on Android O and later it registers that high-importance channel before any
 * notification can be posted. showNotification puts together the title, text, tap intent and, when
 * detailed notifications are on, a conversation avatar. The avatar comes from a suspending image
 * request, and the result is posted under the id the caller passes in. getNotificationId gives
 * each string key a stable int, starting at 100. Most members first offer the call to
 * PatchProxy.proxy, and when that reports isSupported they return its result instead of running
 * their own body.
 */
package app.im.push.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.bytedance.hotfix.PatchProxy
import com.bytedance.im.core.model.Conversation
import com.bytedance.im.core.model.Message
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.app.settings.api.AppSettingsDelegate
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.im.impl.chat.ui.activity.ChatRoomActivity
import com.zalvolia.android.ecp.im.impl.conversation.ConversationManager
import com.zalvolia.android.ecp.im.impl.conversation.ConversationUtils
import com.zalvolia.android.ecp.im.impl.message.MessageParser
import com.zalvolia.android.ecp.im.impl.user.UserCenter
import image.toolkit.loader.api.AppImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine

object NotificationHelper {
    val pendingKeys = HashSet<String>()
    /**
     * Maps each key to the notification id it was given; this code only ever adds entries, so a
     * key keeps its id for the life of the process.
     */
    private val idByKey = HashMap<String, Int>()
    /**
     * The next id to hand out; it starts at 100 and goes up by one for each key not seen before.
     */
    private var nextId = 100
    val scope = CoroutineScope(Dispatchers.Main)

    init {
        if (!PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                null,
                false,
                10559
            ).isSupported
        ) {
            // Notification channels exist only from API 26 (O); older devices ignore the builder's
            // channel id, so nothing needs registering there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val name = IMApi.getFormattedString(R.string.im_notification_channel_name)
                val description =
                    IMApi.getFormattedString(R.string.im_notification_channel_description)
                val importance = NotificationManager.IMPORTANCE_HIGH
                // The id "im" must match the channel id passed to the builder in showNotification,
                // otherwise notifications on O and later would go to a channel that was never
                // created.
                val channel = NotificationChannel("im", name, importance)
                channel.description = description
                val notificationManager =
                    IMApi.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)
                        as NotificationManager
                notificationManager.createNotificationChannel(channel)
            }
        }
    }

    /**
     * i is used both as the notification id and as the PendingIntent request code, so a repeated i
     * replaces the earlier notification and updates its intent, while different values stay
     * separate.
     */
    suspend fun showNotification(i: Int, message: Message) {
        if (PatchProxy.proxy(
                arrayOf(this, Integer.valueOf(i), message),
                null,
                null,
                true,
                10555
            ).isSupported
        ) {
            return
        }
        if (PatchProxy.proxy(
                arrayOf(Integer.valueOf(i), message),
                this,
                null,
                false,
                10545
            ).isSupported
        ) {
            return
        }
        // Only the detailed path reads the sender's name for a single-chat title, so the sender is
        // loaded only when details are enabled.
        if (isShowDetailEnabled()) {
            UserCenter.loadUser(message.sender)
        }
        var priority = NotificationCompat.Builder(IMApi.getApplication(), "im")
            .setSmallIcon(R.drawable.ic_notification)
        // If a patch supplies the title, its result is cast straight to String and the lookup
        // below is skipped.
        val titleResult = PatchProxy.proxy(
            arrayOf(message),
            this,
            null,
            false,
            10561
        )
        priority = priority.setContentTitle(
            if (!titleResult.isSupported) {
                val conversationById = ConversationUtils.getNullableConversation(message.conversationShortId)
                // An unknown conversation gives an empty title, and a single chat gives the
                // sender's name or a generic title when details are off. A group chat always shows
                // the group name, even with details off.
                when {
                    conversationById == null -> {
                        ""
                    }
                    conversationById.isSingleChat -> {
                        if (isShowDetailEnabled()) {
                            UserCenter.getUserName(message.sender)
                        } else {
                            IMApi.getFormattedString(R.string.im_notification_title)
                        }
                    }
                    else -> {
                        ConversationManager.getGroupName(conversationById)
                    }
                }
            } else {
                titleResult.result as String
            }
        )
        val textResult = PatchProxy.proxy(
            arrayOf(message),
            this,
            null,
            false,
            10548
        )
        // PRIORITY_HIGH is chained on for pre-O devices, where the notification's own priority
        // rather than the channel's importance decides how prominently it shows.
        priority = priority.setContentText(
            if (!textResult.isSupported) {
                val conversationById = ConversationUtils.getNullableConversation(message.conversationShortId)
                // An unknown conversation gives empty text, and enabled details give the parsed
                // message content. Otherwise a generic string is chosen by group or single chat,
                // so message content is hidden.
                when {
                    conversationById == null -> {
                        ""
                    }
                    isShowDetailEnabled() -> {
                        MessageParser.getNotificationContent(conversationById, message)
                    }
                    else -> {
                        IMApi.getFormattedString(
                            if (conversationById.isGroupChat)
                                R.string.im_notification_content_group_chat
                            else
                                R.string.im_notification_content_single_chat
                        )
                    }
                }
            } else {
                textResult.result as CharSequence
            }
        ).setPriority(NotificationCompat.PRIORITY_HIGH)
        val pendingIntentResult = PatchProxy.proxy(
            arrayOf(Integer.valueOf(i), message),
            this,
            null,
            false,
            10551
        )
        val pendingIntent = if (!pendingIntentResult.isSupported) {
            val intent =
                ChatRoomActivity.launcher.createIntent(message.conversationId)
            // FLAG_UPDATE_CURRENT makes an existing PendingIntent with request code i take the new
            // intent's extras, so a tap opens the conversation of the latest message posted under
            // that id.
            PendingIntent.getActivity(
                IMApi.getApplication(),
                i,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        } else {
            pendingIntentResult.result as PendingIntent
        }
        priority = priority.setContentIntent(pendingIntent)
        priority = priority.setAutoCancel(true)
        priority = priority.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        // The avatar is fetched only when details are enabled; getLargeIcon suspends until the
        // image loads or its fallback is ready, so build waits for it.
        if (isShowDetailEnabled()) {
            priority.setLargeIcon(getLargeIcon(message))
        }
        val build = priority.build()
        if (!PatchProxy.proxy(
                arrayOf(Integer.valueOf(i), build),
                this,
                null,
                false,
                10560
            ).isSupported) {
            val application = IMApi.getApplication()
            // Posting with an id already on screen replaces that notification rather than adding a
            // second one.
            NotificationManagerCompat.from(application).notify(i, build)
        }
    }

    /**
     * The setting is read again on each call, so a change takes effect from the next notification;
     * showNotification can call this up to four times for one message.
     */
    fun isShowDetailEnabled(): Boolean {
        val result = PatchProxy.proxy(
            arrayOfNulls<Any>(0),
            this,
            null,
            false,
            10547
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        return AppSettingsDelegate.isShowNotificationDetail()
    }

    // Conversation avatar for the notification, or null when the conversation is unknown
    private suspend fun getLargeIcon(message: Message): Bitmap? {
        val result = PatchProxy.proxy(
            arrayOf(message),
            this,
            null,
            false,
            10550
        )
        if (result.isSupported) {
            return result.result as Bitmap?
        }
        // This looks the conversation up by conversationId, whereas the title and text use
        // conversationShortId.
        return ConversationUtils.getNullableConversation(message.conversationId)?.getBitmap()
    }

    /**
     * Turns the callback-based image loader into a suspend call: the coroutine stays suspended
     * until NotificationIconTarget resumes it with the loaded image or a default avatar.
     */
    private suspend fun Conversation.getBitmap(): Bitmap = suspendCancellableCoroutine {
        val request = AppImageLoader.load(ConversationManager.getConversationHead(this))
        request.context = IMApi.getApplication()
        request.setBusinessTag("IMPushManager")
        request.setImgLoadListener(NotificationIconTarget(it, this))
    }

    fun getNotificationId(str: String): Int {
        val result = PatchProxy.proxy(
            arrayOf(str),
            this,
            null,
            false,
            10549
        )
        if (result.isSupported) {
            return result.result as Int
        }
        val hashMap = idByKey
        // For example, a first call with "a" returns 100 and leaves nextId at 101, then "b" gets
        // 101, and "a" again returns 100 without changing nextId.
        return hashMap[str] ?: nextId++.also {
            hashMap[str] = it
        }
    }
}
