/*
 * Builds and shows the apps manage sheet in two calls. configure creates a new sheet for the card
 * and records the fragment manager and tag, then show displays that sheet; show does nothing if
 * configure was never called.
 */
package app.home.apps.manage

import androidx.fragment.app.FragmentManager
import com.zalvolia.android.ecp.home.dialog.AppsManageSheetDialog
import com.zalvolia.android.ecp.model.ApplicationCard

class ManageDialogLauncher {
  /**
   * Kept as a plain Java field so callers can reach the sheet built by the latest configure call.
   */
  @JvmField
  var dialog: AppsManageSheetDialog? = null
  private var fragmentManager: FragmentManager? = null
  private var tag = ""

  fun configure(
    fragmentManager: FragmentManager,
    tag: String,
    card: ApplicationCard
  ): ManageDialogLauncher {
    dialog = AppsManageSheetDialog(card)
    this.fragmentManager = fragmentManager
    this.tag = tag
    return this
  }

  fun show() {
    val fm = fragmentManager
    if (fm != null) {
      dialog?.show(fm, tag)
    }
  }
}
