/*
 * Shows a preview of one video message and plays it when its file exists on the device.
 * onViewCreated reads a VideoPreViewModel from the arguments and checks for the file, first by
 * localPath and then by resolving remoteUri. It then sets the download state and control icon, and
 * either prepares a DownloadRequest for the click listener or, when auto-play was requested,
 * builds the player. playVideo opens the file's content Uri as an AssetFileDescriptor and feeds it
 * to a VideoPlayer; both are held in fields until onDestroyView releases them together. Every
 * method first passes its arguments to PatchProxy.proxy and returns early when the result reports
 * isSupported.
 */
package app.im.preview.video

import android.content.res.AssetFileDescriptor
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import app.base.viewbinding.BaseViewBindingFragment
import app.download.request.DownloadRequest
import im.file.path.IMFilePathSharedPs as FileUtils
import app.im.ui.binding.VideoPreviewBinding
import app.im.util.UriFileUtils
import app.image.ext.bindImage
import app.player.env.VideoEnvHolder
import app.video.config2.DefaultResolutionConfig
import app.video.config2.VideoConfig
import com.bytedance.edu.mediaplayer.video.VideoPlayer
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.im.impl.download.DownloadState
import com.zalvolia.android.ecp.im.impl.preview.PreViewActivity
import com.zalvolia.android.ecp.im.impl.preview.model.VideoPreViewModel
import com.zalvolia.android.ecp.im.impl.ui.widget.DownloadProgressView
import com.dallaren.android.eb.store.api.highversion.StoreScene
import java.io.File
import java.io.FileDescriptor
import kotlin.jvm.internal.Ref

class VideoPreViewFragment : BaseViewBindingFragment<VideoPreviewBinding>() {
    companion object {
        const val ZERO_VALUE: Int = 0
    }

    /**
     * Stays null until playVideo builds a player, and is cleared in onDestroyView. Because
     * playVideo returns when it is non-null, at most one player exists per view.
     */
    private var player: VideoPlayer? = null
    /**
     * Kept open for as long as the player reads from its descriptor, and closed in onDestroyView
     * only after the player has been released.
     */
    private var assetFileDescriptor: AssetFileDescriptor? = null
    /**
     * Set from the arguments in onViewCreated and consumed by the first onResume that sees it
     * true.
     */
    private var autoPlay = false

    /**
     * Prefers localPath when it is non-empty and the file exists, and otherwise falls back to
     * resolving remoteUri. For example, an empty localPath with a non-empty remoteUri plays the
     * resolved file. If both are empty, file is null.
     */
    fun playVideo(localPath: String?, remoteUri: String?) {
        if (PatchProxy.proxy(
                arrayOf(localPath, remoteUri),
                this,
                null,
                false,
                10512
            ).isSupported
        ) { return }
        if (player != null) {
            return
        }
        val file = if (TextUtils.isEmpty(localPath) || !File(localPath!!).exists()) {
            if (!TextUtils.isEmpty(remoteUri)) {
                FileUtils.resolveFile(remoteUri!!)
            } else {
                null
            }
        } else {
            File(localPath)
        }
        val videoView = getBinding().videoView
        val context = IMApi.IMApiHelper.getApplication()
        // When fileUri is null, the let block below is skipped and player ends up null.
        val fileUri = UriFileUtils.getFileUri(context, file)
        /** 播放有视频的本地文件 */
        val result = PatchProxy.proxy(arrayOf(videoView, fileUri), this, null, false, 10504)
        player = if (result.isSupported) {
            result.result as VideoPlayer?
        } else {
            // This local shadows the field; the field only gets the value returned from this
            // block.
            var player: VideoPlayer? = null
            fileUri?.let {
                // Opened read-only. It is stored in the field before the null check so that
                // onDestroyView can close it even when no player was built.
                val afd = context.contentResolver.openAssetFileDescriptor(fileUri, "r")
                assetFileDescriptor = afd
                val fileDescriptor: FileDescriptor? =
                    afd?.fileDescriptor
                fileDescriptor?.let { descriptor ->
                    val videoConfig = VideoConfig(
                        !VideoEnvHolder.isProduction(),
                    )
                    player = VideoPlayer(videoView, videoConfig, true)
                    player!!.applyPlayConfig(DefaultResolutionConfig(true))
                    /** 设置播放地址，播放起始，播放视频总大小 */
                    player!!.setFileDescriptorSource(descriptor, 0, UriFileUtils.getFileSize(context, fileUri))
                }
            }
            // Is null when the Uri or the descriptor is missing. The field then stays null,
            // showVideo does nothing, and a later playVideo call may try again.
            player
        }
    }

    /**
     * Has no effect unless playVideo has already set player, so it must be called after playVideo.
     */
    fun showVideo() {
        if (PatchProxy.proxy(arrayOf(), this, null, false, 10499).isSupported) { return }
        player?.let {
            val bindingVideoView = getBinding().videoView
            bindingVideoView.visibility = View.VISIBLE
            getBinding().ivControlBtn.visibility = View.GONE
            it.play()
        }
    }

