/*
 * Binds video messages in a chat list. It sizes the cover view from the attachment's width and
 * height, loads the cover image, and shows a control icon or progress bar for the item's download
 * state. Tapping the control either starts a download or, once the file is downloaded and has a
 * usable URI, opens a preview screen. A failed cover load asks the upload manager for fresh media
 * URLs and reloads the cover, with a retry count kept per message. Two maps outlive single binds:
 * failure counts keyed by message uuid, and the uuid each cover view last bound, so a late reload
 * is applied only while the view still shows that message.
 */
package com.zalvolia.android.ecp.im.impl.chat.item.type.video

import android.graphics.drawable.Animatable
import android.view.View
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.im.core.model.Message
import com.bytedance.lighten.core.CircleOptions
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.im.impl.chat.item.base.model.UserMsgItem
import com.zalvolia.android.ecp.im.impl.chat.item.base.viewbinder.BaseUserMsgViewBinder
import app.im.ui.binding.VideoMsgContentBinding
import com.zalvolia.android.ecp.im.impl.download.DownloadState
import im.download.DownloadManager
import com.zalvolia.android.ecp.im.impl.preview.PreViewActivity
import com.zalvolia.android.ecp.im.impl.preview.model.VideoPreViewModel
import app.im.util.UriFileUtils
import app.im.util.TimeFormatter
import com.zalvolia.android.ecp.ui.getScale
import com.zalvolia.android.ecp.ui.toast.CenterToast
import com.facebook.drawee.view.SimpleDraweeView
import app.image.listener.ImageResultCallback
import npth.utils.NpthUtils
import app.imageloader.ImageInfo
import app.callback.ImResultCallback
import app.im.readindex.ImError
import im.upload.AttachmentUploadCallback
import im.upload.MediaUrls
import im.upload.UploadManager
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap

