/*
 * Plays voice messages one at a time through one shared audio player and writes the player's state
 * back onto each message. play chooses between pausing the current message, queuing a new one
 * while the current one stops, downloading a missing file, or starting playback through realPlay.
 * The player calls back into this object, and each callback stores a state value in the message's
 * local cache and passes the message to MessageModel. playingMessage, pendingMessage and
 * playedMessages are shared by play and the callbacks, and onStop is where a queued message gets
 * its turn. All methods except getCurPosition and getDuration return PatchProxy.proxy's result
 * first when it reports isSupported.
 */
package im.audio

import app.media.player.api.AudioPlayer
import app.media.player.api.PlaybackCallback
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.bytedance.im.core.model.Message
import com.zalvolia.android.ecp.im.impl.chat.audio.IMAudioPlayState
import com.zalvolia.android.ecp.multimedia.api.MultiMediaDelegate
import com.zalvolia.android.ecp.multimedia.api.audio.AudioPlayState
import app.im.readindex.MessageModel
import im.download.DownloadManager
import java.io.File

private const val TAG = "IMAudioPlayHelper"

/**
 * Key under which updatePlayState stores the play-state value in a message's local cache; code
 * reading that state back must use the same key.
 */
private const val AUDIO_PLAY_STATE = 1100

object AudioPlayHelper : PlaybackCallback {
    /**
     * Fetched once, when the object is first used; the init block then registers this object as
     * the player's listener.
     */
    private var audioPlayManager: AudioPlayer = MultiMediaDelegate.getAudioPlayManager()

    /**
     * 被点击要播放的消息
     */
    private var pendingMessage: Message? = null

    /**
     * 正在被播放的消息
     */
    var playingMessage: Message? = null
        /**
         * Only realPlay sets this, and onStop, onError and onRelease clear it; code outside this
         * object can read it but not change it.
         */
        private set

    /**
     * 播放过的message 结束的时候从中移除
     */
    private val playedMessages = mutableSetOf<Message>()

    /**
     * Registering during initialization means every callback from the first playback on reaches
     * this object, since the object exists before any play call runs.
     */
    init {
        audioPlayManager.setPlayListener(this)
    }


    fun getPlayState(): AudioPlayState? {
        val proxy = PatchProxy.proxy(emptyArray(), this, null, false, 8408)
        if (proxy.isSupported) {
            return proxy.result as AudioPlayState?
        }
        return audioPlayManager.getPlayState()
    }

    /**
     * 播放语音消息
     * @return 是否可以播放
     */
    fun play(message: Message?): Boolean {
        // Apart from the proxy check, this returns true only when playback was handed to the
        // player; every other path returns false.
        val proxy = PatchProxy.proxy(arrayOf(message), this, null, false, 8398)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        message ?: run {
            return false
        }

        LogDelegator.i(
            im.audio.TAG,
            "play msgId = ${message.uuid}"
        )

        // While a message is active, nothing new starts here. The same message goes to
        // pauseOrResume, while a different one becomes pendingMessage and the player is stopped.
        // For example, with A playing and B tapped, play(B) returns false; onStop then marks A as
        // STOP, clears it and calls play(B).
        if (playingMessage != null) {
            if (message == playingMessage) {
                LogDelegator.i(
                    im.audio.TAG,
                    "message is playingMessage. msgId=${message.uuid}, duration - ${audioPlayManager.getDuration()}"
                )
                pauseOrResume()
            } else {
                pendingMessage = message
                stop("other message is playing")
            }
            return false
        }

        // The message is recorded as played before its file is checked, so it stays in the set
        // while its audio downloads; onStop and onError remove it and onRelease clears the set.
        if (!playedMessages.contains(message)) {
            playedMessages.add(message)
        }

        // With no local file, the download is started and false is returned without touching
        // playingMessage.
        val audioFile = DownloadManager.findLocalFile(message)
        if (audioFile == null) {
            LogDelegator.i(
                im.audio.TAG,
                "play with audioFile null msgId=${message.uuid}, duration - ${audioPlayManager.getDuration()}"
            )
            downloadAudio(message)
            return false
        }

        realPlay(message, audioFile)
        return true
    }

    override fun onStart() {
        if (PatchProxy.proxy(
                emptyArray(),
                this,
                null,
                false,
                8405
            ).isSupported
        ) {
            return
        }
        LogDelegator.i(
            im.audio.TAG,
            "im audio play onStart msgId - ${playingMessage?.uuid}, duration - ${audioPlayManager.getDuration()}"
        )
        // START, PAUSE and RESUME only update the cached state; they leave playingMessage,
        // pendingMessage and playedMessages as they are.
        updatePlayState(playingMessage, IMAudioPlayState.START.value)
    }

    override fun onPause() {
        if (PatchProxy.proxy(
                emptyArray(),
                this,
                null,
                false,
                8416
            ).isSupported
        ) {
            return
        }
        LogDelegator.i(
            im.audio.TAG,
            "im audio play onPause msgId - ${playingMessage?.uuid}, duration - ${audioPlayManager.getDuration()}"
        )
        updatePlayState(playingMessage, IMAudioPlayState.PAUSE.value)
    }

