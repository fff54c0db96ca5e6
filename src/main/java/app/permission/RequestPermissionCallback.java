/*
 * Button handler that closes the fragment's current dialog, if any, and then asks for the
 * fragment's permission list through its registered launcher.
 */
package app.permission;

import android.app.Dialog;

import app.dialog.ActionDialog;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.basecomponent.permission.EachPermissionFragment;

public final class RequestPermissionCallback implements ActionDialog.ButtonClickListener {
   public final EachPermissionFragment fragment;

   @Override
   public final void onClick(ActionDialog actionDialog, int which) {
      Object[] args = new Object[]{fragment, actionDialog, which};
      if (!PatchProxy.proxy(args, null, null, true, 836).isSupported) {
         Dialog shownDialog = fragment.dialog;
         if (shownDialog != null) {
            shownDialog.dismiss();
         }

         // The fragment's permissions array is the launch input, with null options. The results
         // come back through whatever callback the launcher was registered with.
         fragment.permissionLauncher.launch(fragment.permissions, null);
      }
   }

   public RequestPermissionCallback(EachPermissionFragment fragment) {
      this.fragment = fragment;
   }
}