class VideoMsgViewBinder(
    right: Boolean = false
) : BaseUserMsgViewBinder<VideoMsgContent, VideoMsgContentBinding>(
    right,
    VideoMsgContentBinding::inflate
) {

    companion object {
        private const val TAG = "VideoMsgViewBinder"
        /**
         * With 2, a message's cover triggers at most two URL refreshes. Failures at counts 0 and 1
         * each refresh, and the third failure is only logged, until a success resets the count to
         * zero.
         */
        private const val MAX_LOAD_FAIL_COUNT = 2
    }

    /**
     * Pixel cap on the cover width: 264 units times density and getScale(), rounded by adding 0.5
     * before truncating. With density 3 and scale 1 this gives 792.
     */
    private val videoMsgMaxWidth =
        (AppConfigDelegate.getApplication().resources.displayMetrics.density * 264 * getScale() + 0.5f).toInt()

    /**
     * Pixel floor used for both sides when the video is small in both dimensions. With density 2
     * and scale 1 this gives 216.
     */
    private val videoMsgMinDimen =
        (AppConfigDelegate.getApplication().resources.displayMetrics.density * 108 * getScale() + 0.5f).toInt()

    /**
     * 每条消息封面加载失败的次数
     */
    internal val failLoadCntMap = ConcurrentHashMap<String, Int>()

    /**
     * 每个封面视图当前绑定的消息
     */
    private val boundMsgIds: MutableMap<SimpleDraweeView, String> =
        Collections.synchronizedMap(WeakHashMap())

    override fun onBindViewHolder(
        holder: ViewHolder,
        item: UserMsgItem<VideoMsgContent>
    ) {
        super.onBindViewHolder(holder, item)
        // The padding is set on every bind, including the zero case, so a recycled view does not
        // keep padding from a previous item that had a footer. With density 2 and scale 1 the
        // padding is 24 px per side.
        val footerPadding =
            if (item.hasFooter) (AppConfigDelegate.getApplication().resources.displayMetrics.density * 12 * getScale() + 0.5f).toInt()
            else 0
        holder.binding.rootView.setPadding(
            footerPadding,
            footerPadding,
            footerPadding,
            footerPadding
        )
        // A missing key or a non-String value gives an empty URL. Width and height below fall back
        // to 0 when their keys are absent.
        val coverUrl: String =
            item.attachment?.ext?.get("s:file_ext_key_video_cover_url") as? String ?: ""
        val width = item.attachment!!.ext["s:file_ext_key_video_width"]?.toInt() ?: 0
        val height = item.attachment!!.ext["s:file_ext_key_video_height"]?.toInt() ?: 0
        // The integer parse is tried first, then the decimal parse truncated toward zero, so
        // "12.7" gives 12. A missing or unparsable value gives 0.
        val duration = item.attachment!!.ext["s:file_ext_key_video_duration"]?.toIntOrNull()
            ?: (item.attachment!!.ext["s:file_ext_key_video_duration"]?.toDoubleOrNull()
                ?.toInt() ?: 0)
        val fileName = item.attachment!!.ext["s:file_ext_key_file_name"]
        val fileUrl = item.attachment!!.remoteUrl
        val uri = item.attachment!!.ext["s:file_ext_key_uri"] ?: ""
        // 在绑定ViewHolder时设定视频大小
        boundMsgIds[holder.binding.ivVideoMsg] = item.message.uuid
        changeVideoDisplay(holder.binding.ivVideoMsg, width, height)

        // 未下载或已下载时加载封面图
        if (item.contentType == DownloadState.UNDOWNLOAD.value || item.contentType == DownloadState.DOWNLOADED.value
        ) {
            // In the downloading and paused states, no cover load is started here.
            loadVideoCover(holder.binding.ivVideoMsg, item.message, coverUrl)
        }
        holder.binding.tvDuration.text = TimeFormatter.formatDuration(duration)
        // 根据不同下载状态显示对应的按钮
        when (item.contentType) {
            DownloadState.UNDOWNLOAD.value -> {
                holder.binding.ivControlBtn.setImageResource(R.drawable.ic_im_msg_video_undownload_btn)
                holder.binding.ivControlBtn.visibility = View.VISIBLE
                holder.binding.progressView.visibility = View.GONE
            }
            // The icon is set but hidden. Only the progress bar shows, filled from item.progress.
            DownloadState.DOWNLOADING.value -> {
                holder.binding.ivControlBtn.setImageResource(R.drawable.ic_im_msg_video_downloading_btn)
                holder.binding.ivControlBtn.visibility = View.GONE
                holder.binding.progressView.visibility = View.VISIBLE
                holder.binding.progressView.progress = item.progress
            }
            DownloadState.DOWNLOADED.value -> {
                holder.binding.ivControlBtn.setImageResource(R.drawable.ic_im_msg_video_play_btn)
                holder.binding.ivControlBtn.visibility = View.VISIBLE
                holder.binding.progressView.visibility = View.GONE
            }
            // Paused uses the same icon as not downloaded. A tap then reaches startDownload,
            // because downloadVideo treats every state except downloaded the same way. A
            // contentType matching no branch leaves the icon and progress views as they were.
            DownloadState.DOWNLOADPAUSE.value -> {
                holder.binding.ivControlBtn.setImageResource(R.drawable.ic_im_msg_video_undownload_btn)
                holder.binding.ivControlBtn.visibility = View.VISIBLE
                holder.binding.progressView.visibility = View.GONE
            }
        }
        // 点击下载视频，已下载时跳转预览视频
        holder.binding.flControl.setOnClickListener {
            // The state passed is the one captured at bind time. Inside the preview lambda, it is
            // the clicked view, and the local file path is looked up only at tap time.
            downloadVideo(item.message, item.contentType) {
                PreViewActivity.start(
                    it.context,
                    VideoPreViewModel(
                        item.uuid,
                        coverUrl,
                        duration,
                        DownloadManager.getLocalFilePath(item.message),
                        fileUrl,
                        fileName,
                        uri
                    )
                )
            }
        }
        // 长按消息内容菜单
        holder.binding.rootView.setOnLongClickListener {
            item.listener.onItemLongClick(item)
            // Returning true consumes the long press, so no click follows it.
            true
        }
    }

    /**
     * 更改视频显示框大小
     */
    private fun changeVideoDisplay(ivVideoMsg: SimpleDraweeView, width: Int, height: Int) {
        LogDelegator.d(TAG, "changeVideoDisplay imageInfo width - $width, height - $height")
        val layoutParams = ivVideoMsg.layoutParams
        // Wide videos are scaled to the cap while keeping their aspect ratio. For example,
        // 1920x1080 with a cap of 792 gives 792 by 792/1920*1080 = 445.5, truncated to 445. Height
        // alone is never capped, so 300x1200 stays unchanged if 300 is within the cap.
        if (width > videoMsgMaxWidth) {
            layoutParams.width = videoMsgMaxWidth
            layoutParams.height = (videoMsgMaxWidth.toFloat() / width.toFloat() * height).toInt()
        } else if (width < videoMsgMinDimen && height < videoMsgMinDimen) {
            layoutParams.width = videoMsgMinDimen
            layoutParams.height = videoMsgMinDimen
        } else {
            layoutParams.width = width
            layoutParams.height = height
        }
        LogDelegator.d(TAG, "changeVideoDisplay layoutParams width - ${layoutParams.width}, height - ${layoutParams.height}")
        // The params are assigned back so that the view picks up the new size.
        ivVideoMsg.layoutParams = layoutParams
    }

    /**
     * 下载视频，已下载时回调预览
     */
    private fun downloadVideo(
        message: Message,
        downloadState: Int,
        preViewCallback: (() -> Unit)? = null
    ) {
        // The preview runs only when three things hold: the state is downloaded, findLocalFile
        // returns a file, and that file gives a non-empty URI. A downloaded state with no local
        // file does nothing.
        if (downloadState == DownloadState.DOWNLOADED.value) {
            val localFile = DownloadManager.findLocalFile(message)
            if (localFile != null) {
                val uri = UriFileUtils.getFileUri(IMApi.getApplication(), localFile)
                // The safe call makes a null URI count as empty too, so both cases show the toast
                // instead of opening the preview.
                if (uri?.toString().isNullOrEmpty()) {
                    CenterToast.showTopToast("不支持播放该格式的视频")
                } else {
                    preViewCallback?.invoke()
                }
            }
        } else {
            DownloadManager.startDownload(message)
        }
    }

    /**
     * 加载视频封面图
     */
    private fun loadVideoCover(ivVideoMsg: SimpleDraweeView, message: Message, coverUrl: String) {
        // The uuid is captured once so that the callbacks count failures against this message and
        // can compare it with the view's current binding.
        val msgId = message.uuid
        // 按显示框大小设置请求尺寸: the layout size set by changeVideoDisplay, which
        // onBindViewHolder runs before loadVideoCover.
        NpthUtils.loadImage(
            ivVideoMsg,
            coverUrl,
            ivVideoMsg.layoutParams.width,
            ivVideoMsg.layoutParams.height,
            CircleOptions.newBuilder().apply {
                // The border width is 10 units scaled like the other sizes.
                borderWidth = (AppConfigDelegate.getApplication().resources.displayMetrics.density * 10 * getScale() + 0.5f)
            }.a(),
            null,
            object : ImageResultCallback {
                // Resetting to zero gives the message a fresh set of refresh attempts if a later
                // load fails.
                override fun onSuccess(url: String, imageInfo: ImageInfo?, animatable: Animatable?) {
                    LogDelegator.i(
                        TAG,
                        "loadVideoCover onSuccess url - $url, msgId - $msgId, imageInfo - ${imageInfo?.toString()}"
                    )
                    // 成功以后清空失败计数
                    failLoadCntMap[msgId] = 0
                }

                override fun onFailed(url: String, exception: Exception?) {
                    LogDelegator.i(
                        TAG,
                        "loadVideoCover onFailed url - $url, msgId - $msgId, exception - ${exception?.message}"
                    )
                    // 封面加载失败时重新获取媒体链接，最多重试 MAX_LOAD_FAIL_COUNT 次
                    val failCnt = failLoadCntMap[msgId] ?: 0
                    // The count is raised before the refresh request is sent, so a refresh that
                    // itself fails still uses up one attempt.
                    if (failCnt < MAX_LOAD_FAIL_COUNT) {
                        failLoadCntMap[msgId] = failCnt + 1
                        val uploadManager = UploadManager.InstanceHolder.INSTANCE
                        // Only the first attachment is used to request fresh media URLs.
                        val attachment = message.attachments[0]
                        uploadManager.getMediaUrl(
                            0,
                            attachment,
                            AttachmentUploadCallback(
                                uploadManager,
                                attachment,
                                message,
                                object : ImResultCallback<MediaUrls> {
                                    // A failed refresh is only logged. The cover stays failed, and
                                    // the raised count is kept.
                                    override fun onFailure(error: ImError?) {
                                        LogDelegator.i(
                                            TAG,
                                            "loadVideoCover refreshMediaUrl onFailure - $url, msgId - $msgId, error - $error"
                                        )
                                    }

                                    override fun onSuccess(result: MediaUrls?) {
                                        LogDelegator.i(
                                            TAG,
                                            "loadVideoCover refreshMediaUrl onSuccess - $url, msgId - $msgId, result - $result"
                                        )
                                        // This reloads the view with the refreshed cover only if it
                                        // still shows this message. A null result leaves the failed
                                        // image as it is.
                                        result?.takeIf { boundMsgIds[ivVideoMsg] == msgId }?.let {
                                            // The reload uses the refreshed cover URL. If that
                                            // load fails too, it can start another refresh until
                                            // the count reaches MAX_LOAD_FAIL_COUNT.
                                            loadVideoCover(
                                                ivVideoMsg,
                                                message,
                                                it.coverUrl
                                            )
                                        }
                                    }
                                }
                            )
                        )
                    }
                }
            },
        ) { request -> request }
    }
}
