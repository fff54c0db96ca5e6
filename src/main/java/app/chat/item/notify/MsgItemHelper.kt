/*
 * Supplies the default behaviour behind MsgItemFactory: building a list item from a message,
 * choosing bubble drawables by sender side and grouping style, and the notification rules and
 * text. The factory-first functions near the end are what the interface defaults call. They either
 * return constants or call the extensions above. createUserMsgItem takes sender details from
 * UserCenter, status and reply details from MessageParser, and works out a download state from a
 * cached value, the active download set or a local file.
 */
package app.chat.item.notify

import com.bytedance.im.core.model.Message
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.app.downloader.api.DownloaderDelegate
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.im.impl.chat.item.base.model.UserMsgItem
import com.zalvolia.android.ecp.im.impl.chat.item.base.model.UserMsgItem.ShowStyle
import com.zalvolia.android.ecp.im.impl.chat.item.base.viewbinder.BaseUserMsgViewBinder
import com.zalvolia.android.ecp.im.impl.conversation.ConversationUtils
import com.zalvolia.android.ecp.im.impl.download.DownloadState
import com.zalvolia.android.ecp.im.impl.message.MessageParser
import com.zalvolia.android.ecp.im.impl.user.UserCenter

import im.download.DownloadManager

object MsgItemHelper {

    /**
     * Ignores the message and always returns false.
     */
    fun <C : UserMsgItem.ItemContent, V : BaseUserMsgViewBinder<C, *>> MsgItemFactory<C, V>.canShowNotification(
        message: Message
    ): Boolean {
        return false
    }

    fun <C : UserMsgItem.ItemContent, V : BaseUserMsgViewBinder<C, *>> MsgItemFactory<C, V>.canShowNotificationWhenConversationMute(
        message: Message
    ): Boolean {
        return true
    }

    /**
     * 创建一个 item
     */
    fun <C : UserMsgItem.ItemContent, V : BaseUserMsgViewBinder<C, *>> createUserMsgItem(
            factory: MsgItemFactory<C, V>,
            message: Message,
            listener: UserMsgItem.ItemEventListener
    ): UserMsgItem<C> {
        // Content is created first and becomes msgContent on the item.
        val obj = factory.createContent(message)
        // The conversation is fetched once and used both as a field and to hide the sender name in
        // single chats.
        val conversation = ConversationUtils.getConversation(message.conversationId)
        // The time display starts as false and the style as NORMAL. The avatar shows only when the
        // sender is already cached. The attachment is the first one, or null when there are none.
        // The as Int cast covers the cached values too, so a non-Int value in cache slot 1001 or
        // 1002 throws ClassCastException.
        return UserMsgItem(
            message = message,
            listener = listener,
            showTime = false,
            showStyle = ShowStyle.NORMAL,
            conversation = conversation,
            avatarUrl = UserCenter.getUserAvatar(message.sender),
            senderName = UserCenter.getUserName(message.sender),
            senderJobs = UserCenter.getUserJobTitles(message.sender),
            showAvatar = UserCenter.hasCachedUser(message.sender),
            isSelf = message.isSelf,
            timeText = MessageParser.getTimeText(message),
            status = MessageParser.getMessageStatus(message),
            progress = MessageParser.getReadProgress(message),
            hasHeader = MessageParser.hasReferenceMsg(message),
            quoteId = MessageParser.getReferenceMsgSenderName(message),
            text = MessageParser.getReferenceMsgHint(message),
            replyCount = MessageParser.getReplyMsgCount(message),
            hasFooter = MessageParser.hasReplyWithEmoji(message),
            reactions = MessageParser.getEmojiReply(message),
            isRecalled = message.isRecalled,
            hideName = conversation.isSingleChat,
            msgContent = obj,
            attachment = message.attachments?.firstOrNull(),
            // 没有缓存的下载状态时，根据下载任务与本地文件计算
            contentType = (message.getLocalCache(1001)
                ?: if (DownloadManager.downloadingMsgIds.contains(message.uuid)) {
                    // A message in the downloading set counts as downloading only while the task
                    // for its download path is resumed. Otherwise it counts as paused.
                    if (DownloaderDelegate.isResumed(IMApi.getDownloadedFilePath(with(DownloadManager) { message.buildDownloadInfo() }))) {
                        DownloadState.DOWNLOADING.value
                    } else {
                        DownloadState.DOWNLOADPAUSE.value
                    }
                } else if (DownloadManager.findLocalFile(message) != null) {
                    // With no active task, an existing local file means downloaded. If there is no
                    // local file, the state is not downloaded.
                    DownloadState.DOWNLOADED.value
                } else {
                    DownloadState.UNDOWNLOAD.value
                }) as Int,
            contentSubType = (message.getLocalCache(1002) ?: 0) as Int,
        )
    }

    /**
     * 有装饰时的消息气泡背景
     */
    fun <C : UserMsgItem.ItemContent, V : BaseUserMsgViewBinder<C, *>> MsgItemFactory<C, V>.getBackgroundWhenHasDecoration(
        isSelf: Boolean,
        style: ShowStyle
    ): Int? {
        // Goes back through the factory member. Under the defaults that resolves to getBackground,
        // so a factory that overrides the member changes this result as well.
        return getLayoutBackgroundWhenHasDecoration(isSelf, style)
    }

