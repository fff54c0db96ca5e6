/*
 * Button handler with the same body as the cancel handler: it dismisses the fragment's current
 * dialog, if any, and then invokes the fragment's failCallback, if set.
 */
package app.permission;

import android.app.Dialog;

import app.dialog.ActionDialog;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.basecomponent.permission.EachPermissionFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogDismissCallback implements ActionDialog.ButtonClickListener {
   public final EachPermissionFragment fragment;

   @Override
   public final void onClick(ActionDialog actionDialog, int which) {
      Object[] args = new Object[]{fragment, actionDialog, which};
      if (!PatchProxy.proxy(args, null, null, true, 832).isSupported) {
         // The dialog and the callback are looked up at click time, so a dialog replaced on the
         // fragment after this handler was built is still the one closed here.
         Dialog shownDialog = fragment.dialog;
         if (shownDialog != null) {
            shownDialog.dismiss();
         }

         Function0<Unit> failCallback = fragment.failCallback;
         if (failCallback != null) {
            failCallback.invoke();
         }

      }
   }

   public DialogDismissCallback(EachPermissionFragment fragment) {
      this.fragment = fragment;
   }
}
