/*
 * Shows playback for one audio message: a play button, a loading spinner, a seek bar the user
 * cannot drag, and a duration text. Callers push states through updateDownloadState and
 * updatePlayState. START and RESUME start a main-thread poll that copies AudioPlayHelper's
 * position into the seek bar, and the seek bar listener turns that fraction into elapsed-time
 * text. PAUSE, STOP and COMPLETE cancel the poll, and COMPLETE also schedules a reset. setDuration
 * should come before playback, because both the text and the poll scale by duration.
 */
package com.zalvolia.android.ecp.im.impl.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import im.audio.AudioPlayHelper
import app.im.ui.binding.ViewAudioPlayControlBarBinding
import app.im.util.TimeFormatter
import app.animation.setDebouncedClick
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.im.core.model.Message
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.im.impl.chat.audio.IMAudioPlayState
import com.zalvolia.android.ecp.im.impl.download.DownloadState
import com.zalvolia.android.ecp.multimedia.api.audio.AudioPlayState
import com.zalvolia.android.ecp.ui.extension.getColor
import com.zalvolia.android.ecp.ui.extension.getDrawable

class AudioPlayControlBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: ViewAudioPlayControlBarBinding

    /**
     * Total length used for the text. The poll compares it with lastDisplayMs in whole thousands,
     * so it is handled as milliseconds.
     */
    private var duration = 0

    /**
     * Elapsed value last written to the text. Zero means nothing has been shown since the last
     * start or reset; the poll uses it to advance the seek bar once per whole second.
     */
    private var lastDisplayMs = 0

    /**
     * Seek bar position as a fraction of its max, written by the change listener.
     */
    private var progress = 1f

    private var maxProgress = 1f

    private var mainHandler = Handler(Looper.getMainLooper())

    // Polls the playback position and reschedules itself on the next 300 ms boundary.
    private val runnable = Runnable {
        val currentPosition = AudioPlayHelper.getCurPosition()
        // Scales the player position by duration. For example, max 10000, position 2500 and
        // duration 8000 give 2000.
        val curSec = (currentPosition.toFloat() / binding.seekBarPlay.max * duration).toInt()
        // The seek bar moves only after the first second, and only when the whole-second count
        // passes lastDisplayMs's. With lastDisplayMs 1500, a value of 1999 is skipped (1 - 1 = 0)
        // and 2000 updates (2 - 1 = 1).
        if (curSec >= 1000 && (lastDisplayMs == 0 || (curSec / 1000 - lastDisplayMs / 1000) > 0)) {
            binding.seekBarPlay.progress = currentPosition
        }
        val upTime = SystemClock.uptimeMillis()
        // Aligns the next run to a multiple of 300 on the uptime clock: upTime 1000 gives 1000 %
        // 300 = 100, delay 200, next run at 1200. An exact multiple waits the full 300.
        val delay = 300 - upTime % 300
        delay((upTime + delay))
    }

    /**
     * Returns the bar to its idle look after completion, showing the full duration again.
     */
    private val initRunnable = Runnable {
        binding.seekBarPlay.progress = 0
        binding.cbBtnPlay.isActivated = false
        binding.tvDuration.text = TimeFormatter.formatDuration(duration)
    }

    /**
     * postAtTime expects an uptimeMillis timestamp, which is the clock the poll computes with.
     */
    private fun delay(delayTime: Long) {
        mainHandler.postAtTime(runnable, delayTime)
    }

    private fun displayLoadingView() {
        binding.cbBtnPlay.visibility = View.GONE
        binding.cbBtnPlay.isActivated = false
        binding.progressLoading.visibility = View.VISIBLE
    }

    private fun displayPlayView() {
        binding.progressLoading.visibility = View.GONE
        binding.cbBtnPlay.visibility = View.VISIBLE
        binding.cbBtnPlay.isActivated = false
    }

    private fun init() {
        binding = ViewAudioPlayControlBarBinding.bind(
            inflate(
                context,
                R.layout.view_audio_play_control_bar,
                this
            )
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initListener() {
        // The listener also fires for progress set in code, so the poll's seek bar writes are what
        // update the text.
        binding.seekBarPlay.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                LogDelegator.d(TAG, "AudioPlay onProgressChanged progress - $progress, max - ${binding.seekBarPlay.max}")
                this@AudioPlayControlBar.progress = progress.toFloat() / binding.seekBarPlay.max

                setPlayingDurationText(this@AudioPlayControlBar.progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                LogDelegator.d(TAG, "onStartTrackingTouch")
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                LogDelegator.d(TAG, "onStopTrackingTouch")
            }
        })
        // Consume all touches so the seek bar cannot be dragged by the user.
        binding.seekBarPlay.setOnTouchListener { v, event ->
            true
        }
    }

    private fun setPlayingDurationText(progress: Float) {
        // Zero progress leaves the text alone, so resetting the seek bar to 0 does not overwrite
        // the full duration shown by a reset.
        if (progress > 0) {
            lastDisplayMs = (duration * progress).toInt()
            val time = TimeFormatter.formatDuration(lastDisplayMs)
            binding.tvDuration.text = time
        }
    }

    fun getCurPlayState(): AudioPlayState {
        // A null state from the helper is reported as idle.
        return AudioPlayHelper.getPlayState() ?: AudioPlayState.STATE_IDLE
    }

    /**
     * Picks sender or receiver styling for the button, the seek bar track and the text color.
     */
    fun initView(isSelf: Boolean = true) {
        val oldBounds = binding.seekBarPlay.progressDrawable.bounds
        if (isSelf) {
            binding.cbBtnPlay.setButtonDrawable(R.drawable.selector_im_msg_audio_sender)
            binding.seekBarPlay.progressDrawable =
                R.drawable.seek_bar_progress_sender.getDrawable()
            binding.tvDuration.setTextColor(getColor(R.color.ecp_common_notice_7))
        } else {
            binding.cbBtnPlay.setButtonDrawable(R.drawable.selector_im_msg_audio_receiver)
            binding.seekBarPlay.progressDrawable =
                R.drawable.seek_bar_progress_receiver.getDrawable()
            binding.tvDuration.setTextColor(getColor(R.color.ecp_common_N07))
        }
        // A newly set drawable starts with empty bounds, so copying the old bounds lets it draw at
        // the right size without waiting for a new layout pass.
        binding.seekBarPlay.progressDrawable.bounds = oldBounds
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the poll so it does not keep rescheduling itself once the view is off screen.
        mainHandler.removeCallbacks(runnable)
    }

    fun resumePlay(msgId: String) {
        LogDelegator.i(TAG, "audio play resumePlay msgId - $msgId, duration - $duration")
        AudioPlayHelper.pauseOrResume()
    }

    fun setDuration(duration: Int) {
        this.duration = duration
    }

    fun setPlayBtnClickListener(listener: View.OnClickListener) {
        // The click target is the frame around the button, and it is debounced.
        binding.flBtnPlay.setDebouncedClick {
            listener.onClick(it)
        }
    }

    fun startPlay(message: Message?) {
        LogDelegator.i(TAG, "audio play startPlay - ${message?.uuid}, duration - $duration")
        AudioPlayHelper.play(message)
    }

    fun updateDownloadState(downLoadState: Int, msgId: String) {
        LogDelegator.i(
            TAG,
            "updateDownloadState downLoadState - $downLoadState, msgId - $msgId, duration - $duration"
        )
        // Only DOWNLOADING shows the spinner; the other known states show the button, and unknown
        // values leave the view unchanged.
        if (downLoadState == DownloadState.UNDOWNLOAD.value) {
            displayPlayView()
        } else if (downLoadState == DownloadState.DOWNLOADING.value) {
            displayLoadingView()
        } else if (downLoadState == DownloadState.DOWNLOADED.value) {
            displayPlayView()
        } else if (downLoadState == DownloadState.DOWNLOADPAUSE.value) {
            displayPlayView()
        }
    }

    fun updatePlayState(playState: Int, msgId: String) {
        LogDelegator.i(TAG, "updatePlayState playState - $playState, msgId - $msgId, duration - $duration")
        if (playState == IMAudioPlayState.START.value) {
            // Matching the seek bar max to the player's duration lets player positions go straight
            // into progress.
            binding.seekBarPlay.max = AudioPlayHelper.getDuration()
            binding.cbBtnPlay.isActivated = true
            binding.tvDuration.text = TimeFormatter.formatDuration(0)
            lastDisplayMs = 0
            LogDelegator.d(TAG, "AudioPlay maxDuration - ${binding.seekBarPlay.max}")
            mainHandler.post(runnable)
        } else if (playState == IMAudioPlayState.PAUSE.value) {
            mainHandler.removeCallbacks(runnable)
            binding.cbBtnPlay.isActivated = false

        } else if (playState == IMAudioPlayState.RESUME.value) {
            mainHandler.post(runnable)
            binding.cbBtnPlay.isActivated = true
        } else if (playState == IMAudioPlayState.STOP.value) {
            mainHandler.removeCallbacks(runnable)
            binding.seekBarPlay.progress = 0
            binding.cbBtnPlay.isActivated = false
            lastDisplayMs = 0
            binding.tvDuration.text = TimeFormatter.formatDuration(duration)
        } else if (playState == IMAudioPlayState.COMPLETE.value) {
            mainHandler.removeCallbacks(runnable)
            // Fills the bar to max, then initRunnable resets it 500 ms later.
            binding.seekBarPlay.progress = binding.seekBarPlay.max
            lastDisplayMs = 0
            mainHandler.postDelayed(initRunnable, 500)
        } else if (playState == IMAudioPlayState.IDLE.value) {
            binding.tvDuration.text = TimeFormatter.formatDuration(duration)
            binding.seekBarPlay.progress = 0
            binding.cbBtnPlay.isActivated = false
            lastDisplayMs = 0
        }
    }

    /**
     * Builds the binding first, because the listeners and every other member read it.
     */
    init {
        init()
        initListener()
    }

    companion object {
        private const val TAG = "AudioPlayControlBar"
    }
}