    override fun onResume() {
        if (PatchProxy.proxy(
                emptyArray(),
                this,
                null,
                false,
                8414
            ).isSupported
        ) {
            return
        }
        LogDelegator.i(
            im.audio.TAG,
            "im audio play onResume msgId - ${playingMessage?.uuid}, duration - ${audioPlayManager.getDuration()}"
        )
        updatePlayState(playingMessage, IMAudioPlayState.RESUME.value)
    }

    override fun onStop() {
        if (PatchProxy.proxy(
                emptyArray(),
                this,
                null,
                false,
                8399
            ).isSupported
        ) {
            return
        }
        LogDelegator.i(
            im.audio.TAG,
            "im audio play onStop msgId - ${playingMessage?.uuid}, duration - ${audioPlayManager.getDuration()}"
        )
        // The state is written before playingMessage is cleared, since updatePlayState needs the
        // message that just stopped.
        updatePlayState(playingMessage, IMAudioPlayState.STOP.value)
        playedMessages.remove(playingMessage)
        playingMessage = null

        // The pending message is read into a local first. play then runs with playingMessage
        // already null, so it goes straight to the file check, and pendingMessage is cleared only
        // after that.
        val tempPendingMessage = pendingMessage
        if (null != tempPendingMessage) {
            play(tempPendingMessage)
            pendingMessage = null
        }
    }

    override fun onRelease() {
        if (PatchProxy.proxy(
                emptyArray(),
                this,
                null,
                false,
                8400
            ).isSupported
        ) {
            return
        }
        LogDelegator.i(im.audio.TAG, "im audio play onRelease")
        // Release drops the active, queued and played messages without writing any state to them.
        playingMessage = null
        pendingMessage = null
        playedMessages.clear()
    }

    override fun onError() {
        if (PatchProxy.proxy(
                emptyArray(),
                this,
                null,
                false,
                8417
            ).isSupported
        ) {
            return
        }
        LogDelegator.i(
            im.audio.TAG,
            "im audio play onCompletion msgId - ${playingMessage?.uuid}, duration - ${audioPlayManager.getDuration()}"
        )
        // An error is recorded on the message as COMPLETE rather than STOP, and the player is
        // released after the message is cleared.
        updatePlayState(playingMessage, IMAudioPlayState.COMPLETE.value)
        playedMessages.remove(playingMessage)
        playingMessage = null
        releasePlayer()
    }

    private fun releasePlayer() {
        if (PatchProxy.proxy(
                emptyArray(),
                this,
                null,
                false,
                8415
            ).isSupported
        ) {
            return
        }
        audioPlayManager.release()
    }

    private fun updatePlayState(message: Message?, state: Int) {
        if (PatchProxy.proxy(
                arrayOf(message, state),
                this,
                null,
                false,
                8412
            ).isSupported
        ) {
            return
        }
        LogDelegator.i(
            im.audio.TAG,
            "im audio play updatePlayState msgId - ${message?.uuid}, state - $state, duration - ${audioPlayManager.getDuration()}"
        )
        // The state is stored in the message's local cache under AUDIO_PLAY_STATE, then the
        // message is passed to MessageModel.updateMessage. A null message is skipped.
        message?.run {
            putLocalCache(AUDIO_PLAY_STATE, state)
            MessageModel.updateMessage(this, null)
        }
    }

    /**
     * 播放
     */
    private fun realPlay(message: Message, audioFile: File) {
        if (PatchProxy.proxy(
                arrayOf(message, audioFile),
                this,
                null,
                false,
                8407
            ).isSupported
        ) {
            return
        }

        LogDelegator.i(
            im.audio.TAG,
            "realPlay msgId = ${message.uuid}, duration - ${audioPlayManager.getDuration()}"
        )
        // playingMessage is set before prepare so that any callback the player makes from here on
        // finds the message to update.
        this.playingMessage = message
        audioPlayManager.prepare(audioFile, message.uuid, "")
    }

    /**
     * 启动下载消息中的音频
     */
    private fun downloadAudio(message: Message) {
        if (PatchProxy.proxy(
                arrayOf(message),
                this,
                null,
                false,
                8410
            ).isSupported
        ) {
            return
        }
        DownloadManager.startDownload(message)
    }

    /** Where the player is in the playing message, in milliseconds. */
    fun getCurPosition(): Int = audioPlayManager.getCurrentPosition()

    /** The length of the playing message, in milliseconds. */
    fun getDuration(): Int = audioPlayManager.getDuration()

    fun pauseOrResume() {
        if (PatchProxy.proxy(
                emptyArray(),
                this,
                null,
                false,
                8409
            ).isSupported
        ) {
            return
        }
        // Calls only the player's pause(); whether a second call resumes playback depends on the
        // player.
        audioPlayManager.pause()
    }


    fun stop(reason: String) {
        if (PatchProxy.proxy(
                arrayOf(reason),
                this,
                null,
                false,
                8411
            ).isSupported
        ) {
            return
        }
        LogDelegator.i(
            im.audio.TAG,
            "reason - $reason"
        )
        // play relies on the onStop callback that follows to start a queued pendingMessage.
        audioPlayManager.stop()
    }
}
