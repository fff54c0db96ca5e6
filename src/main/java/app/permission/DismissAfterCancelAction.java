/*
 * Lets a DialogInterface click listener act as an ActionDialog button. The wrapped listener is
 * called first with the same dialog and button index, and then the dialog is dismissed.
 */
package app.permission;

import android.content.DialogInterface;

import app.dialog.ActionDialog;

import com.bytedance.hotfix.PatchProxy;

public final class DismissAfterCancelAction implements ActionDialog.ButtonClickListener {
   public final DialogInterface.OnClickListener listener;

   public DismissAfterCancelAction(DialogInterface.OnClickListener listener) {
      this.listener = listener;
   }

   @Override
   public void onClick(ActionDialog dialog, int which) {
      Object[] args = new Object[]{dialog, which};
      if (!PatchProxy.proxy(args, this, null, false, 860).isSupported) {
         this.listener.onClick(dialog, which);
         dialog.dismiss();
      }
   }
}
