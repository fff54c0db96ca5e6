/*
 * Once its activity is created, this fragment shows a dialog asking for the floating overlay
 * permission, then waits for the user to come back. It registers a PermissionResultObserver on its
 * own lifecycle in one of two cases: onActivityResult arrives with request code 199, or the
 * fragment resumes after a pause. The observing flag limits this to a single registration.
 */
package app.main.frame.actions.bubble

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.dialog.ActionDialog
import app.ui.dialog.DialogConfig
import app.ui.dialog.ShowDialogAction
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.R
import home.tabs.TabSelectListener

class PermissionFragment : Fragment() {
  private var paused = false
  private var observing = false

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    if (PatchProxy.proxy(arrayOf(savedInstanceState), this, null, false, 12174).isSupported) {
      return
    }
    super.onActivityCreated(savedInstanceState)
    val activity = this.activity
    showDialog(activity)
    LogDelegator.i("PermissionFragment", "PermissionFragment：requestPermission")
  }

  private fun showDialog(activity: Activity?) {
    val dialogConfig = DialogConfig()
    dialogConfig.apply {
      // The four texts are title, prompt, cancel label and start label. They are carried in
      // DialogConfig's appName, appVersion, channel (the dismissing left button) and deviceId
      // (the right button, which opens the permission page).
      appName = com.zalvolia.android.ecp.ui.extension.getString(R.string.ecp_common_ui_request_float_permission_title)
      appVersion = com.zalvolia.android.ecp.ui.extension.getString(R.string.ecp_common_ui_float_overlay_permission_prompt)
      channel = com.zalvolia.android.ecp.ui.extension.getString(R.string.ui_cancel)
      deviceId = com.zalvolia.android.ecp.ui.extension.getString(R.string.ecp_common_ui_start)
      listener = NoOpListener.INSTANCE
    }
    showDialog(activity, dialogConfig)
  }

  private fun showDialog(activity: Activity?, dialogConfig: DialogConfig) {
    if (PatchProxy.proxy(arrayOf(activity, dialogConfig), null, null, true, 15024).isSupported) {
      return
    }
    // With no activity, or one that is finishing, nothing is shown, since the dialog needs a live
    // window to attach to.
    if (activity == null || activity.isFinishing) {
      return
    }
    com.bytedance.edu.log.api.LogDelegator.i("VideoChat_FloatBubblePermission", "requestFloatPermission")
    val builder = ShowDialogAction(dialogConfig, activity)
    // A patch on the ActionDialog companion may supply the whole dialog. Otherwise
    // ShowDialogAction fills an ActionDialog.Builder, which then creates it.
    val result = PatchProxy.proxy(arrayOf(activity, builder), ActionDialog.Companion, null, false, 14779)
    val dialog: Dialog = if (result.isSupported) {
      result.result as ActionDialog
    } else {
      val dialogBuilder = ActionDialog.Builder(activity)
      builder.invoke(dialogBuilder)
      dialogBuilder.create()
    }
    // Touches outside the dialog do not dismiss it, so the user has to choose one of its buttons.
    dialog.setCanceledOnTouchOutside(false)
    // isFinishing is checked again right before show, and any exception from showing is caught and
    // printed instead of propagating.
    try {
      if (!activity.isFinishing) {
        dialog.show()
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    if (PatchProxy.proxy(arrayOf(requestCode, resultCode, data), this, null, false, 12172).isSupported) {
      return
    }
    // Only request code 199 counts here, and registration is skipped when onResume has already
    // done it.
    if (requestCode == 199 && !observing) {
      observeLifecycle()
    }
  }

  override fun onResume() {
    if (PatchProxy.proxy(arrayOf<Any>(), this, null, false, 12171).isSupported) {
      return
    }
    super.onResume()
    // paused only becomes true in onPause, so the first resume after creation registers nothing;
    // any later resume after a pause does.
    if (paused && !observing) {
      observeLifecycle()
    }
  }

  override fun onPause() {
    if (PatchProxy.proxy(arrayOf<Any>(), this, null, false, 12175).isSupported) {
      return
    }
    super.onPause()
    paused = true
  }

  private fun observeLifecycle() {
    if (PatchProxy.proxy(arrayOf<Any>(), this, null, false, 12176).isSupported) {
      return
    }
    // addObserver brings the new observer up to the current lifecycle state straight away, so it
    // can receive events during this call.
    lifecycle.addObserver(PermissionResultObserver(this))
    observing = true
  }

  companion object {
    /**
     * JvmField exposes this as a plain static field for Java callers, with no getter or setter; it
     * is null until assigned.
     */
    @JvmField
    var store: TabSelectListener? = null
  }
}
