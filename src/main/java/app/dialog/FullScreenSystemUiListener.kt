/*
 * Logs each system UI visibility change and nothing else; BaseFullScreenDialogFragment registers
 * it on the activity's decor view.
 */
package app.dialog

import android.view.View
import com.bytedance.edu.log.api.LogDelegator

object FullScreenSystemUiListener : View.OnSystemUiVisibilityChangeListener {
  override fun onSystemUiVisibilityChange(visibility: Int) {
    LogDelegator.i(
      "FullScreenSafeDialogFragment",
      "setOnSystemUiVisibilityChangeListener: $visibility"
    )
  }
}
