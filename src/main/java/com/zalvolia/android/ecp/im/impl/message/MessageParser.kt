/*
 * Turns IM Message objects into display text and derived data: conversation previews, notification
 * text, system and recalled-message wording, @ lists, read status, emoji replies, reference info
 * and time labels. Most entry points decode the message's JSON content with Gson into a typed
 * model. When decoding fails, they return an empty string, an empty collection, a default model or
 * the raw content. Text results are built as spannables: templates loaded through
 * IMApi.IMApiHelper get placeholders swapped by makeSpannable, rich text goes through
 * RichTextRenderer, and per-type wording is delegated to MsgItemFactories. Its only stored state
 * is three date formatters and a template map, all created once when the object is initialized.
 */
package com.zalvolia.android.ecp.im.impl.message

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.im.core.model.Conversation
import com.bytedance.im.core.model.LocalPropertyItem
import com.bytedance.im.core.model.Message
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.im.impl.conversation.ConversationUtils
import com.zalvolia.android.ecp.im.impl.richtext.RichTextParser
import com.zalvolia.android.ecp.im.impl.richtext.RichTextRenderer
import com.zalvolia.android.ecp.im.impl.richtext.SpanRenderer
import com.zalvolia.android.ecp.im.impl.richtext.SpanRendererImpl
import com.zalvolia.android.ecp.im.impl.user.UserCenter
import com.zalvolia.android.ecp.model.EmojiReplyValue
import com.zalvolia.android.ecp.model.ImMessageType
import com.zalvolia.android.ecp.model.SimpleCardMessageContent
import com.zalvolia.android.ecp.model.SysMessageContent
import com.zalvolia.android.ecp.model.SysMessageType
import com.zalvolia.android.ecp.model.TextMessageContent
import org.json.JSONObject
import app.im.emoji.click.EmojiManager
import app.chat.emoji.ChatEmojiReplyItem
import app.chat.item.MsgItemFactories
import app.task.GsonUtils
import app.im.readindex.ConvReadInfoHelper
import app.im.db.ImDbUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 消息内容解析器，将不同类型的消息文本统一转化为字串显示
 */
object MessageParser {
    private const val TAG = "MessageParser"

    /**
     * Formatters are built once from localized pattern strings with the default locale, so a
     * change of pattern resource or locale after initialization is not picked up. getTimeText
     * picks one of the three by how far the time is from now.
     */
    private val sdfOutOfYear =
        SimpleDateFormat(
            IMApi.IMApiHelper.getFormattedString(R.string.im_msg_time_sdf_year_and_hour),
            Locale.getDefault()
        )
    private val sdfOutOfDay =
        SimpleDateFormat(
            IMApi.IMApiHelper.getFormattedString(R.string.im_msg_time_sdf_month_and_hour),
            Locale.getDefault()
        )
    private val sdfInDay =
        SimpleDateFormat(
            IMApi.IMApiHelper.getFormattedString(R.string.im_msg_time_sdf_hour),
            Locale.getDefault()
        )

    /**
     * Maps a SysMessageType value to its template string resource. getSystemText returns the raw
     * message content for any type missing from this map.
     */
    private val systemMessageTemplate: Map<Int, Int> = mapOf(
        SysMessageType.UserStartGroupAndInvite.value to R.string.im_system_msg_create_group,
        SysMessageType.UserInviteOthersJoin.value to R.string.im_system_msg_invite_user_join,
        SysMessageType.UserQuitGroup.value to R.string.im_system_msg_exit_group,
        SysMessageType.UserRemoveOthers.value to R.string.im_system_msg_remove_user,
        SysMessageType.UserStartGroup.value to R.string.im_system_msg_start_group
    )

    /**
     * Keys are display names and values are uids, so when two uids resolve to the same name only
     * the later uid is kept under that name.
     */
    private fun getEmojiReplyNames(ids: List<Long>): Map<String, Long> {
        return ids.associateBy { UserCenter.instance.getUserName(it) }
    }