    /**
     * 消息气泡背景
     */
    fun <C : UserMsgItem.ItemContent, V : BaseUserMsgViewBinder<C, *>> MsgItemFactory<C, V>.getBackground(
        isSelf: Boolean,
        style: ShowStyle
    ): Int? {
        // Each when lists all four styles, so it is exhaustive and the result is never null
        // despite the Int? type. Adding a style stops this from compiling until a branch is added.
        return if (isSelf) {
            when (style) {
                ShowStyle.NORMAL -> R.drawable.bg_msg_self_normal
                ShowStyle.GROUP_FIRST -> R.drawable.bg_msg_self_group_first
                ShowStyle.GROUP_MIDDLE -> R.drawable.bg_msg_self_group_middle
                ShowStyle.GROUP_LAST -> R.drawable.bg_msg_self_group_last
            }
        } else {
            when (style) {
                ShowStyle.NORMAL -> R.drawable.bg_msg_others_normal
                ShowStyle.GROUP_FIRST -> R.drawable.bg_msg_others_group_first
                ShowStyle.GROUP_MIDDLE -> R.drawable.bg_msg_others_group_middle
                ShowStyle.GROUP_LAST -> R.drawable.bg_msg_others_group_last
            }
        }
    }

    /**
     * 消息撤回时的 背景drawable
     */
    fun <C : UserMsgItem.ItemContent, V : BaseUserMsgViewBinder<C, *>> MsgItemFactory<C, V>.getRecalledBackground(
        isSelf: Boolean,
        style: ShowStyle
    ): Int? {
        // Gives the same drawable as getBackground for every side and style.
        return if (isSelf) {
            when (style) {
                ShowStyle.NORMAL -> R.drawable.bg_msg_self_normal
                ShowStyle.GROUP_FIRST -> R.drawable.bg_msg_self_group_first
                ShowStyle.GROUP_MIDDLE -> R.drawable.bg_msg_self_group_middle
                ShowStyle.GROUP_LAST -> R.drawable.bg_msg_self_group_last
            }
        } else {
            when (style) {
                ShowStyle.NORMAL -> R.drawable.bg_msg_others_normal
                ShowStyle.GROUP_FIRST -> R.drawable.bg_msg_others_group_first
                ShowStyle.GROUP_MIDDLE -> R.drawable.bg_msg_others_group_middle
                ShowStyle.GROUP_LAST -> R.drawable.bg_msg_others_group_last
            }
        }
    }

    fun <C : UserMsgItem.ItemContent, V : BaseUserMsgViewBinder<C, *>> MsgItemFactory<C, V>.getText(
        message: Message
    ): CharSequence {
        // A null from getTextAsConversationLastMsg becomes an empty string.
        return getTextAsConversationLastMsg(message) ?: ""
    }

    /**
     * The forms the factories call, with the factory first: the same answers as the extensions
     * above (which a factory's own members hide).
     */
    fun <C : UserMsgItem.ItemContent, V : BaseUserMsgViewBinder<C, *>> canShowNotificationByDefault(
        factory: MsgItemFactory<C, V>, message: Message
    ): Boolean = false

    /**
     * Ignores both arguments and always returns true.
     */
    fun <C : UserMsgItem.ItemContent, V : BaseUserMsgViewBinder<C, *>> canShowNotificationWhenMuted(
        factory: MsgItemFactory<C, V>, message: Message
    ): Boolean = true

    /**
     * getText is not a member of the factory, so this reaches the extension above.
     */
    fun <C : UserMsgItem.ItemContent, V : BaseUserMsgViewBinder<C, *>> resolveLastMsgText(
        factory: MsgItemFactory<C, V>, message: Message
    ): CharSequence = factory.getText(message)

    /**
     * Calls the factory's getLayoutBackgroundWhenHasDecoration member. Calling this function from
     * inside that member would recurse without end.
     */
    fun <C : UserMsgItem.ItemContent, V : BaseUserMsgViewBinder<C, *>> resolveDecoratedBackground(
        factory: MsgItemFactory<C, V>, isSelf: Boolean, style: ShowStyle
    ): Int? = factory.getBackgroundWhenHasDecoration(isSelf, style)

    /**
     * The result depends only on isSelf and style. The factory is just the receiver.
     */
    fun <C : UserMsgItem.ItemContent, V : BaseUserMsgViewBinder<C, *>> resolveBubbleBackground(
        factory: MsgItemFactory<C, V>, isSelf: Boolean, style: ShowStyle
    ): Int? = factory.getBackground(isSelf, style)

    /**
     * Depends only on isSelf and style, like resolveBubbleBackground.
     */
    fun <C : UserMsgItem.ItemContent, V : BaseUserMsgViewBinder<C, *>> resolveRecalledBackground(
        factory: MsgItemFactory<C, V>, isSelf: Boolean, style: ShowStyle
    ): Int? = factory.getRecalledBackground(isSelf, style)
}
