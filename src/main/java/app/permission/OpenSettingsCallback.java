/*
 * Dialog button handler that closes the fragment's current dialog, then sends the user to the
 * system settings page for this app, starting it from the fragment's activity.
 */
package app.permission;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import app.dialog.ActionDialog;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.basecomponent.permission.EachPermissionFragment;

public final class OpenSettingsCallback implements ActionDialog.ButtonClickListener {
   public final EachPermissionFragment fragment;

   @Override
   public final void onClick(ActionDialog actionDialog, int which) {
      Object[] args = new Object[]{fragment, actionDialog, which};
      if (!PatchProxy.proxy(args, null, null, true, 837).isSupported) {
         Dialog shownDialog = fragment.dialog;
         if (shownDialog != null) {
            shownDialog.dismiss();
         }

         if (!PatchProxy.proxy(new Object[0], fragment, null, false, 834).isSupported) {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            // requireActivity throws IllegalStateException when the fragment has no activity. The
            // later getActivity check guards only the start call.
            intent.setData(Uri.fromParts("package", fragment.requireActivity().getPackageName(), null));

            // The dialog has already been dismissed at this point. If no activity handles the
            // app-details action, ActivityNotFoundException is swallowed here and the click ends
            // with neither the dialog nor the settings screen showing.
            try {
               Activity activity = fragment.getActivity();
               if (activity != null) {
                  activity.startActivity(intent);
               }
            } catch (ActivityNotFoundException e) {
               // No app settings screen available
            }
         }
      }
   }

   public OpenSettingsCallback(EachPermissionFragment fragment) {
      this.fragment = fragment;
   }
}
