/*
 * Keeps the dialog fragment's activity in immersive fullscreen. Whenever the system bars'
 * visibility changes, it finds the activity's decor view and sets the hide-navigation and
 * fullscreen flags again.
 */
package app.permission;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import com.bytedance.hotfix.PatchProxy;

import java.util.Objects;

public final class HideSystemUiListener implements View.OnSystemUiVisibilityChangeListener {
   public final PermissionDialogFragment fragment;

   @Override
   public final void onSystemUiVisibilityChange(int visibility) {
      Object[] args = new Object[]{fragment, visibility};
      if (!PatchProxy.proxy(args, null, null, true, 850).isSupported) {
         Objects.requireNonNull(fragment);
         if (!PatchProxy.proxy(new Object[0], fragment, null, false, 853).isSupported) {
            // A second patch check guards this fragment-level step. The activity and then its
            // window are each null-checked, so a detached fragment or an activity without a window
            // ends the call with nothing changed.
            Activity activity = fragment.getActivity();
            View decorView;
            if (activity != null) {
               Window window = activity.getWindow();
               if (window != null) {
                  decorView = window.getDecorView();
               } else {
                  decorView = null;
               }
            } else {
               decorView = null;
            }

            if (decorView == null) {
               return;
            }

            // Re-apply immersive fullscreen flags
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
         }
      }
   }

   public HideSystemUiListener(PermissionDialogFragment fragment) {
      this.fragment = fragment;
   }
}