    /**
     * Preview wording for a recalled message. A missing or non-numeric s:recall_uid becomes 0.
     * Unlike getRecalledText, it tells the current user's own recall apart from another sender's,
     * and the role branch inserts a plain name with no spans.
     */
    private fun getLastMsgTextInConversationItemForRecalledMsg(message: Message): CharSequence {
        val recallUid = message.ext["s:recall_uid"]?.toLongOrNull() ?: 0L
        var result: CharSequence
        if (recallUid == message.sender) {
            result = if (message.sender == UserCenter.instance.getSelfUserId()) {
                IMApi.IMApiHelper.getFormattedString(R.string.im_i_recalled_message)
            } else {
                IMApi.IMApiHelper.getFormattedString(
                    R.string.im_user_recalled_message,
                    UserCenter.instance.getUserName(message.sender)
                )
            }
        } else {
            // 管理员或群主撤回的消息
            val role = message.ext["s:recall_role"]?.toIntOrNull()
            // Role 1 selects the group_master template and role 2 the group_manager template. Any
            // other role, or none, falls back to the generic recalled text.
            result = if (role == 1 || role == 2) {
                val user = SpannableString("@" + UserCenter.instance.getUserName(recallUid))
                var resText = SpannableString(
                    IMApi.IMApiHelper.getFormattedString(
                        if (role == 1) {
                            R.string.im_message_recalled_by_group_master
                        } else {
                            R.string.im_message_recalled_by_group_manager
                        }
                    )
                )
                // Every {@user} in the template is replaced by "@name".
                resText = makeSpannable(resText, "{@user}", user)
                resText
            } else {
                IMApi.IMApiHelper.getFormattedString(R.string.im_message_recalled)
            }
        }
        return result
    }

    /**
     * 获取系统消息格式化文本
     */
    fun getSystemText(message: Message, highlight: Boolean = true): CharSequence {
        // Null, empty or undecodable content yields an empty string before any further work.
        val sysMessageContent =
            message.content?.takeIf { it.isNotEmpty() }
                ?.let {
                    try {
                        GsonUtils.GSON.fromJson(it, SysMessageContent::class.java)
                    } catch (e: Exception) {
                        null
                    }
                } ?: return ""
        val sysMessageType = sysMessageContent.sysMessageType
        // The content is parsed a second time as a raw JSONObject only to walk the keys present
        // under "params". The replacement values still come from the Gson model above. A missing
        // params object returns the raw content.
        val params = try {
            JSONObject(message.content).getJSONObject("params")
        } catch (e: Exception) {
            LogDelegator.e(TAG, "getSystemText: parse params error, ${message.content}")
            null
        } ?: return message.content

        var result: CharSequence =
            systemMessageTemplate[sysMessageType].let {
                it ?: return message.content
                SpannableString(IMApi.IMApiHelper.getFormattedString(it))
            }

        // Key order follows the params JSON, and only from_user and to_users are substituted. A
        // placeholder such as {from_user} stays in the text if its key is absent from params.
        val iter: Iterator<*> = params.keys()
        while (iter.hasNext()) {
            val key = iter.next() as String
            when (key) {
                "from_user" -> {
                    result =
                        makeSpannable(result, "{$key}", getUserTextInSystemMsg(sysMessageContent.params?.fromUser, highlight))
                }
                "to_users" -> {
                    result =
                        makeSpannable(result, "{$key}", getUserTextInSystemMsg(sysMessageContent.params?.toUsers, highlight))
                }
                else -> {
                    // do nothing
                }
            }
        }
        return result
    }

    /**
     * Wraps a single uid in a one-element list so it shares the list overload's formatting and
     * highlighting. A null or empty uid yields an empty span.
     */
    private fun getUserTextInSystemMsg(uid: String?, highlight: Boolean = false): SpannableString {
        if (uid.isNullOrEmpty()) {
            return SpannableString("")
        }
        val list = ArrayList<String>()
        list.add(uid)
        return getUserTextInSystemMsg(list, highlight)
    }

