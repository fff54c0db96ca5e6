/*
 * Plays a video whose content URI arrives as an intent extra. onCreate opens the URI read-only as
 * an asset file descriptor, builds a VideoPlayer on the bound view and hands it the descriptor
 * with offset 0 and the size reported by UriFileUtils. It finishes early if the URI string is
 * empty or no descriptor is obtained. The descriptor is kept in a field so it stays open during
 * playback until onDestroy closes it after releasing the player.
 */
package com.zalvolia.android.ecp.im.impl.chat.video

import android.content.res.AssetFileDescriptor
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.edu.mediaplayer.video.VideoPlayer
import com.zalvolia.android.ecp.basecomponent.viewbinding.BaseBindingActivity
import app.video.config2.DefaultResolutionConfig
import app.video.config2.VideoConfig
import app.im.ui.binding.VideoPlayBinding
import app.im.util.UriFileUtils
import app.player.env.VideoEnvHolder

class VideoPlayActivity : BaseBindingActivity<VideoPlayBinding>() {
    internal lateinit var videoPlayer: VideoPlayer
    private var assetFileDescriptor: AssetFileDescriptor? = null

    /**
     * Calls super.onStop itself, and onStop relies on this method for the superclass call.
     */
    fun pausePlayer() {
        super.onStop()
        videoPlayer.playWhenReady = false
        videoPlayer.engine.pause()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // An absent extra yields null, which TextUtils.isEmpty treats as empty.
        val uriString = intent.getSerializableExtra("intent_extra_uri")?.toString()
        if (TextUtils.isEmpty(uriString)) {
            LogDelegator.e("VideoPlayActivity", " uriString is null!")
            finish()
            return
        }
        LogDelegator.i("VideoPlayActivity", " uriString is $uriString")
        val uri = Uri.parse(uriString)

        //需要将uri转成fd
        assetFileDescriptor = AppConfigDelegate.application.contentResolver.openAssetFileDescriptor(uri, "r")
        val fd = assetFileDescriptor?.fileDescriptor
        if (fd == null) {
            LogDelegator.e("VideoPlayActivity", " fd is null!")
            finish()
            return
        }
        videoPlayer = VideoPlayer(
            binding.videoView,
            VideoConfig(!VideoEnvHolder.isProduction()),
            true
        ).apply {
            applyPlayConfig(DefaultResolutionConfig(true))

            setFileDescriptorSource(fd, 0, UriFileUtils.getFileSize(application, uri))
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // onCreate can finish before videoPlayer is assigned, so teardown stops here in that case.
        if (!::videoPlayer.isInitialized) return
        videoPlayer.playWhenReady = false
        videoPlayer.engine.stop()
        videoPlayer.stopAndRelease(true)
        assetFileDescriptor?.close()
    }

    override fun onResume() {
        super.onResume()
        videoPlayer.play()
    }

    override fun onStop() {
        // No direct super.onStop call here, because pausePlayer makes it.
        pausePlayer()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }
}
