/*
 * Consumes the back key's down and up events so it never closes the dialog.
 */
package app.dialog

import android.content.DialogInterface
import android.view.KeyEvent

class FragmentBackKeyListener : DialogInterface.OnKeyListener {
  override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
    return keyCode == KeyEvent.KEYCODE_BACK
  }
}
