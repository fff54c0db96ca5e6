/*
 * Opens the apps-manage sheet on click, always under a lock on the CommonAppViewModel given at
 * construction. Inside the lock it creates the fragment's ManageDialogLauncher if none exists. It
 * then configures the launcher with the parent fragment manager, an empty string and the current
 * card, and shows it when configure returns non-null.
 */
package app.home.listeners;

import android.view.View;

import app.home.apps.manage.ManageDialogLauncher;
import app.home.commonapps.CommonAppViewModel;
import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.home.fragment.BaseChildFragment;

import kotlin.Unit;

public final class ManageSheetLockClickListener implements View.OnClickListener {

    public final CommonAppViewModel lock;
    public final BaseChildFragment fragment;

    public ManageSheetLockClickListener(CommonAppViewModel lock, BaseChildFragment fragment) {
        this.lock = lock;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Unit rst;
        final CommonAppViewModel $lock = this.lock;
        BaseChildFragment $fragment = this.fragment;
        Object[] objArr = {$lock, $fragment, view};
        if (PatchProxy.proxy(objArr, null, null, true, 7718).isSupported) {
            return;
        }
        // Creation, configuration and show all run while the lock is held, so two clicks
        // synchronized on the same object cannot run this block at the same time.
        synchronized ($lock) {
            if ($fragment.manageDialogLauncher == null) {
                $fragment.manageDialogLauncher = new ManageDialogLauncher();
            }

            ManageDialogLauncher launcher = $fragment.manageDialogLauncher;
            if (launcher != null) {
                launcher = launcher.configure($fragment.getParentFragmentManager(), "", $fragment.getApplicationCard());
                if (launcher != null) {
                    launcher.show();
                }
            }
            rst = Unit.INSTANCE;
        }
    }
}