    /**
     * 替换字符串，在原字符串中将 replaceable 替换为 replacement
     *
     * @param target 原字符串
     * @param replaceable 替换的字符串占位符，如 "{@user}"
     * @param replacement 替换内容
     */
    private fun makeSpannable(
        target: CharSequence,
        replaceable: String,
        replacement: CharSequence
    ): SpannableString {
        // Scans left to right for each occurrence and copies the text between matches plus the
        // replacement into a builder. Spans on the replacement, such as the color and click spans
        // from getRecalledText, travel into the result. For example, "{@user} recalled" with
        // "@Ann" gives "@Ann recalled". If there is no match, the whole target is copied
        // unchanged.
        var start: Int
        var lastStart = 0
        var result = SpannableStringBuilder()
        start = target.indexOf(replaceable)
        while (start != -1) {
            result = result.append(target.subSequence(lastStart, start)).append(replacement)
            lastStart = start + replaceable.length
            start = target.indexOf(replaceable, lastStart)
        }
        // Appends the tail after the last match. When the placeholder ends the target there is no
        // tail to add.
        if (lastStart != target.length) {
            return SpannableString(result.append(target.subSequence(lastStart, target.length)))
        }
        return SpannableString(result)
    }

    /**
     * 从消息的 content 中提取@成员列表
     */
    fun getAtUidList(message: Message): List<Long> {
        // The empty list is returned for null, empty or undecodable content, or a null text field.
        val result = ArrayList<Long>()
        val content: TextMessageContent =
            message.content?.takeIf { it.isNotEmpty() }
                ?.let {
                    try {
                        GsonUtils.GSON.fromJson(it, TextMessageContent::class.java)
                    } catch (e: Exception) {
                        null
                    }
                } ?: return result
        val text = content.text ?: return result
        return RichTextParser(text).getAtUserIds()
    }

    /**
     * 解析消息内容中的 @成员列表，并获取成员读取状态
     *
     * @param message 消息
     * @return 成员id -> 是否已读 Map
     */
    fun getAtUidReadMap(message: Message): Map<Long, Boolean>? {
        // Read state is only tracked for @ mentions in messages the current user sent. Other
        // messages, and messages with no @ ids, get null rather than an empty map.
        if (message.sender == UserCenter.instance.getSelfUserId()) {
            val atUidList = getAtUidList(message)
            if (atUidList.isNotEmpty()) {
                return atUidList.associateWith { isUidRead(message, it) }
            }
        }
        return null
    }

    /**
     * 获取草稿箱文本
     */
    fun getDraftText(content: String): CharSequence = getTextFromRichText(content, SpanRendererImpl(false))

    /**
     * 获取消息的表情回复数据
     */
    fun getEmojiReply(message: Message): List<ChatEmojiReplyItem> {
        // Emoji whose name EmojiManager cannot map to a resource id are dropped. Each remaining
        // emoji keeps the insertion order of getReplyWithEmoji.
        val result = ArrayList<ChatEmojiReplyItem>()
        getReplyWithEmoji(message).forEach { (emoji, uidList) ->
            val emojiId = EmojiManager.getEmojiResId(emoji) ?: return@forEach
            result.add(ChatEmojiReplyItem(emojiId, getEmojiReplyNames(uidList), message, ConversationUtils.getConversation(message.conversationId), emoji, message.isSelf))
        }
        return result
    }

    /**
     * 获取消息附件的文件名称
     */
    fun getFileName(message: Message): String {
        // Only the first attachment is consulted. A missing attachment, missing ext map or missing
        // file-name key all yield an empty string.
        val attachment = message.attachments?.firstOrNull() ?: return ""
        val ext = attachment.ext ?: return ""
        return ext["s:file_ext_key_file_name"] ?: ""
    }

    /**
     * 获取当前会话最新消息
     */
    fun getLastMsgTextInConversationItem(conversation: Conversation): CharSequence {
        val message = conversation.lastMessage
        // Recalled messages short-circuit before the type check, so they never get the sender
        // prefix or factory text.
        if (message.isRecalled) {
            return getLastMsgTextInConversationItemForRecalledMsg(message)
        }
        val type = message.msgType
        val result = SpannableStringBuilder()

        // In group chats, every type except system messages is prefixed with "sender: ". System
        // text already names the users involved.
        if (conversation.isGroupChat && type != ImMessageType.MESSAGE_TYPE_SYSTEM.value) {
            result.append(UserCenter.instance.getUserName(message.sender))
            result.append(": ")
        }
        result.append(
            MsgItemFactories.findFactory(message.msgType)
                .getTextAsConversationLastMsg(message)
        )
        return result
    }

