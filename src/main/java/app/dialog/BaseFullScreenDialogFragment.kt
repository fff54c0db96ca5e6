/*
 * Base for dialog fragments whose dialog is a FullScreenDialog drawn edge to edge. Subclasses
 * supply content through createContentView. onCreateView first clears the window background and
 * calls configureDialog, which by default blocks back presses and outside taps. hideNavigation and
 * layoutFullscreen must be set before the dialog is created, because onCreateDialog copies them
 * once.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import com.zalvolia.android.ecp.R

abstract class BaseFullScreenDialogFragment : AppCompatDialogFragment() {
  var hideNavigation: Boolean = true
  var layoutFullscreen: Boolean = true

  /**
   * Removes any fragment already under the same tag before showing; any exception is printed and
   * reported as false instead of thrown.
   */
  fun showDialog(manager: FragmentManager, tag: String): Boolean {
    try {
      val fg = manager.findFragmentByTag(tag)
      if (fg != null) {
        manager.beginTransaction().also {
          it.remove(fg)
          it.commitAllowingStateLoss()
        }
      }
      super.show(manager, tag)
      return true
    } catch (e: Exception) {
      e.printStackTrace()
    }
    return false
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return FullScreenDialog(requireContext(), R.style.EcpCommonUiFullDialogTheme).also {
      it.hideNavigation = hideNavigation
      it.layoutFullscreen = layoutFullscreen
    }
  }

  abstract fun createContentView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View


  /**
   * Final, so every subclass gets the background and configureDialog step before its own view is
   * built.
   */
  final override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    configureDialog()
    return createContentView(inflater, container, savedInstanceState)
  }


  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
  }

  /**
   * Returning true for KEYCODE_BACK consumes its down and up events; other keys return false.
   */
  class DialogBackKeyListener : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
      return keyCode == KeyEvent.KEYCODE_BACK
    }
  }

  /**
   * Open so a subclass can allow cancelling instead.
   */
  open fun configureDialog() {
    dialog?.apply {
      setCancelable(false)
      setCanceledOnTouchOutside(false)
      setOnKeyListener(DialogBackKeyListener())
    }
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    savedInstanceState?.clear()
    super.onActivityCreated(savedInstanceState)
    val activity = activity!!
    activity.window.decorView.setOnSystemUiVisibilityChangeListener(
      FullScreenSystemUiListener
    )
  }

  companion object {
    const val DEFAULT_VALUE = 0
  }
}
