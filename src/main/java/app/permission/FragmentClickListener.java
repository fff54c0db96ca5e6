/*
 * Click listener bound to a PermissionDialogFragment. Past the patch check, its only effect is a
 * null check that throws NullPointerException when no fragment was given.
 */
package app.permission;

import android.content.DialogInterface;

import com.bytedance.hotfix.PatchProxy;

import java.util.Objects;

public final class FragmentClickListener implements DialogInterface.OnClickListener {
   public final PermissionDialogFragment fragment;

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      Object[] args = new Object[]{fragment, dialog, which};
      if (!PatchProxy.proxy(args, null, null, true, 852).isSupported) {
         Objects.requireNonNull(fragment);
      }
   }

   public FragmentClickListener(PermissionDialogFragment fragment) {
      this.fragment = fragment;
   }
}