    /**
     * 获取系统消息描述
     */
    fun getLastMsgTextInConversationItemForSystemMsg(message: Message): CharSequence = getSystemText(message, false)

    /**
     * 解析消息 文本消息 文本
     */
    fun getLastMsgTextInConversationItemForTextMsg(message: Message): CharSequence =
        getText(message, SpanRendererImpl(false))

    /**
     * 获取消息状态，包括发送中、发送失败、已读、未读、部分已读等
     */
    fun getMessageStatus(message: Message): MessageStatus {
        // Status codes 0 and 1 count as sending and 3 as failed. Codes 2 and 5 are resolved
        // through read progress, and any other code is UNKNOWN.
        when (message.msgStatus) {
            0, 1 -> {
                return MessageStatus.SENDING
            }
            2, 5 -> {
                val readProgress = getReadProgress(message)
                // Unread wins over all-read. For example, readCount 2 of totalCount 4 gives
                // progress 50 and PARTIAL_READ, but the same message with readStatus 0 reports
                // UNREAD.
                val isUnread = readProgress == 0 || message.readStatus == 0
                val isAllRead = readProgress == 100
                return when {
                    isUnread -> {
                        MessageStatus.UNREAD
                    }
                    isAllRead -> {
                        MessageStatus.ALL_READ
                    }
                    else -> {
                        MessageStatus.PARTIAL_READ
                    }
                }
            }
            3 -> {
                return MessageStatus.SEND_FAIL
            }
        }
        return MessageStatus.UNKNOWN
    }

    /**
     * Unlike the conversation preview, the sender prefix is added for every group message
     * including system ones, and the body comes from findContentFactory rather than findFactory.
     */
    fun getNotificationContent(
        conversation: Conversation,
        message: Message
    ): CharSequence {
        if (message.isRecalled) {
            return getLastMsgTextInConversationItemForRecalledMsg(message)
        }
        val result = SpannableStringBuilder()
        if (conversation.isGroupChat) {
            result.append(UserCenter.instance.getUserName(message.sender)).append(": ")
        }
        result.append(MsgItemFactories.findContentFactory(message.msgType).getNotificationContent(message))
        return result
    }

    /**
     * 获取消息阅读进度
     */
    fun getReadProgress(message: Message): Int {
        // Returns a percentage 0..100 using integer division, so the result rounds down. For
        // example, 3 read of 8 gives 300 / 8 = 37. No read info or a total of 0 gives 0, and
        // counts above the total are capped at 100.
        val readInfo = ConvReadInfoHelper.getReadInfo(message) ?: return 0
        LogDelegator.d(TAG, "getReadProgress: $readInfo")
        if (readInfo.totalCount == 0) {
            return 0
        }
        return (readInfo.readCount * 100 / readInfo.totalCount).coerceAtMost(100)
    }

