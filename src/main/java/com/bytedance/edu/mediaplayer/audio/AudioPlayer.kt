/*
 * Adapts TTVideoEngine callbacks into PlayerState values for a StateListener and drives periodic
 * reports for a ProgressListener. Engine events flow into dispatchState, which forwards only while
 * url is non-empty, so url, listener and progressListener are shared state read by both the
 * callbacks and the inner ProgressTask. Entering the playing state posts ProgressTask on
 * MainThread after 50 ms, and the task then reposts itself. Any other playback state, or the
 * ON_DESTROY lifecycle event, cancels it by class.
 */
package com.bytedance.edu.mediaplayer.audio

import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.edu.mediaplayer.audio.AudioPlayer.PlayerState.EndedState
import com.bytedance.edu.mediaplayer.audio.AudioPlayer.PlayerState.ErrorState
import com.bytedance.edu.mediaplayer.audio.AudioPlayer.PlayerState.PausedState
import com.bytedance.edu.mediaplayer.audio.AudioPlayer.PlayerState.PlayingState
import com.bytedance.edu.mediaplayer.audio.AudioPlayer.PlayerState.PreparingState
import com.bytedance.edu.mediaplayer.audio.AudioPlayer.PlayerState.StoppedState
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.VideoEngineListener
import com.ss.ttvideoengine.utils.Error
import app.mainthread.MainThread

open class AudioPlayer() :
        VideoEngineListener,
        LifecycleObserver {
    var url: String? = null
    var listener: StateListener? = null
    var progressListener: ProgressListener? = null
    /**
     * Set true by onCompletion and reset to false by onRenderStart, so it tells whether the most
     * recent playback ran to its end.
     */
    var ended = false
    /**
     * One task instance, created on first use, so every post reuses the same Runnable.
     */
    private val playTimeUpdateTask by lazy { ProgressTask() }

    /**
     * Drops the state when url is null or empty, which is how onDestroy silences later engine
     * callbacks.
     */
    fun dispatchState(playerState: PlayerState) {
        url?.let { url ->
            if (!TextUtils.isEmpty(url)) {
                listener?.onStateChanged(url, playerState)
            }
        }
    }

    override fun onStreamChanged(ttVideoEngine: TTVideoEngine?, i: Int) {}

    /**
     * No-op hook called with the error text on failure and with an empty string on entering
     * playback; subclasses may override it.
     */
    open fun reportError(errTips: String) {
    }

    override fun onPrepare(ttVideoEngine: TTVideoEngine?) {
        LogDelegator.d("AudioTTPlayer", "onPrepare, $url")
        dispatchState(PreparingState)
    }

    override fun onPrepared(ttPlayer: TTVideoEngine?) {
        LogDelegator.d("AudioTTPlayer", "onPrepared")
        dispatchState(PreparingState)
    }

    override fun onError(error: Error?) {
        LogDelegator.d("AudioTTPlayer", "onError: $error, $url")
        reportError(error?.toString() ?: "unknown")
        // A null error becomes code -1 with empty tips.
        dispatchState(ErrorState(error?.code ?: -1, error?.description ?: ""))
    }

    override fun onCompletion(ttPlayer: TTVideoEngine?) {
        ended = true
        LogDelegator.d("AudioTTPlayer", "onCompletion: $url")
        dispatchState(EndedState)
    }

    override fun onVideoStatusException(status: Int) {
        LogDelegator.d("AudioTTPlayer", "onVideoStatusException: $status")
    }

    override fun onVideoSizeChanged(
            ttVideoEngine: TTVideoEngine?,
            width: Int,
            height: Int,
    ) {}

    override fun onRenderStart(engine: TTVideoEngine?) {
        ended = false
        LogDelegator.d("AudioTTPlayer", "onRenderStart")
    }

    override fun onLoadStateChanged(engine: TTVideoEngine?, loadState: Int) {}

    override fun onPlaybackStateChanged(engine: TTVideoEngine?, playbackState: Int) {
        LogDelegator.d("AudioTTPlayer", "onPlaybackStateChanged: $url, $playbackState")
        // Playback states other than stopped, playing and paused dispatch nothing but still cancel
        // the progress task below.
        when (playbackState) {
            TTVideoEngine.PLAYBACK_STATE_STOPPED -> dispatchState(StoppedState)
            TTVideoEngine.PLAYBACK_STATE_PLAYING -> {
                reportError("")
                dispatchState(PlayingState)
            }
            TTVideoEngine.PLAYBACK_STATE_PAUSED -> dispatchState(PausedState)
        }
        if (playbackState != TTVideoEngine.PLAYBACK_STATE_PLAYING) {
            MainThread
                .cancel(ProgressTask::class.java)
        } else {
            // Polling starts only if a progress listener is already set when playing begins; one
            // attached later gets no updates until the next playing event.
            progressListener?.let {
                MainThread
                    .postDelayed(50, playTimeUpdateTask)
            }
        }

    }

    override fun onBufferingUpdate(engine: TTVideoEngine?, percent: Int) {}

    @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
    fun onStop() {
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_START)
    fun onStart() {
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // An empty url makes dispatchState and ProgressTask skip all callbacks even if the engine
        // keeps calling in.
        url = ""
        listener = null
        progressListener = null
        MainThread
            .cancel(ProgressTask::class.java)

    }

    sealed class PlayerState {

        object EndedState :
                PlayerState() {
            override fun toString() = "ENDED"
        }

        object PausedState :
                PlayerState() {
            override fun toString() = "PAUSED"
        }

        object PlayingState :
                PlayerState() {
            override fun toString() = "PLAYING"
        }

        class ErrorState(val errorCode: Int, val errorTips: String) : PlayerState() {

            /**
             * Every ErrorState equals every other regardless of code or tips, and hashCode is
             * fixed per class to stay consistent with that, so equality checks treat all errors as
             * one state.
             */
            override fun equals(other: Any?): Boolean {
                return other is ErrorState
            }

            override fun hashCode(): Int {
                return ErrorState::class.hashCode()
            }

            override fun toString() = "ERROR: $errorCode, $errorTips"
        }

        object StoppedState :
                PlayerState() {
            override fun toString() = "TT_STOPPED"
        }

        object PreparingState :
                PlayerState() {
            override fun toString() = "PREPARING"
        }
    }

    interface StateListener {
        fun onStateChanged(url: String, playerState: PlayerState)
    }

    /**
     * curTime播放的当前进度
     * percentage播放进度百分比0-100
     * **/
    interface ProgressListener {
        fun onProgress(
                url: String,
                curTime: Int,
                percentage: Float,
        )
    }

    /**
     * Inner class, so each run reads the player's current url and progressListener.
     */
    inner class ProgressTask : Runnable {

        override fun run() {
            val curTime: Int = 0
            val totalTime = 0
            val percentage =
                    when {
                        // A non-positive total yields 0 instead of dividing by zero.
                        totalTime > 0 -> curTime.toFloat() / totalTime * 100
                        else -> 0f
                    }
            url?.let { url ->
                if (!TextUtils.isEmpty(url)) {
                    progressListener?.onProgress(url, curTime, percentage)
                }
            }
            // Reschedules itself every 50 ms; it stops only through MainThread.cancel with
            // ProgressTask's class.
            MainThread
                .postDelayed(50, this)
        }
    }

}
