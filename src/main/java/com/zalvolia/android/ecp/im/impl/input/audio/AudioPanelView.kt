/*
 * Hosts a hold-to-record button whose touch listener arms a 200 ms long-press task on each press
 * and, once longPressTriggered is true, forwards events to a floating AudioInputPanel shown in a
 * PopupWindow. The panel's delegate calls start, cancel and stop on the shared AudioRecorder. The
 * RecordCallback updates the panel's duration and volume, and on stop or on error ordinal 1 hands
 * the recorded file path and duration to the InputPanelListener. The panel and popup are built
 * lazily on the first toggleRecordPanelVisibility call and reused afterwards.
 */
package com.zalvolia.android.ecp.im.impl.input.audio

import android.content.Context
import android.os.Vibrator
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.im.audio.touch.AudioPanelTouchTask
import app.im.audio.touch.InputPanelListener
import app.im.audio.touch.RecordPanelDelayHideTask
import app.im.audio.touch.RecordPanelHideTask
import app.im.ui.binding.AudioPanelBinding
import app.media.player.api.AudioRecorder
import app.media.player.api.RecordCallback
import app.statusbar.KeyboardUtils
import app.statusbar.StatusBarCompat
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.multimedia.api.MultiMediaDelegate
import com.zalvolia.android.ecp.multimedia.api.audio.RecordExceptionCode
import com.zalvolia.android.ecp.ui.toast.CenterToast
import com.zalvolia.android.ecp.ui.getScale
import kotlin.math.abs

class AudioPanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "AudioPanelView"
    }

    /**
     * Fetched from MultiMediaDelegate in initViews; while null, every recorder call below is
     * skipped through safe calls.
     */
    private var audioRecordManager: AudioRecorder? = null
    @JvmField
    var audioInputInputPanel: AudioInputPanel? = null
    /**
     * Created together with the panel, so after the first toggle call the non-null assertions
     * below hold.
     */
    private var popupWindow: PopupWindow? = null
    private var vibrator: Vibrator? = null
    private lateinit var binding: AudioPanelBinding

    private var onAudioSendListener: InputPanelListener? = null

    init {
        initViews()
    }

    inner class RecordTouchListener : View.OnTouchListener {

        /**
         * Slop in pixels is 10 dp scaled by getScale, plus 0.5 and left as a float; with density 3
         * and scale 1 it is 30.5.
         */
        val touchSlop = 10 * AppConfigDelegate.application.resources.displayMetrics.density * getScale() + 0.5f

        var downX = 0f
        var downY = 0f
        /**
         * Reset on every down; nothing in this listener sets it true, but the long-press task is
         * given this listener.
         */
        var longPressTriggered = false
        var longPressRunnable: Runnable? = null
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.x
                    downY = event.y
                    longPressTriggered = false
                    // A fresh task per gesture, holding this listener, the view and the down
                    // event; it runs after 200 ms unless removed first.
                    longPressRunnable = AudioPanelTouchTask(this, this@AudioPanelView, event)
                    postDelayed(longPressRunnable, 200L)
                    // Returning true claims the gesture so that MOVE, UP and CANCEL reach this
                    // listener; the down event itself is never forwarded to the panel.
                    return true
                }
                MotionEvent.ACTION_MOVE -> {
                    if (!longPressTriggered) {
                        // Checked only before the long press fires; movement beyond the slop on
                        // either axis cancels the pending task, and later movement cancels
                        // nothing.
                        if (abs(event.x - downX) > touchSlop || abs(event.y - downY) > touchSlop) {
                            removeCallbacks(longPressRunnable)
                        }
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Gives the parent back the right to intercept touches once the gesture ends.
                    parent.requestDisallowInterceptTouchEvent(false)
                    removeCallbacks(longPressRunnable)
                    if (longPressTriggered) {
                        // Only a gesture that reached the long press disables the panel and hides
                        // it 300 ms later, so a quick tap leaves the panel untouched.
                        setAudioPanelEnable(false)
                        postDelayed(
                            RecordPanelHideTask(this@AudioPanelView),
                            300L
                        )
                    }
                }
            }
            LogDelegator.d(TAG, "onTouch:$longPressTriggered/$audioInputInputPanel")
            // After the long press, the panel's result is returned for every event, including UP
            // and CANCEL, so it sees the release; otherwise false.
            if (longPressTriggered && audioInputInputPanel != null) {
                return audioInputInputPanel!!.onTouchEvent(event)
            } else {
                return false
            }
        }
    }

    private var listener: RecordCallback = object : RecordCallback {
        override fun onStart() {
            LogDelegator.i(TAG, "AudioRecordListener onStart")
        }

        override fun onVolume(recordTime: Int, volume: Double) {
            LogDelegator.d(TAG, "Audio record updateProgress - duration : $recordTime, volume : $volume")
            audioInputInputPanel?.let {
                // recordTime is in milliseconds and integer division truncates, so 2999 shows as 2
                // seconds.
                it.setInputDuration(recordTime / 1000)
                it.setAudioVolume(volume)
            }
        }

        override fun onError(code: RecordExceptionCode) {
            LogDelegator.i(TAG, "AudioRecordListener onError - $code")
            // Branches on declaration position in RecordExceptionCode, not on names; any other
            // ordinal only re-attaches the callback.
            when (code.ordinal) {
                0 -> {
                    // Ordinal 0 shows the too-short toast and sends nothing.
                    CenterToast.showTopResToast(R.string.im_input_audio_too_short_tip)
                }

                1 -> {
                    // Ordinal 1 finishes the panel, sends what was recorded, disables the panel
                    // and hides it after 300 ms.
                    audioInputInputPanel?.finishRecord()
                    sendAudio()
                    setAudioPanelEnable(false)
                    postDelayed(
                        RecordPanelDelayHideTask(this@AudioPanelView),
                        300L
                    )
                }

                2 -> {
                    audioRecordManager?.release()
                }
            }
            // Runs for every code, including ordinal 2, after the recorder is released.
            audioRecordManager?.addCallback(this)
        }

        override fun onStop() {
            LogDelegator.i(TAG, "AudioRecordListener onStop")
            // Each stop sends the current path and duration; with no recorder these are an empty
            // string and 0.
            sendAudio()
            audioRecordManager?.addCallback(this)
        }

        override fun onFinish() {
            LogDelegator.i(TAG, "AudioRecordListener onCancel")
        }
    }

    private fun initViews() {
        //绑定控件
        binding = AudioPanelBinding.bind(View.inflate(context, R.layout.view_audio_panel, this))
        //设置按钮长按事件监听
        binding.recordButton.apply {
            // Button radius is 49 dp scaled by getScale, rounded to whole pixels.
            setRadius((49 * AppConfigDelegate.application.resources.displayMetrics.density * getScale() + 0.5f).toInt())
            setOnTouchListener(RecordTouchListener())
        }
        //设置文字
        binding.recordHintText.apply {
            setTextColor(ContextCompat.getColor(context, R.color.im_text_color_3))
            setTextSize(14f)
            text = AppConfigDelegate.application.getString(R.string.im_voice_hold_to_record)
        }

        // Starts in the non-delete colour with the hold-to-record hint.
        setState(false)

        audioRecordManager = MultiMediaDelegate.getAudioRecordManager()
    }

    fun setAudioPanelEnable(enable: Boolean) {
        // Does nothing before the panel exists.
        audioInputInputPanel?.isEnabled = enable
    }

    private fun getKeyboardHeight(): Int {
        // Uses the listener's input-panel height; without a listener, the elvis takes the whole
        // sum of 103 dp scaled and the status bar height, e.g. density 2, scale 1 gives 206 plus
        // the status bar.
        val keyboardHeight = onAudioSendListener?.getInputPanelHeight() ?: (103 * AppConfigDelegate.application.resources.displayMetrics.density * getScale() + 0.5f).toInt() + StatusBarCompat.getStatusBarHeight(AppConfigDelegate.application)
        return keyboardHeight
    }

    private fun sendAudio() {
        onAudioSendListener?.let {
            it.onAudioSend(
                audioRecordManager?.getFilePath().orEmpty(),
                audioRecordManager?.getDuration() ?: 0L
            )
        }
    }

    /**
     * delete only picks the button colour; the hint text is reset to hold-to-record either way.
     */
    private fun setState(delete: Boolean) {
        binding.recordHintText.text =
            AppConfigDelegate.application.getString(R.string.im_voice_hold_to_record)
        binding.recordButton.setColor(delete)
    }

    fun toggleRecordPanelVisibility(shown: Boolean) {
        // The first call builds the panel and popup whether shown is true or false, so the dismiss
        // branch always has a popup.
        if (audioInputInputPanel == null) {
            audioInputInputPanel =
                AudioInputPanel(this@AudioPanelView.getContext()).apply {
                    // Input bar margin is 63 dp scaled and rounded.
                    setInputBarMargin((63 * AppConfigDelegate.application.resources.displayMetrics.density * getScale() + 0.5f).toInt())
                    setDelegate(object : AudioInputPanel.AudioRecordDelegate {
                        override fun onStart() {
                            // The duration display is reset to 0 before the recorder starts.
                            audioInputInputPanel?.setInputDuration(0)
                            audioRecordManager?.removeCallback(listener)
                            audioRecordManager?.start()
                        }

                        override fun onCancel() {
                            audioRecordManager?.cancel()
                        }

                        override fun onFinish() {
                            audioRecordManager?.stop()
                        }
                    })
                }
            popupWindow = PopupWindow(audioInputInputPanel, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                isOutsideTouchable = false
            }
        }

        // A show request while the popup is already showing does nothing, so there is no second
        // vibration.
        if (shown && !popupWindow!!.isShowing) {
            val location = IntArray(2)
            binding.recordButton.getLocationOnScreen(location)
            val contentPos = IntArray(2)
            getLocationOnScreen(contentPos)
            // Screen distance from the button's top to this view's bottom: view top 1000, height
            // 300 and button top 1100 give 200.
            val bottomMargin =
                this@AudioPanelView.measuredHeight + contentPos[1] - location[1]
            // Subtracting the button height leaves the gap below the button, e.g. 200 - 120 = 80.
            val circleY = bottomMargin - binding.recordButton.measuredHeight
            // Circle size is 98 dp scaled, placed at circleY.
            audioInputInputPanel?.setCircleSize(
                (98 * AppConfigDelegate.application.resources.displayMetrics.density * getScale() + 0.5f).toInt(),
                circleY
            )
            audioInputInputPanel?.setBackgroundSize(getKeyboardHeight(), 0)
            // The vibrator is looked up on the first show and kept for later shows.
            if (vibrator == null) {
                vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            }
            // Vibrates 100 ms on each show.
            vibrator!!.vibrate(100)
            // Anchored at bottom-start with no offset; the circle and background sizes set above
            // position the content.
            popupWindow!!.showAtLocation(binding.recordButton, Gravity.START or Gravity.BOTTOM, 0, 0)
        } else if (!shown) {
            // Dismisses whether or not the popup is showing.
            popupWindow!!.dismiss()
        }
    }

    /**
     * Also consulted by getKeyboardHeight for the panel background height, so setting it changes
     * the popup's layout.
     */
    fun setOnAudioSendListener(onAudioSendListener: InputPanelListener?) {
        this.onAudioSendListener = onAudioSendListener
    }
}
