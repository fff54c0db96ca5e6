/*
 * Binds image chat messages into a list item. It sizes the image view from the thumbnail width and
 * height stored in the attachment ext, then loads the local file if it exists, otherwise the
 * thumbnail URL. When a load fails, it asks the upload manager for fresh media URLs, at most twice
 * per message uuid, and reloads only if the view still shows that message. failLoadCntMap keeps
 * the failure count per uuid, and boundMsgIds records which message each reused view shows now, so
 * a binding must be recorded before loading starts.
 */
package com.zalvolia.android.ecp.im.impl.chat.item.type.image

import android.graphics.drawable.Animatable
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.im.core.model.Message
import com.bytedance.lighten.core.CircleOptions
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.im.impl.chat.item.base.model.UserMsgItem
import com.zalvolia.android.ecp.im.impl.chat.item.base.viewbinder.BaseUserMsgViewBinder
import app.im.ui.binding.ImageMsgContentBinding
import com.zalvolia.android.ecp.im.impl.preview.PreViewActivity
import com.zalvolia.android.ecp.im.impl.preview.model.ImagePreViewModel
import app.im.util.UriFileUtils
import com.zalvolia.android.ecp.ui.getScale
import com.facebook.drawee.view.SimpleDraweeView
import app.callback.ImResultCallback
import app.im.readindex.ImError
import im.upload.AttachmentUploadCallback
import im.upload.MediaUrls
import im.upload.UploadManager
import app.image.listener.ImageResultCallback
import app.imageloader.ImageInfo
import npth.utils.NpthUtils
import java.io.File
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap

/**
 * The right flag is passed straight to the base binder along with the inflater of the content
 * binding.
 */
