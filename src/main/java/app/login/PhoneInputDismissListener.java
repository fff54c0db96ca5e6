/*
 * Shared single-instance button listener that simply dismisses the ActionDialog it was clicked on,
 * whatever button index it gets.
 */
package app.login;

import com.bytedance.hotfix.PatchProxy;

import app.dialog.ActionDialog;

public final class PhoneInputDismissListener implements ActionDialog.ButtonClickListener {
  public static final PhoneInputDismissListener instance = new PhoneInputDismissListener();

  @Override
  public final void onClick(ActionDialog dialog, int num) {
    // A supported proxy result keeps the dialog open.
    if(PatchProxy.proxy(new Object[]{dialog, new Integer(num)}, null, null, true, 11651).isSupported) {
      return;
    }
    dialog.dismiss();
  }
}
