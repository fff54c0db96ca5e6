/*
 * Builds outgoing chat messages (text, audio, file, image, video and forwarded copies) and either
 * sends them at once through MessageModel or first uploads their attachments. A message with
 * attachments is stored locally, put into attachmentMessageMap under its uuid, and each attachment
 * is handed to the shared UploadManager, with a fresh upload token requested when the cached one
 * is incomplete. The object is itself an UploadCallback registered with that manager, so upload
 * events come back here. They are matched to the pending message by uuid and update the
 * attachment's progress and status. A finished get-url event then sends the message or leaves it
 * failed, and a finished get-url or upload-failure event drops the map entry; send results reach
 * callers through the nested Callback adapter.
 */
package com.zalvolia.android.ecp.im.impl.message

import android.net.Uri
import android.text.TextUtils
import app.im.util.FilePathResolver
import app.im.util.UriFileUtils
import app.task.GsonUtils
import base.im.sdk.core.account.AccountProxy
import app.callback.ImResultCallback
import im.sdk.util.IMUtils
import app.im.core.util.ImLogger
import app.im.readindex.MessageModel
import app.im.readindex.ImError
import im.upload.MediaUploadInfo
import im.upload.PendingMessage
import im.upload.SizedMediaItem
import im.upload.UploadCallback
import im.upload.UploadManager
import im.upload.UploadRequest
import im.upload.UploadTokenCallback
import im.upload.UploadToken
import com.bytedance.android.standard.tools.file.FileUtils
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.im.core.model.Attachment
import com.bytedance.im.core.model.Conversation
import com.bytedance.im.core.model.Message
import com.bytedance.im.core.proto.MediaType
import com.bytedance.im.core.proto.MessageStatus
import com.bytedance.im.core.proto.MessageType
import com.bytedance.im.core.proto.ReferencedMessageInfo
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.im.impl.media.MediaInfo
import com.zalvolia.android.ecp.model.TextMessageContent
import java.io.File
import java.util.UUID

object MessageSender : UploadCallback {

    private const val TAG = "MessageSender"

    /**
     * Maps a message uuid to the message being uploaded and the caller's callback.
     * uploadAttachment adds entries; only onGetUrlFail, onGetUrlSuccess and onUploadFail remove
     * them, and only when their finished flag is true.
     */
    private val attachmentMessageMap = HashMap<String, Pair<Message, Callback?>>()

    init {
        // Registration runs once, when the object is first used. From then on it hears every event
        // of the shared manager; events whose uuid is not in attachmentMessageMap are dropped by
        // the handlers' early returns.
        UploadManager.InstanceHolder.INSTANCE.listeners.add(this)
    }

    /**
     * Shared last step of sendAudio, sendFile, sendImage, sendVideo and of forward when
     * attachments still need uploading. The caller's callback is not called on local storage
     * success; it is held for the final send in onGetUrlSuccess.
     */
    private fun addAttachmentMessageAndUpload(
        conversation: Conversation,
        message: Message,
        callback: Callback? = null
    ) {
        // The message is stored locally before any upload starts. If that update fails, nothing is
        // uploaded and the callback is told of the failure.
        MessageModel.updateMessage(
            message,
            object : ImResultCallback<Message> {
                override fun onSuccess(result: Message) {
                    uploadAttachment(conversation, message, callback)
                }

                override fun onFailure(error: ImError?) {
                    callback?.onFailure(error)
                }
            })
    }

    private fun addAudioAttachment(
        message: Message,
        path: String,
        duration: Int
    ) {
        LogDelegator.d(TAG, "addAudioAttachment: $path")
        // The type is fixed to m4a whatever the file really is, while length and the MD5 hash are
        // computed from the file at path.
        val attachment = Attachment().apply {
            type = "m4a"
            length = FileUtils.getPathSize(path)
            localPath = path
            msgUuid = message.uuid
            mimeType = "audio/*"
            hash = IMUtils.getFileMd5(path)
            displayType = "media"
            // uploadAttachment reads these ext keys back: an empty map or a missing file type key
            // makes it report a failure instead of uploading. The duration is stored as text, so
            // 15 becomes "15".
            ext = hashMapOf(
                "s:file_ext_key_need_encrypt" to "0", //音频不需要加密
                "s:file_ext_key_type" to "file_ext_value_type_audio",
                "s:file_ext_key_audio_duration" to duration.toString()
            )
        }
        message.attachments = listOf(attachment)
    }