    /**
     * Maps a download state to the button image and to which of the button and progress view is
     * visible. States that match none of the four branches leave both views unchanged. progress is
     * applied only in the DOWNLOADING branch.
     */
    fun updateDownloadView(
        downloadState: Int,
        downloadButton: ImageView,
        downloadProgressView: DownloadProgressView,
        progress: Int = 0
    ) {
        if (PatchProxy.proxy(
                arrayOf(
                    downloadState,
                    downloadButton,
                    downloadProgressView,
                    progress
                ),
                this,
                null,
                false,
                10505
            ).isSupported
        ) { return }
        if (downloadState == DownloadState.UNDOWNLOAD.value) {
            downloadButton.visibility = View.VISIBLE
            downloadProgressView.visibility = View.GONE
            downloadButton.setImageResource(R.drawable.ic_im_msg_video_undownload_btn)
        } else if (downloadState == DownloadState.DOWNLOADED.value) {
            downloadButton.visibility = View.VISIBLE
            downloadProgressView.visibility = View.GONE
            downloadButton.setImageResource(R.drawable.ic_im_msg_video_play_btn)
        } else if (downloadState == DownloadState.DOWNLOADPAUSE.value) {
            downloadButton.setImageResource(R.drawable.ic_im_msg_video_undownload_btn)
            downloadButton.visibility = View.VISIBLE
            downloadProgressView.visibility = View.GONE
        } else if (downloadState == DownloadState.DOWNLOADING.value) {
            downloadButton.visibility = View.GONE
            downloadProgressView.visibility = View.VISIBLE
            downloadProgressView.progress = progress
            downloadButton.setImageResource(R.drawable.ic_im_msg_video_downloading_btn)
        }
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOf(), this, null, false, 10510).isSupported) { return }
        super.onDestroyView()
        // The release flag is computed at call time by comparing the main looper's thread with the
        // current thread.
        player?.let {
            /**
             * 释放播放器，参数为true代表主线程释放
             */
            it.stopAndRelease(Looper.getMainLooper().thread == Thread.currentThread())
        }
        // Clearing the field lets playVideo build a new player if the view is created again.
        player = null
        assetFileDescriptor?.close()
        assetFileDescriptor = null
    }

    /**
     * Stops playback and puts the control button back over a hidden video view. Setting
     * playWhenReady to false keeps playback stopped until showVideo calls play again.
     */
    override fun onPause() {
        if (PatchProxy.proxy(arrayOf(), this, null, false, 10508).isSupported) { return }
        super.onPause()
        player?.let {
            it.playWhenReady = false
            it.engine.pause()
        }
        getBinding().videoView.visibility = View.GONE
        getBinding().ivControlBtn.visibility = View.VISIBLE
    }

    override fun onResume() {
        if (PatchProxy.proxy(arrayOf(), this, null, false, 10507).isSupported) { return }
        super.onResume()
        player?.let {
            // Rewinds to the start, so each resume replays the video from the beginning.
            it.engine.seekTo(0, null)
        }
        // Runs at most once. The cast requires the host activity to be a PreViewActivity.
        // showVideo plays only if onViewCreated already built the player, which happens when
        // autoPlay is set and the file exists.
        if (autoPlay) {
            autoPlay = false
            (activity as PreViewActivity).firstLoad = false
            showVideo()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(
                arrayOf(view, savedInstanceState),
                this,
                null,
                false,
                10500
            ).isSupported
        ) { return }
        super.onViewCreated(view, savedInstanceState)
        // Without a model the method returns here, so no click listener is attached.
        val imageModel = arguments?.getParcelable<VideoPreViewModel>(
            "preview_bundle_item_model",
        ) ?: return
        autoPlay = arguments?.getBoolean(
            "preview_bundle_item_video_auto_play",
        ) ?: false
        // A mutable holder shared with the click listener. Its element stays null when the file
        // already exists.
        val downloadRequest = Ref.ObjectRef<DownloadRequest?>()
        // Checks the incoming state before it is overwritten below, so the cover is bound only for
        // items that arrived as UNDOWNLOAD or DOWNLOADED.
        if (imageModel.downloadState == DownloadState.UNDOWNLOAD.value || imageModel.downloadState == DownloadState.DOWNLOADED.value) {
            getBinding().ivCover.bindImage(imageModel.coverUrl)
        }
        // 通过本地路径或远端url和uri，尝试获取对应文件，来作为判断本地文件是否存在的判断标准
        val downloadSuccess = if (!TextUtils.isEmpty(imageModel.localPath) && File(imageModel.localPath!!).exists()) {
            true
        } else if (!TextUtils.isEmpty(imageModel.remoteUri)) {
            val file = FileUtils.resolveFile(imageModel.remoteUri!!)
            file != null && file.exists()
        } else {
            false
        }
        // Replaces any incoming state with one of two values. For example, an item that arrives as
        // DOWNLOADING but has no file becomes UNDOWNLOAD.
        imageModel.downloadState = if (downloadSuccess) DownloadState.DOWNLOADED.value else DownloadState.UNDOWNLOAD.value

        updateDownloadView(
            imageModel.downloadState, getBinding().ivControlBtn, getBinding().progressView,
        )

        // When the file is missing, a request tagged StoreScene.VIDEO is prepared and no player is
        // built, even if autoPlay is true.
        if (!downloadSuccess) {
            val result = PatchProxy.proxy(
                arrayOf(imageModel.fileName, imageModel.remoteUrl),
                this,
                null,
                false,
                10506
            )
            downloadRequest.element = if (result.isSupported) {
                result.result as DownloadRequest?
            } else {
                DownloadRequest(
                    fileName = imageModel.fileName,
                    url = imageModel.remoteUrl,
                    downloadScene = StoreScene.VIDEO,
                )
            }
        } else if (autoPlay) {
            playVideo(imageModel.localPath, imageModel.remoteUri)
        }
        getBinding().flControl.setOnClickListener(VideoDownloadClickListener(imageModel, this, downloadRequest))
    }
}
