/*
 * A title-less AppCompat dialog that fills the screen and draws under transparent system bars.
 * hideNavigation and layoutFullscreen are read only in onCreate, so they must be set before the
 * dialog is first shown.
 */
package app.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import com.bytedance.edu.log.api.LogDelegator

class FullScreenDialog(
  context: Context,
  themeResId: Int
) : AppCompatDialog(context, themeResId) {
  var hideNavigation: Boolean = true
  var layoutFullscreen: Boolean = true

  init {
    // Window features must be requested before content is added, so this runs in init.
    supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val window = window
    if (window != null) {
      val sdk = Build.VERSION.SDK_INT
      window.setStatusBarColor(Color.TRANSPARENT)
      window.navigationBarColor = Color.TRANSPARENT
      // Without this flag the transparent status and navigation bar colors are not applied.
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
      // Before API 23 the status bar is also made translucent.
      if (sdk < Build.VERSION_CODES.M) {
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
      }
      window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.MATCH_PARENT)
      window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

      // Stable layout in sticky immersive mode.
      var uiVisibility =
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
          View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

      if (hideNavigation) {
        // Lay out behind the navigation bar.
        uiVisibility = uiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
      }
      if (layoutFullscreen) {
        uiVisibility =
          uiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
      }
      // The LAYOUT_ flags only let content extend under the bars; with both options true the value
      // is STABLE | IMMERSIVE_STICKY | LAYOUT_HIDE_NAVIGATION | LAYOUT_FULLSCREEN.
      window.decorView.systemUiVisibility = uiVisibility
    }
    LogDelegator.i("FullScreenDialog", "onCreate: ${window?.decorView}")
  }
}