    private fun addFileAttachment(
        message: Message,
        uri: Uri
    ) {
        // The uri is kept as uploadUri next to the resolved path, so uploadAttachment still
        // accepts the attachment when localPath comes back empty.
        val path = FilePathResolver.getPath(IMApi.IMApiHelper.getApplication(), uri)
        val name = UriFileUtils.getFileName(IMApi.IMApiHelper.getApplication(), uri)
        LogDelegator.d(TAG, "addFileAttachment: $path, $name")
        val attachment = Attachment().apply {
            // The attachment type is taken from the file name's extension, not from the content.
            type = FileUtils.getFileExtension(name)
            length = FileUtils.getPathSize(path)
            uploadUri = uri
            localPath = path
            msgUuid = message.uuid
            mimeType = "mime"
            hash = IMUtils.getFileMd5(path)
            displayType = "media"
            ext = hashMapOf(
                "s:file_ext_key_need_encrypt" to "0", //文件不需要加密
                "s:file_ext_key_type" to "file_ext_value_type_file",
                "s:file_ext_key_file_name" to name
            )
        }
        message.attachments = listOf(attachment)
    }

    private fun addImageAttachment(
        message: Message,
        info: MediaInfo
    ) {
        LogDelegator.d(TAG, "addImageAttachment: ${info.filePath}")
        // Type and MIME type are fixed to JPEG, and the thumbnail size is fixed at 100 by 100. The
        // preview size is copied from MediaInfo unchanged.
        val attachment = Attachment().apply {
            type = "jpg"
            length = FileUtils.getPathSize(info.filePath)
            localPath = info.filePath
            msgUuid = message.uuid
            mimeType = "image/jpeg"
            hash = IMUtils.getFileMd5(info.filePath)
            displayType = "media"
            ext = hashMapOf(
                "s:file_ext_key_need_encrypt" to "0", //图片不需要加密
                "s:file_ext_key_type" to "file_ext_value_type_image",
                "s:file_ext_key_thumb_width" to "100",
                "s:file_ext_key_thumb_height" to "100",
                "s:file_ext_key_preview_width" to info.fileWidth,
                "s:file_ext_key_preview_height" to info.fileHeight,
                "s:file_ext_key_img_suffix" to ""
            )
        }

        message.attachments = listOf(attachment)
    }

    private fun addReferenceMsg(
        msg: Message,
        referenceMsg: Message?
    ) {
        // A missing reference, or one whose msgId is 0 or less, is skipped without any log, and
        // the message is sent with no quote.
        if (referenceMsg == null || referenceMsg.msgId <= 0) return
        val referenceInfo =
            ReferencedMessageInfo.Builder().apply {
                hint = referenceMsg.content
                ref_message_type = referenceMsg.msgType.toLong()
                referenced_message_id = referenceMsg.msgId
                referenced_message_status = MessageStatus.AVAILABLE
                // The root message id and conversation index come from MessageParser, so quoting a
                // reply keeps the thread's root rather than pointing at the quoted message.
                root_message_id = MessageParser.getRootMsgId(referenceMsg)
                root_message_conv_index = MessageParser.getRootMsgConvIndex(referenceMsg)
            }
        msg.referenceInfo = referenceInfo.build()
    }

    private fun addVideoAttachment(
        message: Message,
        info: MediaInfo
    ) {
        LogDelegator.d(TAG, "addVideoAttachment: ${info.filePath}")
        val attachment = Attachment().apply {
            // The cover URL key holds the local video file path, and the duration goes through
            // toInt before it is turned into text.
            type = "mp4"
            length = FileUtils.getPathSize(info.filePath)
            localPath = info.filePath
            msgUuid = message.uuid
            mimeType = "video/mp4"
            hash = IMUtils.getFileMd5(info.filePath)
            displayType = "media"
            ext = hashMapOf(
                "s:file_ext_key_need_encrypt" to "0", //视频不需要加密
                "s:file_ext_key_type" to "file_ext_value_type_video",
                "s:file_ext_key_video_cover_url" to info.filePath,
                "s:file_ext_key_video_width" to info.fileWidth,
                "s:file_ext_key_video_height" to info.fileHeight,
                "s:file_ext_key_video_duration" to info.videoDuration.toInt().toString()
            )
        }
        message.attachments = listOf(attachment)
    }

