/*
 * Runnable that makes the avatar-editing fragment's host activity handle a back press. It does
 * nothing when the patch proxy reports the call as supported, or when the fragment currently has
 * no activity.
 */
package app.classmanagement;

import androidx.activity.ComponentActivity;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.classmanagement.impl.EditClassAvatarFragment;

public final class AvatarBackPressRunnable implements Runnable {
    
    public final EditClassAvatarFragment fragment;

    public AvatarBackPressRunnable(EditClassAvatarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[]{fragment}, null, null, true, 4208).isSupported) {
            return;
        }
        ComponentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
