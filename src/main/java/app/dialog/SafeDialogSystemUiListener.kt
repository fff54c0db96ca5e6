/*
 * Logs each system UI visibility change under the SafeDialogFragment tag and does nothing else.
 */
package app.dialog

import android.view.View
import com.bytedance.edu.log.api.LogDelegator

object SafeDialogSystemUiListener : View.OnSystemUiVisibilityChangeListener {
  override fun onSystemUiVisibilityChange(visibility: Int) {
    LogDelegator.i("SafeDialogFragment", "setOnSystemUiVisibilityChangeListener: $visibility")
  }
}
