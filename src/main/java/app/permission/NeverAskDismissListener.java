/*
 * Runs when the never-ask-again dialog closes. It reads the permission callback through a weak
 * reference and, if that callback implements NeverAskDismissCallback, passes it the dialog's
 * permissions; the dismissal is logged either way.
 */
package app.permission;

import android.content.DialogInterface;

import com.bytedance.edu.log.api.LogDelegator;
import com.bytedance.hotfix.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.List;

public final class NeverAskDismissListener implements DialogInterface.OnDismissListener {
   public final WeakReference callbackRef;
   public final List permissions;

   @Override
   public final void onDismiss(DialogInterface dialog) {
      Object[] args = new Object[]{callbackRef, permissions, dialog};
      if (!PatchProxy.proxy(args, null, null, true, 869).isSupported) {
         // get() returns null once the callback has been collected. instanceof is false for null,
         // so that case skips the notification and goes straight to the log line.
         RuntimePermissionUtil.PermissionCallback callback = (RuntimePermissionUtil.PermissionCallback) callbackRef.get();
         if (callback instanceof RuntimePermissionUtil.NeverAskDismissCallback) {
            ((RuntimePermissionUtil.NeverAskDismissCallback) callback).onDialogDismissed(permissions);
         }

         LogDelegator.INSTANCE.d("RuntimePermissionUtil", "dispatchNeverAskPermDialogDismissed perms: " + permissions);
      }
   }

   public NeverAskDismissListener(WeakReference callbackRef, List permissions) {
      this.callbackRef = callbackRef;
      this.permissions = permissions;
   }
}
