/*
 * Lifecycle observer for a helper permission fragment. When the fragment resumes, it checks
 * whether the permission is now granted, logs the result and hands it to the callback stored
 * statically on PermissionFragment. It then clears that callback and removes the fragment. Other
 * lifecycle events are ignored.
 */
package app.main.frame.actions.bubble;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.edu.log.api.LogDelegator;
import com.bytedance.hotfix.PatchProxy;

import app.main.frame.actions.bubble.permission.PermissionUtils;
import home.tabs.TabSelectListener;
import common.log.LogHelper;

public final class PermissionResultObserver implements LifecycleEventObserver {

    public final PermissionFragment host;

    public PermissionResultObserver(PermissionFragment permissionFragment) {
        host = permissionFragment;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        Fragment host = this.host;
        // Skipped when a hotfix patch handles this call; otherwise reacts only to ON_RESUME.
        if (!PatchProxy.proxy(new Object[]{host, lifecycleOwner, event}, null, null, true, 12173).isSupported
                && event == Lifecycle.Event.ON_RESUME) {
            boolean granted = PermissionUtils.hasPermission(host.requireActivity());
            LogHelper.logValue(granted, "PermissionFragment onActivityResult: ", LogDelegator.INSTANCE, "PermissionFragment");
            try {
                // This static callback is state shared with PermissionFragment. If none was set,
                // only the cleanup in the finally block runs.
                TabSelectListener callback = PermissionFragment.store;
                if (callback != null) {
                    callback.onSelectedChanged(granted);
                }
            } finally {
                // Deliver the result once, then remove this helper fragment.
                PermissionFragment.store = null;
                // The state-loss variant avoids the exception a plain commit throws once the
                // activity has saved its state.
                host.requireActivity().getSupportFragmentManager().beginTransaction().remove(host).commitAllowingStateLoss();
            }
        }
    }
}