class ImageMsgViewBinder constructor(right: Boolean = false) :
    BaseUserMsgViewBinder<ImageMsgContent, ImageMsgContentBinding>(right, ImageMsgContentBinding::inflate) {

    companion object {
        private const val TAG = "ImageMsgViewBinder"
        /**
         * Failure counts 0 and 1 both trigger a URL refresh, so each uuid gets at most two
         * refreshes, and later failures only show the fail icon.
         */
        private const val MAX_LOAD_FAIL_COUNT = 2
    }

    // dp values are converted with the screen density and the UI scale, rounded
    private val imageMsgMinDimen: Int =
        (AppConfigDelegate.getContext().resources.displayMetrics.density * 108 * getScale() + 0.5f).toInt()

    /**
     * With density 2 and scale 1 this gives 2*264+0.5, which truncates to 528 px; the same inputs
     * give 216 px for the minimum and 644 px for the maximum height.
     */
    private val imageMsgMaxWidth: Int =
        (AppConfigDelegate.getContext().resources.displayMetrics.density * 264 * getScale() + 0.5f).toInt()

    private val imageMsgMaxHeight: Int =
        (AppConfigDelegate.getContext().resources.displayMetrics.density * 322 * getScale() + 0.5f).toInt()

    /**
     * Keyed by message uuid rather than by view, so a count survives when a view is reused for
     * another message and later rebound.
     */
    internal val failLoadCntMap: ConcurrentHashMap<String, Int> = ConcurrentHashMap()

    /**
     * The message each image view is bound to now.
     */
    private val boundMsgIds: MutableMap<SimpleDraweeView, String> =
        Collections.synchronizedMap(WeakHashMap())

    /**
     * The first matching case wins, so order matters. With the example limits, 1000x500 becomes
     * 528x264, and 400x2000 becomes 128x644 with the long-image label shown. 0x0, which is what
     * missing ext values give, becomes a 216 square. Sizes such as 50x300, where only one side is
     * under the minimum, fall to the last case and are kept as they are.
     */
    private fun changeImageDisplay(ivImageMsg: SimpleDraweeView, tvLongImage: TextView, width: Int, height: Int) {
        LogDelegator.d(TAG, "changeImageDisplay imageInfo width - $width, height - $height")
        val layoutParams = ivImageMsg.layoutParams
        when {
            width < imageMsgMinDimen && height < imageMsgMinDimen -> {
                // 宽、高都小于minDimen（表现为正方形）
                layoutParams.width = imageMsgMinDimen
                layoutParams.height = imageMsgMinDimen
            }
            width == height && width > imageMsgMaxWidth -> {
                // 宽高相同，超过最大值（表现为正方形）
                layoutParams.width = imageMsgMaxWidth
                layoutParams.height = imageMsgMaxWidth
            }
            width > height && width > imageMsgMaxWidth -> {
                // 横向，超过最大值
                layoutParams.width = imageMsgMaxWidth
                layoutParams.height = (imageMsgMaxWidth.toFloat() / width * height).toInt()
            }
            height > width && height > imageMsgMaxHeight -> {
                // 纵向，超过最大值
                tvLongImage.visibility = View.VISIBLE
                layoutParams.width = (imageMsgMaxHeight.toFloat() / height * width).toInt()
                layoutParams.height = imageMsgMaxHeight
            }
            else -> {
                // 宽或高都在min~maxContent范围内
                layoutParams.width = width
                layoutParams.height = height
            }
        }
        LogDelegator.d(TAG, "changeImageDisplay layoutParams width - ${layoutParams.width}, height - ${layoutParams.height}")
        ivImageMsg.layoutParams = layoutParams
    }

    /**
     * Loads at the layout size that changeImageDisplay has already set, so it must run after the
     * view is sized. An empty URL returns with the spinner left visible, and clicks stay blocked
     * while the spinner shows.
     */
    internal fun loadImage(
        imageUrlOrPath: String?, message: Message, ivImageMsg: SimpleDraweeView,
        loadingImage: ImageView,
        loadFailImage: ImageView
    ) {
        if (TextUtils.isEmpty(imageUrlOrPath)) {
            loadingImage.visibility = View.VISIBLE
            return
        }
        val uuid = message.uuid
        loadingImage.visibility = View.VISIBLE
        loadFailImage.visibility = View.GONE

        val circleOptionsBuilder = CircleOptions.newBuilder()
        // Sets a to 10 dp, converted like the size limits, before the options are built.
        circleOptionsBuilder.a =
            (AppConfigDelegate.getContext().resources.displayMetrics.density * 10 * getScale() + 0.5f).toInt()

        NpthUtils.loadImage(
            ivImageMsg,
            imageUrlOrPath,
            ivImageMsg.layoutParams.width,
            ivImageMsg.layoutParams.height,
            circleOptionsBuilder.a(),
            null,
            object : ImageResultCallback {
                override fun onSuccess(url: String, imageInfo: ImageInfo?, animatable: Animatable?) {
                    LogDelegator.i(TAG, "loadImage onSuccess url - $url, msgId - $uuid, loadingProgress.tag - ${loadingImage.tag}, imageInfo - $imageInfo")
                    loadingImage.visibility = View.GONE
                    loadFailImage.visibility = View.GONE
                    // Resetting to 0 lets a later failure for this message start a fresh round of
                    // refreshes.
                    failLoadCntMap[uuid] = 0
                }

                override fun onFailed(url: String, exception: Exception?) {
                    LogDelegator.i(TAG, "loadImage onFailed url - $url, msgId - $uuid, loadingProgress.tag - ${loadingImage.tag}, exception - ${exception?.message}")
                    loadingImage.visibility = View.GONE
                    loadFailImage.visibility = View.VISIBLE

                    // First failure: count 0 is stored as 1 and a refresh runs. Second failure: 1
                    // becomes 2 and another refresh runs. A third failure finds 2, which is not
                    // below the limit, so it stops at the fail icon.
                    val loadFailCnt = failLoadCntMap[uuid] ?: 0
                    // 如果加载失败，需要刷新url
                    if (loadFailCnt < MAX_LOAD_FAIL_COUNT) {
                        failLoadCntMap[uuid] = loadFailCnt + 1

                        val uploadManager = UploadManager.InstanceHolder.INSTANCE
                        val refreshCallback = object : ImResultCallback<MediaUrls> {
                            // A null result reloads nothing, so the fail icon stays visible; a
                            // view bound to another message by now is left alone.
                            override fun onSuccess(result: MediaUrls?) {
                                LogDelegator.i(TAG, "loadImage refreshMediaUrl onSuccess - $url, msgId - $uuid, result - $result")
                                result?.takeIf { boundMsgIds[ivImageMsg] == uuid }?.let {
                                    // The reload goes through this same method, so a failing
                                    // refreshed thumbnail is counted against the same uuid.
                                    loadImage(it.thumbUrl, message, ivImageMsg, loadingImage, loadFailImage)
                                }
                            }

                            override fun onFailure(error: ImError) {
                                LogDelegator.i(TAG, "loadImage refreshMediaUrl onFailure - $url, msgId - $uuid, error - $error")
                            }
                        }
                        // The first attachment of the message is the one whose URL is refreshed.
                        val attachment = message.attachments[0]
                        uploadManager.getMediaUrl(
                            0, attachment,
                            AttachmentUploadCallback(uploadManager, attachment, message, refreshCallback)
                        )
                    }
                }
            },
        ) { it }
    }

    /**
     * Every view state is reset here because holders are reused between messages.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: UserMsgItem<ImageMsgContent>) {
        super.onBindViewHolder(holder, item)

        // 12 dp of padding on every side, converted with density and scale, only when the item has
        // a footer.
        val padding = if (item.hasFooter) {
            (AppConfigDelegate.getContext().resources.displayMetrics.density * 12 * getScale() + 0.5f).toInt()
        } else {
            0
        }

        val binding = holder.binding
        binding.rootView.setPadding(padding, padding, padding, padding)

        binding.imageMsg.visibility = View.VISIBLE
        binding.loadingImage.visibility = View.GONE
        binding.imageLoadFail.visibility = View.GONE
        binding.longImageText.visibility = View.GONE
        // Recorded before loading so that a refresh callback from an earlier binding of this view
        // sees the new uuid and skips its reload.
        boundMsgIds[binding.imageMsg] = item.message.uuid
        val attachment = item.attachment
        val localPath = attachment?.localPath ?: ""
        val thumbUrl = attachment?.ext?.get("s:file_ext_key_thumb_url")
        val remoteUrl = attachment?.remoteUrl ?: ""
        // A missing thumbnail width or height becomes 0.
        val width = attachment?.ext?.get("s:file_ext_key_thumb_width")?.toInt() ?: 0
        val height = attachment?.ext?.get("s:file_ext_key_thumb_height")?.toInt() ?: 0
        changeImageDisplay(binding.imageMsg, binding.longImageText, width, height)

        // An existing local file is used through its content URI; a missing or nonexistent file
        // falls back to the thumbnail URL. A null file URI means an empty URL, which leaves the
        // spinner showing.
        if (!TextUtils.isEmpty(localPath)) {
            val imageFile = File(localPath)
            if (imageFile.exists()) {
                val fileUrl: Uri? = UriFileUtils.getFileUri(IMApi.getApplication(), imageFile)
                loadImage(
                    fileUrl?.toString(), item.message, binding.imageMsg, binding.loadingImage,
                    binding.imageLoadFail
                )
            } else {
                loadImage(
                    thumbUrl, item.message, binding.imageMsg, binding.loadingImage,
                    binding.imageLoadFail
                )
            }
        } else {
            loadImage(
                thumbUrl, item.message, binding.imageMsg, binding.loadingImage,
                binding.imageLoadFail
            )
        }

        binding.imageMsg.setOnClickListener {
            // Clicks do nothing while loading or after a failure; they act only once an image has
            // loaded.
            if (binding.loadingImage.visibility == View.VISIBLE || binding.imageLoadFail.visibility == View.VISIBLE) return@setOnClickListener
            // The preview gets the local path and the remote URL, not the thumbnail URL used in
            // the list.
            PreViewActivity.start(binding.imageMsg.context, ImagePreViewModel(item.uuid, localPath, remoteUrl))
        }
        binding.imageMsg.setOnLongClickListener {
            item.listener.onItemLongClick(item)
            true
        }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        // Sets resource 0 on the drawee when the holder is recycled, replacing the image from the
        // message it showed before.
        holder.binding.imageMsg.setActualImageResource(0)
    }
}
