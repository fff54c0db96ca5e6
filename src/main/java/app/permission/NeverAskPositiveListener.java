/*
 * Handles the go-to-settings choice on the never-ask-again dialog. It starts the system
 * app-details settings screen for this package, closes the dialog, and reports agreed as true to
 * the weakly held callback.
 */
package app.permission;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.bytedance.edu.log.api.LogDelegator;
import com.bytedance.hotfix.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.List;

public final class NeverAskPositiveListener implements DialogInterface.OnClickListener {
   public final WeakReference activityRef;
   public final WeakReference listenerRef;
   public final List permissions;

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      Object[] args = new Object[]{activityRef, listenerRef, permissions, dialog, which};
      if (!PatchProxy.proxy(args, null, null, true, 874).isSupported) {
         // The intent's data is a package URI built from the activity's own package name, so the
         // settings screen shows this app's details.
         Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
         intent.setData(Uri.fromParts("package", ((Activity) activityRef.get()).getPackageName(), null));
         ((Activity) activityRef.get()).startActivity(intent);
         dialog.dismiss();
         // As with the negative button, a collected callback or a false return from
         // onNeverAskAnswer leads only to a log line.
         if (listenerRef.get() == null || !((RuntimePermissionUtil.PermissionCallback) listenerRef.get()).onNeverAskAnswer(permissions, true)) {
            LogDelegator.INSTANCE.d("RuntimePermissionUtil", "onNeverAskDialogClick positive" + permissions + " do nothing");
         }

      }
   }

   public NeverAskPositiveListener(WeakReference activityRef, WeakReference listenerRef, List permissions) {
      this.activityRef = activityRef;
      this.listenerRef = listenerRef;
      this.permissions = permissions;
   }
}