    private fun enableBigFile(message: Message): Boolean {
        // Only file messages set fileConfig in uploadAttachment; audio, image and video messages
        // leave it unchanged.
        return message.msgType == MessageType.MESSAGE_TYPE_FILE.value
    }

    private fun findFileMessageByUuid(uuid: String): Message? {
        // Returns null for any uuid not in the map, which every upload event handler treats as
        // "not ours" and returns.
        return attachmentMessageMap[uuid]?.first
    }

    /**
     * An attachment passes if its status is 3 or it already has a non-empty remoteUrl. For
     * example, statuses [3, 1] where the second has remoteUrl "" give false, so forward uploads
     * again instead of sending. An empty list gives true.
     */
    private fun isAttachmentsGetUrlSuccess(attachmentList: List<Attachment>): Boolean {
        for (attachment in attachmentList) {
            if (attachment.status != 3) {
                val url = attachment.remoteUrl
                if (url.isNullOrEmpty()) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Stricter than the get-url check: every attachment must have status 3, and a remoteUrl alone
     * does not count. An empty list returns true.
     */
    private fun isAttachmentsUploadSuccess(attachmentList: List<Attachment>): Boolean {
        for (attachment in attachmentList) {
            if (attachment.status != 3) {
                return false
            }
        }
        return true
    }

    /**
     * Empty paths, missing files and directories all count as invalid. Callers then return without
     * calling their callback.
     */
    private fun isFileInvalid(path: String): Boolean {
        if (path.isEmpty()) return true

        val file = File(path)
        if (!file.exists()) return true

        if (file.isDirectory) return true

        return false
    }

    private fun isTextInvalid(text: String): Boolean {
        // Whitespace-only text such as "  \n" trims to empty and is rejected.
        return text.trim().isEmpty()
    }

    private fun isUriInvalid(uri: Uri): Boolean {
        // A size of 0 or less, or an empty or null display name, rejects the uri.
        if (UriFileUtils.getFileSize(IMApi.IMApiHelper.getApplication(), uri) <= 0) return true

        val name = UriFileUtils.getFileName(IMApi.IMApiHelper.getApplication(), uri)
        return name.isNullOrEmpty()
    }

    /**
     * Starts one upload per attachment of a message that is already stored locally. Every failure
     * goes through notifyUploadFail with the attachment index and total count, or -1 for both when
     * the whole message is rejected. Successes arrive later through the UploadCallback methods
     * below.
     */
    private fun uploadAttachment(
        conversation: Conversation,
        message: Message,
        callback: Callback? = null
    ) {
        if (enableBigFile(message)) {
            // This is set on the shared manager only for file messages, and nothing in this object
            // resets it afterwards.
            UploadManager.InstanceHolder.INSTANCE.fileConfig = SizedMediaItem().apply { index = 1 }
        }
        val uploadManager = UploadManager.InstanceHolder.INSTANCE
        val inboxType = conversation.inboxType
        // Upload events find their message through this map by uuid, so the entry is added before
        // any upload starts.
        attachmentMessageMap[message.uuid] = Pair(message, callback)
        // The manager also tracks the message in uploadTasks under the same uuid.
        uploadManager.uploadTasks[message.uuid] = PendingMessage(message)
        val uuid = message.uuid
        // With an empty uuid, no attachment is tried and the failure is reported under uuid "-1".
        // Events for it cannot match the stored message.
        if (TextUtils.isEmpty(uuid)) {
            ImLogger.e("uploadAttachments msg uuid is null or empty")
            uploadManager.notifyUploadFail(
                "-1", MediaType.OTHER, -1, "uploadAttachments msg uuid is null or empty", -1
            )
        } else {
            val attachments = message.attachments
            if (attachments != null && attachments.isNotEmpty()) {
                val size = attachments.size
                // Each attachment is checked on its own: one with bad data is reported failed at
                // its index while the rest still upload.
                for (index in 0 until size) {
                    val attachment = attachments[index]
                    if (TextUtils.isEmpty(uuid)) {
                        ImLogger.e("uploadAttachment uuid is null or empty")
                        uploadManager.notifyUploadFail(
                            "-1", MediaType.OTHER, index, "uploadAttachment uuid is null or empty", size
                        )
                    } else if (attachment == null) {
                        ImLogger.e("uploadAttachment attachment is null")
                        uploadManager.notifyUploadFail(
                            uuid, MediaType.OTHER, index, "uploadAttachment attachment is null", size
                        )
                    } else {
                        val ext = attachment.ext
                        if (ext != null && ext.isNotEmpty()) {
                            val localPath = attachment.localPath
                            val uploadUri = attachment.uploadUri
                            // An attachment needs either a local path or an upload uri; audio,
                            // image and video attachments set only localPath.
                            if (TextUtils.isEmpty(localPath) && uploadUri == null) {
                                ImLogger.e("uploadAttachment path is null or empty")
                                uploadManager.notifyUploadFail(
                                    uuid, MediaType.OTHER, index, "uploadAttachment path is null or empty", size
                                )
                            } else if (TextUtils.isEmpty(ext["s:file_ext_key_type"])) {
                                ImLogger.e("uploadAttachment fileType is null or empty ")
                                uploadManager.notifyUploadFail(
                                    uuid, MediaType.OTHER, index, "uploadAttachment fileType is null or empty", size
                                )
                            } else {
                                // Upload right away with a complete cached token, otherwise request a new one first
                                val tokenInfo = uploadManager.uploadToken
                                if (tokenInfo != null) {
                                    val hosts = tokenInfo.hosts
                                    // The cached token is used only when it has at least one host
                                    // plus a non-empty session token and access key. A token with
                                    // hosts but an empty accessKey leads to a new token request.
                                    if (hosts != null && hosts.isNotEmpty()
                                        && !TextUtils.isEmpty(uploadManager.uploadToken.sessionToken)
                                        && !TextUtils.isEmpty(uploadManager.uploadToken.accessKey)
                                    ) {
                                        uploadManager.uploadAttachment(
                                            inboxType, uuid, index, attachment, size, uploadManager.uploadToken
                                        )
                                        // Skips the token request below, so each attachment takes
                                        // only one of the two paths.
                                        continue
                                    }
                                }
                                ImLogger.e("uploadAttachment uploadTokenInfo need request")
                                // The token is requested once per attachment that needs it.
                                // UploadTokenCallback is given the same index, attachment and
                                // size, so the later upload can carry on with them.
                                uploadManager.getUploadToken(
                                    inboxType,
                                    @Suppress("UNCHECKED_CAST")
                                    (UploadTokenCallback(uploadManager, inboxType, uuid, index, attachment, size) as ImResultCallback<UploadToken>)
                                )
                            }
                        } else {
                            ImLogger.e("uploadAttachment attachment ext is null or empty")
                            uploadManager.notifyUploadFail(
                                uuid, MediaType.OTHER, index, "uploadAttachment attachment ext is null or empty", size
                            )
                        }
                    }
                }
            } else {
                // A message with no attachments is reported failed once, with index and size -1,
                // and nothing is uploaded.
                ImLogger.e("uploadAttachments attachmentList is null or empty")
                uploadManager.notifyUploadFail(
                    message.uuid, MediaType.OTHER, -1, "uploadAttachments attachmentList is null or empty", -1
                )
            }
        }
    }

    /**
     * Makes a new outgoing message with the same type, content and attachments as msg, but with a
     * new uuid, this account as sender, the current time and positions taken from the target
     * conversation.
     */
    fun forward(
        conversation: Conversation,
        msg: Message,
        callback: Callback? = null
    ) {
        val message = Message().apply {
            conversationId = conversation.conversationId
            conversationShortId = conversation.conversationShortId
            conversationType = conversation.conversationType
            // The new message goes right after the conversation's last one: a lastMessageIndex of
            // 41 gives index 42. The orderIndex is derived the same way.
            orderIndex = conversation.lastMessageOrderIndex + 1
            index = conversation.lastMessageIndex + 1
            indexInConversationV2 = -1L
            addLocalExt("s:message_index_is_local", "1")

            msgType = msg.msgType
            content = msg.content
            attachments = msg.attachments

            uuid = UUID.randomUUID().toString()
            sender = AccountProxy.getInstance().getUid()
            createdAt = System.currentTimeMillis()
            msgStatus = 0
            secSender = AccountProxy.getInstance().getSecUid()

            // Attachments are re-pointed at the new uuid so that upload events look up the
            // forwarded message in attachmentMessageMap.
            attachments.forEach {
                it.msgUuid = this.uuid
            }
            // with makes setForwarded, declared in MessageConstants, callable on this message.
            with(MessageConstants) { setForwarded() }
        }

        // Forwarding an image whose attachment already has a remoteUrl sends at once. One lacking
        // a URL and not at status 3 is stored and uploaded first.
        if (message.attachments.isNullOrEmpty() || isAttachmentsGetUrlSuccess(
                message.attachments
            )
        ) {
            MessageModel.sendMessage(message, callback)
        } else {
            addAttachmentMessageAndUpload(conversation, message, callback)
        }
    }

    /**
     * The message uuid is read from request.fileName, and the attachment position from
     * request.width.
     */
    override fun onGetUrlFail(request: UploadRequest?, finished: Boolean) {
        if (request == null) return

        val message = findFileMessageByUuid(request.fileName) ?: return

        val attachment = message.attachments[request.width]
        attachment.uploadProgress = 0
        // Status 4 marks this attachment, and msgStatus 3 marks the whole message. It is saved
        // only on the finished event, and the callback is never called here.
        attachment.status = 4
        message.msgStatus = 3

        LogDelegator.d(TAG, "onGetUrlFail: ${request.fileName}, ${request.filePath}")

        if (finished) {
            MessageModel.updateMessage(message, null)
            attachmentMessageMap.remove(message.uuid)
        }
    }

    /**
     * info.name carries the message uuid, and info.width carries the attachment position.
     */
    override fun onGetUrlSuccess(info: MediaUploadInfo?, finished: Boolean) {
        if (info == null) return

        val message = findFileMessageByUuid(info.name) ?: return

        val attachment = message.attachments[info.width]
        // Status 3 is the value that isAttachmentsGetUrlSuccess and isAttachmentsUploadSuccess
        // accept, so a later retry or forward skips this attachment.
        attachment.status = 3

        attachment.remoteUrl = info.fileUrl
        attachment.encryptUrl = info.encryptedUrl
        attachment.secretKey = info.previewUrl
        attachment.algorithm = info.thumbUrl
        attachment.updateExt(info.extras)

        // Packing runs after every URL field is set, so each get-url success packs the message
        // again with all data gathered so far.
        IMUtils.packAttachment(message)

        LogDelegator.d(TAG, "onGetUrlSuccess: ${info.name}, ${info.fileUrl}")

        if (finished) {
            // Only the finished event sends, using the callback stored by uploadAttachment. The
            // entry is then removed, so later events for this uuid are ignored.
            MessageModel.sendMessage(message, attachmentMessageMap[message.uuid]?.second)
            attachmentMessageMap.remove(message.uuid)
        }
    }

    /**
     * Sets status 2 and msgStatus 3, then packs the message. It is saved and dropped from the map
     * only when finished is true.
     */
    override fun onUploadFail(request: UploadRequest?, finished: Boolean) {
        if (request == null) return

        val message = findFileMessageByUuid(request.fileName) ?: return

        val attachment = message.attachments[request.width]
        attachment.uploadProgress = 0
        attachment.status = 2
        message.msgStatus = 3
        IMUtils.packAttachment(message)

        LogDelegator.d(
            TAG,
            "onUploadFail: ${request.fileName}, ${request.filePath}, $finished"
        )

        if (finished) {
            MessageModel.updateMessage(message, null)
            attachmentMessageMap.remove(message.uuid)
        }
    }

    /**
     * The progress value comes from info.duration; onUploadSuccess later sets it to 100. The
     * message is saved on every progress event.
     */
    override fun onUploadProgress(info: MediaUploadInfo?) {
        if (info == null) return

        val message = findFileMessageByUuid(info.name) ?: return

        val attachment = message.attachments[info.width]
        attachment.uploadProgress = info.duration
        attachment.status = 0

        LogDelegator.d(
            TAG,
            "onUploadProgress: ${info.name}, ${info.duration}"
        )

        MessageModel.updateMessage(message, null)
    }

    /**
     * Marks the attachment as uploaded (status 1) but does not send it and keeps the map entry.
     * Sending waits for onGetUrlSuccess.
     */
    override fun onUploadSuccess(info: MediaUploadInfo?, finished: Boolean) {
        if (info == null) return

        val message = findFileMessageByUuid(info.name) ?: return

        val attachment = message.attachments[info.width]
        attachment.uploadProgress = 100
        attachment.status = 1
        // Each id taken from extras falls back to "" when its key is missing or extras is null.
        attachment.uri = if (info.extras?.containsKey("s:file_ext_key_uri") == true) {
            info.extras["s:file_ext_key_uri"]
        } else {
            ""
        }
        attachment.vid = if (info.extras?.containsKey("s:file_ext_key_vid") == true) {
            info.extras["s:file_ext_key_vid"]
        } else {
            ""
        }
        attachment.coverUri =
            if (info.extras?.containsKey("s:file_ext_key_video_cover_uri") == true) {
                info.extras["s:file_ext_key_video_cover_uri"]
            } else {
                ""
            }

        LogDelegator.d("MessageSender", "onUploadSuccess: ${info.name}, $finished")
        if (finished) {
            MessageModel.updateMessage(message, null)
        }
    }

    /**
     * Starts uploading again if any attachment is not at status 3; otherwise the message is only
     * sent again.
     */
    fun retry(conversation: Conversation, msg: Message, callback: Callback? = null) {
        LogDelegator.d(TAG, "retry: $msg")
        val attachmentList = msg.attachments
        // With statuses [3, 2], the upload step runs again for the whole list, the status-3
        // attachment included. With [3, 3], or with no attachments, the message is sent directly.
        if (attachmentList.isNotEmpty() && !isAttachmentsUploadSuccess(attachmentList)) {
            msg.msgStatus = 0
            uploadAttachment(conversation, msg, callback)
        } else {
            MessageModel.sendMessage(msg, callback)
        }
    }

    fun sendAudio(
        conversation: Conversation,
        path: String,
        duration: Int,
        referenceMsg: Message? = null,
        callback: Callback? = null
    ) {
        // Invalid input only logs a warning and returns. The callback is never called, so callers
        // learn of it only by getting no result.
        if (isFileInvalid(path)) {
            LogDelegator.w(TAG, "sendAudio: file invalid")
            return
        }
        if (duration <= 0) {
            LogDelegator.w(TAG, "sendAudio: duration invalid")
            return
        }
        val message = Message().apply {
            conversationId = conversation.conversationId
            conversationShortId = conversation.conversationShortId
            conversationType = conversation.conversationType
            orderIndex = conversation.lastMessageOrderIndex + 1
            index = conversation.lastMessageIndex + 1
            indexInConversationV2 = -1L
            addLocalExt("s:message_index_is_local", "1")

            msgType = MessageType.MESSAGE_TYPE_AUDIO.value

            uuid = UUID.randomUUID().toString()
            sender = AccountProxy.getInstance().getUid()
            createdAt = System.currentTimeMillis()
            msgStatus = 0
            secSender = AccountProxy.getInstance().getSecUid()
        }
        // The reference and attachment must be set before addAttachmentMessageAndUpload, because
        // it stores the message and uploads from message.attachments.
        addReferenceMsg(message, referenceMsg)
        addAudioAttachment(message, path, duration)

        addAttachmentMessageAndUpload(conversation, message, callback)
    }

    fun sendFile(
        conversation: Conversation,
        uri: Uri,
        referenceMsg: Message? = null,
        callback: Callback? = null
    ) {
        // isUriInvalid checks the content's size and name rather than a file path, since a file
        // can come from any uri the resolver handles.
        if (isUriInvalid(uri)) {
            LogDelegator.w(TAG, "sendFile: uri invalid")
            return
        }
        val message = Message().apply {
            conversationId = conversation.conversationId
            conversationShortId = conversation.conversationShortId
            conversationType = conversation.conversationType
            orderIndex = conversation.lastMessageOrderIndex + 1
            index = conversation.lastMessageIndex + 1
            indexInConversationV2 = -1L
            addLocalExt("s:message_index_is_local", "1")

            msgType = MessageType.MESSAGE_TYPE_FILE.value

            uuid = UUID.randomUUID().toString()
            sender = AccountProxy.getInstance().getUid()
            createdAt = System.currentTimeMillis()
            msgStatus = 0
            secSender = AccountProxy.getInstance().getSecUid()
        }
        addReferenceMsg(message, referenceMsg)
        addFileAttachment(message, uri)

        addAttachmentMessageAndUpload(conversation, message, callback)
    }

    fun sendImage(
        conversation: Conversation,
        info: MediaInfo,
        referenceMsg: Message? = null,
        callback: Callback? = null
    ) {
        if (isFileInvalid(info.filePath)) {
            LogDelegator.w(TAG, "sendImage: file invalid")
            return
        }
        val message = Message().apply {
            conversationId = conversation.conversationId
            conversationShortId = conversation.conversationShortId
            conversationType = conversation.conversationType
            orderIndex = conversation.lastMessageOrderIndex + 1
            index = conversation.lastMessageIndex + 1
            indexInConversationV2 = -1L
            addLocalExt("s:message_index_is_local", "1")

            msgType = MessageType.MESSAGE_TYPE_IMAGE.value

            uuid = UUID.randomUUID().toString()
            sender = AccountProxy.getInstance().getUid()
            createdAt = System.currentTimeMillis()
            msgStatus = 0
            secSender = AccountProxy.getInstance().getSecUid()
        }
        addReferenceMsg(message, referenceMsg)
        addImageAttachment(message, info)

        addAttachmentMessageAndUpload(conversation, message, callback)
    }

    /**
     * Text needs no upload, so it skips local storage and attachmentMessageMap and goes straight
     * to MessageModel.sendMessage.
     */
    fun sendText(
        conversation: Conversation,
        text: String,
        referenceMsg: Message? = null,
        callback: Callback? = null
    ) {
        if (isTextInvalid(text)) {
            LogDelegator.w(TAG, "sendText: text invalid")
            return
        }
        val textMessageContent = TextMessageContent().apply {
            this.text = text
        }
        // The content is the JSON form of TextMessageContent, not the raw text.
        val content = GsonUtils.toJson(textMessageContent)
        val message = Message().apply {
            conversationId = conversation.conversationId
            conversationShortId = conversation.conversationShortId
            conversationType = conversation.conversationType
            orderIndex = conversation.lastMessageOrderIndex + 1
            index = conversation.lastMessageIndex + 1
            indexInConversationV2 = -1L
            addLocalExt("s:message_index_is_local", "1")

            msgType = MessageType.MESSAGE_TYPE_TEXT.value
            this.content = content

            uuid = UUID.randomUUID().toString()
            sender = AccountProxy.getInstance().getUid()
            createdAt = System.currentTimeMillis()
            msgStatus = 0
            secSender = AccountProxy.getInstance().getSecUid()
        }
        addReferenceMsg(message, referenceMsg)
        MessageModel.sendMessage(message, callback)
    }

    /**
     * Same flow as sendImage, with the video attachment built by addVideoAttachment.
     */
    fun sendVideo(
        conversation: Conversation,
        info: MediaInfo,
        referenceMsg: Message? = null,
        callback: Callback? = null
    ) {
        if (isFileInvalid(info.filePath)) {
            LogDelegator.w(TAG, "sendVideo: file invalid")
            return
        }
        val message = Message().apply {
            conversationId = conversation.conversationId
            conversationShortId = conversation.conversationShortId
            conversationType = conversation.conversationType
            orderIndex = conversation.lastMessageOrderIndex + 1
            index = conversation.lastMessageIndex + 1
            indexInConversationV2 = -1L
            addLocalExt("s:message_index_is_local", "1")

            msgType = MessageType.MESSAGE_TYPE_VIDEO.value

            uuid = UUID.randomUUID().toString()
            sender = AccountProxy.getInstance().getUid()
            createdAt = System.currentTimeMillis()
            msgStatus = 0
            secSender = AccountProxy.getInstance().getSecUid()
        }
        addReferenceMsg(message, referenceMsg)
        addVideoAttachment(message, info)

        addAttachmentMessageAndUpload(conversation, message, callback)
    }

    /**
     * Adapts ImResultCallback to onSendSuccess and onSendFail. Both do nothing unless a subclass
     * overrides them.
     */
    open class Callback : ImResultCallback<Message> {

        /**
         * Each code is compared with the code of the ImError that reaches onFailure.
         */
        enum class FailReason(val code: Long) {
            UNKNOWN(0),
            DISABLE_CHAT(1108006L)
        }

        override fun onSuccess(message: Message) {
            onSendSuccess(message)
        }

        override fun onFailure(error: ImError?) {
            LogDelegator.e(TAG, "send message error, $error")
            // An error code of 1108006 gives DISABLE_CHAT. A null error, or any other code, falls
            // back to UNKNOWN.
            val failReason = FailReason.values()
                .firstOrNull { error != null && error.code.toLong() == it.code }
                ?: FailReason.UNKNOWN
            onSendFail(failReason)
        }

        open fun onSendFail(reason: FailReason) {}

        open fun onSendSuccess(message: Message) {}
    }

}