    /**
     * 获取已撤回消息文本
     */
    fun getRecalledText(message: Message): Pair<CharSequence, Boolean> {
        // Returns the text plus a flag that is true only in the role 1 or 2 branch, where the text
        // carries a ClickableSpan on the recaller's name.
        val recallUid = message.ext["s:recall_uid"]?.toLongOrNull() ?: 0L
        var isContainOpenUser = false
        val result: CharSequence
        // A self-recall always uses the generic recalled text, whoever the sender is.
        if (recallUid == message.sender) {
            result = IMApi.IMApiHelper.getFormattedString(R.string.im_message_recalled)
        } else {
            // 管理员或群主撤回的消息
            val role = message.ext["s:recall_role"]?.toIntOrNull()
            if (role == 1 || role == 2) {
                val user = SpannableString("@" + UserCenter.instance.getUserName(recallUid))
                user.setSpan(
                    ForegroundColorSpan(
                        IMApi.IMApiHelper.getColorCompat(
                            R.color.system_msg_user_text_color
                        )
                    ),
                    0,
                    user.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                user.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // The uid is captured in the span. A missing recall uid (0) makes the
                        // click do nothing.
                        if (recallUid > 0) {
                            IMApi.IMApiHelper.launchUserCard(recallUid)
                        }
                    }

                    // Overrides the link paint so the name uses at_bg_color with no underline,
                    // drawn over the foreground color span set above.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = IMApi.IMApiHelper.getColorCompat(R.color.at_bg_color)
                        ds.isUnderlineText = false
                    }
                }, 0, user.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                var resText = SpannableString(
                    IMApi.IMApiHelper.getFormattedString(
                        if (role == 1) {
                            R.string.im_message_recalled_by_group_master
                        } else {
                            R.string.im_message_recalled_by_group_manager
                        }
                    )
                )
                resText = makeSpannable(resText, "{@user}", user)
                result = resText
                isContainOpenUser = true
            } else {
                result = IMApi.IMApiHelper.getFormattedString(R.string.im_message_recalled)
            }
        }
        return Pair<CharSequence, Boolean>(result, isContainOpenUser)
    }

    /**
     * 获取引用消息的消息提示
     */
    fun getReferenceMsgHint(message: Message): CharSequence {
        // Returns an empty hint when there is no valid reference. A recalled reference shows the
        // recalled text instead of its stored hint.
        if (!hasReferenceMsg(message)) {
            return ""
        }
        if (message.referenceInfo.referenced_message_status == com.bytedance.im.core.proto.MessageStatus.RECALLED) {
            return IMApi.IMApiHelper.getFormattedString(R.string.im_message_recalled)
        }
        val refMsgType = message.referenceInfo.ref_message_type.toInt()
        val refHint = message.referenceInfo.hint
        // The referenced message's own type picks the factory that formats the stored hint.
        return MsgItemFactories.findContentFactory(refMsgType)
            .getReferenceHint(refHint)
    }

    /**
     * 获取消息的引用消息id
     */
    fun getReferenceMsgId(message: Message): Long = if (!hasReferenceMsg(message)) {
        0L
    } else {
        message.referenceInfo.referenced_message_id
    }

    /**
     * 获取消息的引用消息的发送者名字
     */
    fun getReferenceMsgSenderName(message: Message): String {
        val msgId = getReferenceMsgId(message)
        // An id of 0 or a message MessageFinder cannot locate yields an empty name.
        val refMessage = MessageFinder.find(msgId) ?: return ""
        return UserCenter.instance.getUserName(refMessage.sender)
    }

    /**
     * 获取根消息的回复列表数量
     */
    fun getReplyMsgCount(message: Message) =
        ImDbUtils.getMessageKvList("ref_root_" + message.msgId)?.size ?: 0

    /**
     * 获取消息中包含的 emoji 类型以及发送的用户列表
     *
     * 返回 emoji 类型 -> uid 列表
     *
     * @param msg 消息
     * @return  Map (emoji -> uid 列表)，
     *          emoji: 表情回复的类型
     *          uid: 表情回复的用户 uid
     */
    @Suppress("UNCHECKED_CAST")
    fun getReplyWithEmoji(msg: Message): Map<String, List<Long>> {
        // Returns emoji -> uids in the order each emoji first appears. The same uid is added again
        // if it has repeated items. An absent or empty property list gives an empty map.
        val propertyMap = msg.propertyItemListMap
        if (propertyMap.isNullOrEmpty() || !propertyMap.containsKey("a:emoji_reply")) {
            return emptyMap()
        }
        val propertyList = propertyMap["a:emoji_reply"] as List<LocalPropertyItem>
        propertyList.let { if (it.isEmpty()) return emptyMap() }

        val result = LinkedHashMap<String, MutableList<Long>>()
        propertyList.forEach { resultItem ->
            val resultValue =
                resultItem.value?.takeIf { it.isNotEmpty() }
                    ?.let {
                        try {
                            GsonUtils.GSON.fromJson(it, EmojiReplyValue::class.java)
                        } catch (e: Exception) {
                            null
                        }
                    } ?: return@forEach
            val type = resultValue.emoji ?: return@forEach
            if (!result.containsKey(type)) {
                result[type] = ArrayList()
            }
            val list = result[type] ?: return@forEach
            list.add(resultValue.uID.toLongOrNull() ?: 0L)
        }
        return result
    }

    /**
     * 获取根消息的会话索引
     *
     * @return 若引用信息中的根消息会话索引有效，返回该索引，否则返回引用消息自身的会话索引
     */
    fun getRootMsgConvIndex(referenceMsg: Message): Long {
        // A null or non-positive root index means this message is treated as its own root, so its
        // own index is used.
        val rootMsgConvIndex = referenceMsg.referenceInfo?.root_message_conv_index
        return if (rootMsgConvIndex != null && rootMsgConvIndex > 0) {
            rootMsgConvIndex
        } else {
            referenceMsg.index
        }
    }

    /**
     * 获取根消息 id
     */
    fun getRootMsgId(referenceMsg: Message): Long {
        // Same fallback as getRootMsgConvIndex: a null or non-positive root id returns this
        // message's own id.
        val rootMsgId = referenceMsg.referenceInfo?.root_message_id
        return if (rootMsgId != null && rootMsgId > 0) {
            rootMsgId
        } else {
            referenceMsg.msgId
        }
    }

    /**
     * 解析消息文本为 SimpleCard 文本
     */
    fun getSimpleCardMsgContent(message: Message): SimpleCardMessageContent = (
        message.ext["a:simple_card_msg"]
            ?: message.content
        )
        ?.takeIf { it.isNotEmpty() }
        ?.let {
            try {
                GsonUtils.GSON.fromJson(
                    it,
                    SimpleCardMessageContent::class.java
                )
            } catch (e: Exception) {
                null
            }
        } ?: SimpleCardMessageContent()

    /**
     * 获取系统消息参数中出现的 uid 列表
     *
     * @return 参数中 from_user 与 to_users 中的 uid 列表
     */
    fun getSystemUidList(message: Message): List<Long> {
        // Collects from_user first, then to_users in their listed order. Ids that are not numeric
        // are skipped here, whereas getUserTextInSystemMsg looks them up as uid 0.
        val sysMessageContent =
            message.content?.takeIf { it.isNotEmpty() }
                ?.let {
                    try {
                        GsonUtils.GSON.fromJson(it, SysMessageContent::class.java)
                    } catch (e: Exception) {
                        null
                    }
                } ?: return emptyList()

        val result = ArrayList<Long>()
        sysMessageContent.params?.fromUser?.toLongOrNull().let {
            if (it != null) {
                result.add(it)
            }
        }
        sysMessageContent.params?.toUsers?.let { res ->
            res.forEach {
                val id = it.toLongOrNull()
                if (id != null) {
                    result.add(id)
                }
            }
        }
        return result
    }

    /**
     * 获取文本消息的文本
     *
     * @param message 消息对象
     * @param spanRenderer 渲染器
     */
    fun getText(message: Message, spanRenderer: SpanRenderer? = null): CharSequence =
        getTextFromContent(message.content, spanRenderer)

    /**
     * 从 content 中提取文本信息
     *
     * 此方法认为 content 是 TextMessageContent 的 JSON
     */
    fun getTextFromContent(content: String?, spanRenderer: SpanRenderer? = null): CharSequence {
        // Null, empty or undecodable content, or a null text field, all give an empty string.
        // Otherwise the text field is rendered as rich text.
        return (
            content?.takeIf { it.isNotEmpty() }
                ?.let {
                    try {
                        GsonUtils.GSON.fromJson(
                            content,
                            TextMessageContent::class.java
                        )
                    } catch (e: Exception) {
                        null
                    }
                } ?: return ""
            )
            .text
            ?.let { getTextFromRichText(it, spanRenderer) }
            ?: ""
    }

    /**
     * 从富文本中提取文本信息
     *
     * @param richText 富文本字串
     * @param spanRenderer 渲染输出器
     */
    fun getTextFromRichText(
        richText: String,
        spanRenderer: SpanRenderer? = null
    ): CharSequence {
        // Without a renderer, RichTextRenderer's single-argument constructor is used.
        if (richText.isEmpty()) {
            return ""
        }
        return (
            spanRenderer?.let {
                RichTextRenderer(
                    richText,
                    it
                )
            } ?: RichTextRenderer(richText)
            ).getSpannableString()
    }

    /**
     * 获取消息时间的描述
     */
    fun getTimeText(message: Message): String = getTimeText(message.createdAt)

    /**
     * 是否包含 @所有人 以外的成员
     */
    fun hasNonAtAllUser(message: Message): Boolean = getAtUidList(message).any { it > 0 }

    /**
     * 检查某条消息的引用信息是否存在且有效
     */
    fun hasReferenceMsg(message: Message): Boolean {
        // Only AVAILABLE and RECALLED statuses count as a valid reference. Every other status is
        // treated like no reference at all.
        if (message.referenceInfo == null) {
            return false
        }
        val status = message.referenceInfo.referenced_message_status
        return status == com.bytedance.im.core.proto.MessageStatus.AVAILABLE ||
            status == com.bytedance.im.core.proto.MessageStatus.RECALLED
    }

    /**
     * 判断消息是否包含 emoji 信息
     */
    fun hasReplyWithEmoji(msg: Message): Boolean = getReplyWithEmoji(msg).isNotEmpty()

    /**
     * 判断消息是否已被全部读取
     */
    fun isMessageRead(message: Message): Boolean {
        // Both the readStatus flag and a full 100% progress are required. Progress is capped, so
        // 100 means at least as many reads as the total.
        return message.readStatus == 1 && getReadProgress(message) == 100
    }

    /**
     * 判断某个 uid 是否已读该消息
     */
    fun isUidRead(message: Message, uid: Long): Boolean {
        // Without read info, every uid counts as unread.
        val readInfo = ConvReadInfoHelper.getReadInfo(message) ?: return false
        return readInfo.readUids.contains(uid)
    }

    private fun getUserTextInSystemMsg(uidList: List<String>?, highlight: Boolean = false): SpannableString {
        if (uidList.isNullOrEmpty()) {
            return SpannableString("")
        }
        // Each uid string is resolved to a name; a non-numeric entry is looked up as uid 0. Names
        // are joined with a full-width comma, for example two uids give "A，B".
        val userNames =
            uidList
                .map { UserCenter.instance.getUserName(it.toLongOrNull() ?: 0) }
                .toMutableList()
        val sb = StringBuilder()
        for (i in 0..userNames.size - 1) {
            sb.append(userNames[i])
            if (i != userNames.size - 1) {
                sb.append("，")
            }
        }
        val result = SpannableString(sb)

        // When highlight is on, one color span covers the whole joined string, not each name
        // separately.
        if (highlight) {
            result.setSpan(
                ForegroundColorSpan(
                    IMApi.IMApiHelper.getColorCompat(
                        R.color.system_msg_user_text_color
                    )
                ),
                0,
                sb.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return result
    }

    fun getTimeText(time: Long): String {
        val timeCal = Calendar.getInstance()
        timeCal.timeInMillis = time
        val currentCal = Calendar.getInstance()

        // Checks the year first, then the day of year. A time in another year uses the year
        // format, an earlier or later day of this year uses the month format, and a time on
        // today's date uses the hour-only format.
        return if (timeCal.get(Calendar.YEAR) != currentCal.get(Calendar.YEAR)) {
            sdfOutOfYear.format(timeCal.time)
        } else if (timeCal.get(Calendar.DAY_OF_YEAR) != currentCal.get(Calendar.DAY_OF_YEAR)) {
            sdfOutOfDay.format(timeCal.time)
        } else {
            sdfInDay.format(timeCal.time)
        }
    }

    /**
     * 解析消息文本为 SimpleCard 文本
     */
    fun getSimpleCardMsgContent(content: String?) =
        content?.takeIf { it.isNotEmpty() }
            ?.let {
                // Same decoding as the Message overload but on a raw string: empty, null or
                // undecodable input gives a default-constructed model.
                try {
                    GsonUtils.GSON.fromJson(
                        content,
                        SimpleCardMessageContent::class.java
                    )
                } catch (e: Exception) {
                    null
                }
            }
            ?: SimpleCardMessageContent()
}
