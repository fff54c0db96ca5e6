/*
 * Handles the cancel choice on the never-ask-again dialog. It closes the dialog, then reports the
 * answer to the weakly held callback with agreed set to false.
 */
package app.permission;

import android.content.DialogInterface;

import com.bytedance.edu.log.api.LogDelegator;
import com.bytedance.hotfix.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.List;

public final class NeverAskNegativeListener implements DialogInterface.OnClickListener {
   public final WeakReference callbackRef;
   public final List permissions;

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      Object[] args = new Object[]{callbackRef, permissions, dialog, which};
      if (!PatchProxy.proxy(args, null, null, true, 862).isSupported) {
         dialog.dismiss();
         // The debug line is written either when the callback is gone or when onNeverAskAnswer
         // returns false; a true return suppresses it.
         if (callbackRef.get() == null || !((RuntimePermissionUtil.PermissionCallback) callbackRef.get()).onNeverAskAnswer(permissions, false)) {
            LogDelegator.INSTANCE.d("RuntimePermissionUtil", "onNeverAskDialogClick negative " + permissions + " do nothing");
         }

      }
   }

   public NeverAskNegativeListener(WeakReference callbackRef, List permissions) {
      this.callbackRef = callbackRef;
      this.permissions = permissions;
   }
}
