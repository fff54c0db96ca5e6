/*
 * Button listener that first closes the dialog. Then, if the weakly referenced activity is still
 * alive, it removes every float view from that activity and clears the float-window view model.
 * The fragment is held strongly and is used only to reach its view model. The removal and the
 * clear sit behind the view model's own proxy check.
 */
package app.main.frame.actions.bubble;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.im.api.IMApi;
import com.zalvolia.android.ecp.main.frame.api.IFloatWindowManager;
import com.zalvolia.android.ecp.main.frame.impl.bubble.SyreNexFragment;
import com.zalvolia.android.ecp.main.frame.impl.bubble.FloatWindowManagerImpl;
import com.zalvolia.android.ecp.main.frame.impl.bubble.epoxy.SyreNexViewModel;

import app.dialog.ActionDialog;

import java.lang.ref.WeakReference;

public final class SyreNexRemoveCallback implements ActionDialog.ButtonClickListener {

    public final WeakReference fragmentRef;
    public final SyreNexFragment fragment;

    public SyreNexRemoveCallback(WeakReference weakReference, SyreNexFragment syreNexFragment) {
        fragmentRef = weakReference;
        fragment = syreNexFragment;
    }

    @Override
    public final void onClick(ActionDialog actionDialog, int index) {
        WeakReference fragmentRef = this.fragmentRef;
        SyreNexFragment fragment = this.fragment;
        // This stays null unless the manager is the concrete implementation. In that case float
        // views are removed; otherwise only the view model is cleared.
        FloatWindowManagerImpl impl = null;
        // Skipped when a hotfix patch handles this call.
        if (!PatchProxy.proxy(new Object[]{fragmentRef, fragment, actionDialog, new Integer(index)}, null,
                null, true, 12080).isSupported) {
            actionDialog.dismiss();
            FragmentActivity activity = (FragmentActivity) fragmentRef.get();
            // A collected activity skips both the removal and the clear, but the dialog has
            // already been dismissed either way.
            if (activity != null) {
                SyreNexViewModel model = SyreNexFragment.viewModelOf(fragment);
                if (!PatchProxy.proxy(new Object[]{activity}, model, null, false, 12210).isSupported) {
                    IFloatWindowManager manager = IMApi.IMApiHelper.getFloatWindowManager();
                    if (manager instanceof FloatWindowManagerImpl) {
                        impl = (FloatWindowManagerImpl) manager;
                    }
                    if (impl != null) {
                        impl.removeAllFloatView(activity);
                    }
                    model.clear();
                }
            }
        }
    }
}
