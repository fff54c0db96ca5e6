/*
 * Wraps a TTVideoEngine for one EduVideoView. The constructor applies numeric engine options from
 * VideoOptions, installs callbacks and binds the texture surface. play() starts playback, and
 * stopAndRelease() stops and releases the engine. EngineCallback receives engine events, updates
 * the view's status, render flag, video size and sample ratio, and forwards each event to the
 * registered PlayerCallback listeners. TextureSurfaceListener attaches the engine to each new
 * surface and pauses it when the surface is destroyed.
 */
package com.bytedance.edu.mediaplayer.video

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.VideoEngineInfoListener
import com.ss.ttvideoengine.VideoEngineInfos
import com.ss.ttvideoengine.VideoEngineSimpleCallback
import com.ss.ttvideoengine.utils.Error
import com.ss.ttvideoengine.utils.TTVideoEngineLog
import app.mainthread.TaskRunner
import app.network.NetFlags
import app.player.config.PlaybackConfig
import app.player.config.VideoOptions
import app.player.view.PlayerCallback
import app.player.view.PlayerEventListener
import app.base.core.EventReporter
import org.json.JSONObject
import java.io.FileDescriptor

internal open class VideoPlayer(
    videoView: EduVideoView?,
    videoInitConfig: VideoOptions,
    withEngineOptions: Boolean
) {
    @JvmField
    var videoView: EduVideoView? = videoView
    @JvmField
    var initConfig: VideoOptions = videoInitConfig
    @JvmField
    val engineOptions = hashMapOf("enable_looper" to true)

    /**
     * withEngineOptions decides whether the engine is built with engineOptions, whose only entry
     * sets enable_looper to true.
     */
    @JvmField
    var engine = if (withEngineOptions) {
        TTVideoEngine(AppConfigDelegate.context, 0, engineOptions)
    } else {
        TTVideoEngine(AppConfigDelegate.context, 0)
    }

    /**
     * Every engine event is forwarded to these listeners in list order.
     */
    @JvmField
    val listeners = mutableListOf<PlayerCallback>()

    /**
     * Set by play() and read when a surface becomes available, so playback resumes on a new
     * surface once play was requested.
     */
    @JvmField
    var playWhenReady = false
    @JvmField
    var logLevel: Int = 0

    /**
     * Starts true; play() sets it again, and the first state-1 playback change or any error clears
     * it.
     */
    @JvmField
    var startPending: Boolean = true
    @JvmField
    var mediaId: String? = null

    init {
        logLevel = initConfig.startPosition
        engine.setVideoEngineSimpleCallback(EngineCallback())
        engine.setIntOption(400, if (initConfig.autoPlay) 1 else 0)
        // Looping turns on two more engine options and attaches the cache-hit logger.
        if (initConfig.looping) {
            engine.setIntOption(160, 1)
            engine.setIntOption(21, 1)
            engine.setVideoEngineInfoListener(EngineInfoLogger())
        }
        engine.setIntOption(11, 15)
        engine.setIntOption(12, 15)

        if (initConfig.mute) engine.setIntOption(20, 1)
        engine.setIntOption(329, 1)
        engine.setIntOption(18, 1)
        engine.setIntOption(313, 1)
        engine.setIntOption(427, 1)
        engine.setIntOption(424, 2)
        engine.setIntOption(425, 2)
        // logLevel, copied from startPosition, goes to option 472; a value of 1 also turns on
        // engine logging.
        engine.setIntOption(472, logLevel)
        if (logLevel == 1) {
            TTVideoEngineLog.turnOn(1, 1)
        }
        // A missing display mode falls back to aspect fit, both for the view and for option 4
        // below, where toImageLayoutOption turns it into 0.
        this.videoView?.displayMode = initConfig.displayMode ?: DisplayMode.DISPLAY_MODE_ASPECT_FIT

        // With NetFlags enabled, option 7 is set in place of option 4, so the engine gets no
        // image-layout value.
        if (NetFlags.enabled) {
            engine.setIntOption(7, 1)
        } else {
            engine.setIntOption(4, (initConfig.displayMode ?: DisplayMode.DISPLAY_MODE_ASPECT_FIT).toImageLayoutOption())
        }

        // The listener is installed before the existing texture is checked, so a surface that
        // appears later still reaches the engine.
        this.videoView?.textureView?.surfaceTextureListener = TextureSurfaceListener()

        // If the texture view already has a surface, it is bound at once instead of waiting for
        // the listener.
        videoView?.textureView?.surfaceTexture?.let { surface ->
            engine.setSurface(Surface(surface))
            this.videoView?.keepScreenOn = true
            if (playWhenReady) {
                engine.play()
            }
        }
    }

    fun play() {
        // startPending is set through TaskRunner.runTask, while the rest of play runs on the
        // calling thread.
        TaskRunner.runTask { startPending = true }
        if (NetFlags.enabled) {
            // Async init is configured before engine.play whenever NetFlags is on.
            engine.setAsyncInit(NetFlags.debug, 0)
        }
        playWhenReady = true
        engine.play()
    }

    /**
     * The engine is stopped before callbacks and the surface listener are removed, so later engine
     * or surface events reach no handler; async chooses releaseAsync over release.
     */
    fun stopAndRelease(async: Boolean) {
        engine.stop()
        engine.setVideoEngineSimpleCallback(null)
        engine.setVideoEngineInfoListener(null)
        videoView?.textureView?.surfaceTextureListener = null
        videoView?.keepScreenOn = false
        if (async) {
            engine.releaseAsync()
        } else {
            engine.release()
        }
    }

    fun setFileDescriptorSource(fd: FileDescriptor, offset: Long, length: Long) {
        // mediaId comes from the descriptor's hash code, e.g. fd@12345, and is used to tag the
        // codec report in onPrepared.
        mediaId = "fd@${fd.hashCode()}"
        engine.setDataSource(fd, offset, length)
    }

    fun applyPlayConfig(videoPlayConfig: PlaybackConfig) {
        engine.setLooping(videoPlayConfig.looping)
        engine.configResolution(videoPlayConfig.resolution)
    }

    inner class EngineCallback : VideoEngineSimpleCallback() {
        override fun onLoadStateChanged(engine: TTVideoEngine, loadState: Int) {
            listeners.forEach {
                it.onVolumeChange(loadState)
            }
        }

        override fun onPlaybackStateChanged(engine: TTVideoEngine, playbackState: Int) {
            LogDelegator.d("VideoPlayer", "onPlaybackStateChanged:$playbackState")
            // The view gets the status first, and it recolors its background only once rendering
            // has started.
            videoView?.playbackStatus = playbackState

            // Only the first state 1 while pending clears the flag; later ones find it already
            // false.
            if (playbackState == 1 && startPending) {
                startPending = false
            }

            listeners.forEach {
                it.onSeekComplete(playbackState)
            }
        }

        override fun onVideoSizeChanged(engine: TTVideoEngine, width: Int, height: Int) {
            videoView?.setVideoSize(width, height)
            // Only listeners that are PlayerEventListener get size changes; the safe cast skips
            // the rest.
            listeners.forEach {
                (it as? PlayerEventListener)?.onSizeChanged(width, height)
            }
        }

        override fun onPrepare(engine: TTVideoEngine) {
            // Gives the view the engine's current dimensions at prepare time, before any
            // size-change callback.
            videoView?.setVideoSize(engine.videoWidth, engine.videoHeight)
        }

        /**
         * called when video engine is fully prepared
         */
        override fun onPrepared(engine: TTVideoEngine) {
            listeners.forEach { it.onPause() }

            // Only the first codec is reported, and only when it is non-empty; mediaId is null
            // unless a file descriptor source was set.
            val codecs = engine.iVideoModel?.codecs
            if (codecs != null && codecs.isNotEmpty()) {
                codecs[0]?.takeUnless { it.isEmpty() }?.let {
                    val extra = JSONObject()
                    extra.put("id", mediaId)
                    extra.put("codec", it)
                    val hwInfo = JSONObject()
                    hwInfo.put("hardware_decode_enabled", NetFlags.enabled)
                    hwInfo.put("hd_async_init_enabled", NetFlags.debug)
                    EventReporter.report("prek_video_codec", extra, hwInfo, null)
                }
            }
        }

        override fun onRenderStart(engine: TTVideoEngine) {
            videoView?.apply {
                // Marking the view rendered applies the background color for the current status.
                startRendered = true
            }
            listeners.forEach {
                it.onPlay()
            }
        }

        override fun onCompletion(engine: TTVideoEngine) {
            listeners.forEach {
                it.onPrepared()
            }
        }

        override fun onBufferingUpdate(engine: TTVideoEngine?, percent: Int) {
            listeners.forEach {
                it.onBuffering(percent)
            }
        }

        override fun onError(error: Error) {
            // An error also ends a pending start, just as the first state-1 change does.
            if (startPending) {
                startPending = false
            }
            listeners.forEach {
                it.onError(error.code, error.description)
            }
        }

        override fun onVideoStatusException(status: Int) {
            // don't care
        }

        /**
         * @param num sample aspectratio numerator
         * @param den sample aspectratio denominator
         */
        override fun onSARChanged(num: Int, den: Int) {
            // A ratio with a zero or negative part is ignored; e.g. 4 and 3 give 1.333.
            if (num > 0 && den > 0) {
                videoView?.setSampleAspectRatio(num.toFloat() / den)
            }
        }

        /**
         * Only PlayerEventListener instances receive stream changes.
         */
        override fun onStreamChanged(engine: TTVideoEngine?, type: Int) {
            listeners.forEach {
                (it as? PlayerEventListener)?.onBufferUpdate(type)
            }
        }
    }

    inner class TextureSurfaceListener : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
            engine.setSurface(Surface(surface))
            videoView?.keepScreenOn = true
            if (playWhenReady) {
                engine.play()
            }
        }

        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
            engine.pause()
            videoView?.keepScreenOn = false
            // Returning true lets the TextureView release the SurfaceTexture itself after the
            // engine has paused.
            return true
        }

        override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}
        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
    }

    inner class EngineInfoLogger : VideoEngineInfoListener {
        override fun onVideoEngineInfos(videoEngineInfos: VideoEngineInfos?) {
            // Only infos with key mdlhitcachesize are logged, as the task key followed by the hit
            // cache size.
            if (videoEngineInfos != null && videoEngineInfos.key == "mdlhitcachesize") {
                LogDelegator.i("VideoPlayer", StringBuilder("hit cache ")
                        .append(videoEngineInfos.usingMDLPlayTaskKey).append(' ')
                        .append(videoEngineInfos.usingMDLHitCacheSize).toString())
            }
        }
    }
}
