/*
 * Implements a hold-to-record voice panel. A press starts recording and animates an input bar in,
 * and dragging upward slides the bar toward a delete button, switching to a cancel state once they
 * overlap. Lifting the finger reports onFinish or onCancel to an AudioRecordDelegate. onTouchEvent
 * tracks the gesture through startDrag and isCanceled, and toggleInputBarVisibility runs animators
 * that are built once and reused. Their end listener, InputBarAnimatorListener, fades the delete
 * button in after a show, and the setters let callers size views and push volume and duration into
 * the bar.
 */
package com.zalvolia.android.ecp.im.impl.input.audio

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.im.ui.binding.AudioInputPanelBinding
import app.support.utils.AppUtils
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.ui.getScale
import kotlin.math.max

class AudioInputPanel @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

  private val showInPopupWindow: Boolean = true
  /**
   * True from an accepted press until its release or finishRecord; guards every later touch step,
   * so moves and ups without a started press fall through to the superclass.
   */
  private var startDrag: Boolean = false
  /**
   * Set while the bar overlaps the delete button during a drag; on release it decides whether the
   * delegate hears onCancel or onFinish.
   */
  private var isCanceled: Boolean
  private var audioRecordDelegate: AudioRecordDelegate? = null
  private lateinit var binding: AudioInputPanelBinding
  private var inputBarAnimatorSet: AnimatorSet? = null
  /**
   * Internal so InputBarAnimatorListener can start it once the bar's show animation ends.
   */
  internal var deleteBtnAnimator: ObjectAnimator? = null

  init {
    isCanceled = false
    initView()
  }

  private fun initView() {
    binding =
      AudioInputPanelBinding.bind(inflate(getContext(), R.layout.view_audio_input_panel, this))
  }

  /**
   * Returns bar and delete button to their resting positions and normal colors before each show,
   * and makes the button visible again after a canceled release hid it.
   */
  private fun resetViews() {
    binding.audioInputBar.translationY = 0f
    binding.audioDeleteButton.translationY = 0f
    binding.audioDeleteButton.setRectWidth(0)
    binding.audioDeleteButton.visibility = View.VISIBLE
    binding.audioInputBar.resetState()
    setCancelState(false)
  }

  /**
   * The danger color marks cancel and the neutral color marks normal, applied to the bar, the
   * circle and the delete button in one call.
   */
  private fun setCancelState(isCanceled: Boolean) {
    binding.audioInputBar.setCancelState(isCanceled)
    binding.audioCircleView.setColor(isCanceled)
    if (isCanceled) {
      binding.audioDeleteButton.setColor(ContextCompat.getColor(context, R.color.ecp_common_danger_6))
    } else {
      binding.audioDeleteButton.setColor(ContextCompat.getColor(context, R.color.N90))
    }
  }

  private fun toggleInputBarVisibility(
    shown: Boolean,
  ) {
    // Animators are created on first use and reused; showing plays them forward, hiding plays them
    // in reverse.
    if (inputBarAnimatorSet == null) {
      inputBarAnimatorSet = AnimatorSet()
      val alphaAnimator: ObjectAnimator =
        ObjectAnimator.ofFloat(binding.audioInputBar, "alpha", 0f, 1f)
      val scaleXAnimator: ObjectAnimator =
        ObjectAnimator.ofFloat(binding.audioInputBar, "scaleX", 0f, 1f)
      val scaleYAnimator: ObjectAnimator =
        ObjectAnimator.ofFloat(binding.audioInputBar, "scaleY", 0f, 1f)
      val translationYAnimator: ObjectAnimator = ObjectAnimator.ofFloat(
        binding.audioInputBar,
        "translationY",
        AppUtils.multiplyAddFloat(AppUtils.getDisplayMetrics(AppConfigDelegate).density, 63, getScale(), 0.5f),
        0f
      )
      inputBarAnimatorSet!!.duration = 300L
      inputBarAnimatorSet!!.playTogether(
        alphaAnimator, scaleXAnimator, scaleYAnimator, translationYAnimator
      )
      inputBarAnimatorSet!!.interpolator = AccelerateInterpolator()
    }
    if (deleteBtnAnimator == null) {
      deleteBtnAnimator =
        ObjectAnimator.ofFloat(binding.audioDeleteButton, "alpha", 0f, 1f)
      deleteBtnAnimator!!.interpolator = LinearInterpolator()
      deleteBtnAnimator!!.duration = 300L
    }
    // Replaces the listener on every call so only the current shown flag decides whether the
    // delete button fades in when the set ends.
    inputBarAnimatorSet!!.removeAllListeners()
    inputBarAnimatorSet!!.addListener(
      InputBarAnimatorListener(
        shown,
        this
      )
    )
    if (shown) {
      resetViews()
      binding.audioInputBar.toggleAudioWaveAnim(true)
      inputBarAnimatorSet!!.start()
    } else {
      // Below Android O the bar set is not reversed here; only the delete button fades out and the
      // wave animation stops.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        inputBarAnimatorSet!!.reverse()
      }
      deleteBtnAnimator!!.reverse()
      binding.audioInputBar.toggleAudioWaveAnim(false)
    }
  }

  /**
   * Lets the owner end recording from outside; does nothing unless a drag is active and calls no
   * delegate method.
   */
  fun finishRecord() {
    if (startDrag) {
      startDrag = false
      toggleInputBarVisibility(false)
    }
  }

  override fun onTouchEvent(event: MotionEvent): Boolean {
    val rawX: Float = event.rawX
    val rawY: Float = event.rawY
    val location = IntArray(2)
    binding.audioCircleView.getLocationOnScreen(location)
    val circleRect = RectF(
      location[0].toFloat(),
      location[1].toFloat(),
      (location[0] + binding.audioCircleView.measuredWidth).toFloat(),
      (location[1] + binding.audioCircleView.measuredHeight).toFloat()
    )
    LogDelegator.d("AudioInputPanel", "onTouchEvent:$rawX/$rawY/$circleRect/${location[0]}/${location[1]}")
    // Masks to the action code: 0 is down, 1 up, 3 cancel and 2 move.
    when (event.action and 255) {
      0 -> {
        if (!isEnabled) {
          LogDelegator.i(
            "AudioInputPanel",
            "the view is not enable!"
          )
          return false
        }
        // Because showInPopupWindow is true, the circle hit test never applies, so any enabled
        // down outside an ongoing drag starts recording.
        if (startDrag || !showInPopupWindow && !circleRect.contains(rawX, rawY)) {
          return super.onTouchEvent(event)
        }
        startDrag = true
        isCanceled = false
        toggleInputBarVisibility(true)
        audioRecordDelegate?.onStart()
        return true
      }
      // Release or cancel ends the drag; a canceled recording hides the delete button before the
      // hide animation runs.
      1, 3 -> if (startDrag) {
        startDrag = false
        if (isCanceled) {
          audioRecordDelegate?.onCancel()
          binding.audioDeleteButton.visibility = View.INVISIBLE
        } else {
          audioRecordDelegate?.onFinish()
        }
        toggleInputBarVisibility(false)
        return true
      }
      2 -> if (startDrag) {
        // Dragging the input bar up onto the delete button switches to the cancel state.
        if (rawY <= circleRect.top) {
          // Upward travel is clamped to half the bar's top offset: with circle top 1000, rawY 700
          // and bar top 400, max(-300, -200) is -200, so the bar rises 200 and the button drops
          // 200.
          val max =
            max(
              rawY - circleRect.top,
              (-binding.audioInputBar.top / 2).toFloat()
            )
          binding.audioInputBar.translationY = max
          binding.audioDeleteButton.translationY = -max
          val y = binding.audioInputBar.y
          val deleteButtonY =
            binding.audioDeleteButton.y
          val measuredHeight =
            binding
              .audioDeleteButton
              .measuredHeight
              .toFloat()
          val distance = y - deleteButtonY
          // Counts as overlap when the bar is within one button height of the button; with height
          // 100 and distance 40, ratio is 0.6, giving rect width 240 and alpha 0.4.
          if (distance <= measuredHeight) {
            isCanceled = true
            setCancelState(true)
            val ratio = (measuredHeight - distance) / measuredHeight
            // A distance equal to the height gives ratio 0, which leaves width and alpha as they
            // were.
            if (ratio > 0f) {
              binding.audioDeleteButton.setRectWidth(
                (4 * ratio * measuredHeight).toInt()
              )
              binding.audioDeleteButton.alpha = 1 - ratio
            }
          } else if (isCanceled) {
            isCanceled = false
            setCancelState(false)
            binding.audioDeleteButton.setRectWidth(measuredHeight.toInt())
            binding.audioDeleteButton.alpha = 1f
          }
        }
        // Moves during a drag are consumed even below the circle's top, where nothing changes.
        return true
      }
    }
    return super.onTouchEvent(event)
  }

  fun setAudioVolume(volume: Double) {
    binding.audioInputBar.setAudioAmplitude(volume)
  }

  /**
   * Edits the layout params in place, keeping the left, top and right margins and replacing only
   * the bottom margin.
   */
  fun setBackgroundSize(backgroundHeight: Int, backgroundMarginbottom: Int) {
    val layoutParams =
      binding.audioBgView.layoutParams as ConstraintLayout.LayoutParams
    layoutParams.height = backgroundHeight
    layoutParams.setMargins(
      layoutParams.leftMargin,
      layoutParams.topMargin,
      layoutParams.rightMargin,
      backgroundMarginbottom
    )
  }

  fun setCircleSize(size: Int, marginBottom: Int) {
    val layoutParams =
      binding.audioCircleView.layoutParams as ConstraintLayout.LayoutParams
    layoutParams.width = size
    layoutParams.height = size
    layoutParams.setMargins(
      layoutParams.leftMargin,
      layoutParams.topMargin,
      layoutParams.rightMargin,
      marginBottom
    )
    // Radius is half the size by integer division, so a size of 75 gives 37.
    binding.audioCircleView.setRadius(size / 2)
  }

  fun setDelegate(audioRecordDelegate: AudioRecordDelegate?) {
    this.audioRecordDelegate = audioRecordDelegate
  }

  fun setInputBarMargin(bottomMargin: Int) {
    val layoutParams =
      binding.audioInputBar.layoutParams as ConstraintLayout.LayoutParams
    layoutParams.setMargins(
      layoutParams.leftMargin,
      layoutParams.topMargin,
      layoutParams.rightMargin,
      bottomMargin
    )
  }

  fun setInputDuration(duration: Int) {
    // Appends a ″ mark to the number, so 12 is shown as 12″.
    binding.audioInputBar.setDuration("$duration″")
  }

  interface AudioRecordDelegate {
    fun onCancel()
    fun onFinish()
    fun onStart()
  }

  companion object {
    private const val TAG = "AudioInputPanel"
  }
}
