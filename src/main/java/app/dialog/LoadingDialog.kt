/*
 * A loading dialog with a tip text and an image that spins while attached to a window. The view
 * lookups happen in init, so setTip and setTipText work right after construction. A new rotation
 * animator is created on every attach and cancelled on detach, so it runs only while the dialog is
 * on screen.
 */
package app.dialog

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import com.zalvolia.android.ecp.R

class LoadingDialog(context: Context) : Dialog(context, R.style.LoadingDialogStyle) {
  private lateinit var tipView: TextView
  private lateinit var loadingImage: ImageView

  fun setTip(@StringRes tipId: Int) {
    tipView.setText(tipId);
  }

  fun setTipText(text: CharSequence) {
    tipView.text = text
  }

  init {
    setContentView(R.layout.dialog_loading)
    tipView = findViewById(R.id.loading_tip)
    loadingImage = findViewById(R.id.loading_image)
    var rotationAnimator: ObjectAnimator? = null

    loadingImage.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
      override fun onViewAttachedToWindow(v: View) {
        // Rotates 0 to 360 degrees every 800 ms, linear and restarting, giving a constant endless
        // spin.
        rotationAnimator = ObjectAnimator.ofFloat(loadingImage, View.ROTATION, 0.0f, 360f).apply {
          repeatCount = ObjectAnimator.INFINITE
          repeatMode = ObjectAnimator.RESTART
          duration = 800
          interpolator = LinearInterpolator()
          start()
        }
      }

      override fun onViewDetachedFromWindow(v: View) {
        rotationAnimator?.cancel()
      }
    });
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Transparent status bar with the content laid out beneath it.
    window?.let {
      it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
      // Clearing the translucent flag lets the transparent statusBarColor take effect, with
      // content laid out beneath the bar.
      it.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
      it.statusBarColor = Color.TRANSPARENT
      val decorView = it.decorView
      decorView.systemUiVisibility = decorView.systemUiVisibility or
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }
    // Outside taps do not close it; the back key can still cancel unless setCancelable(false) is
    // called.
    this.setCanceledOnTouchOutside(false);
  }
}
