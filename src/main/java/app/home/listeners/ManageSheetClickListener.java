/*
 * Opens the apps-manage sheet on click. The fragment's ManageDialogLauncher is reused if one
 * exists. Otherwise it is created inside a block synchronized on the CommonAppItemViewModelBuilder
 * given at construction, with a second null check so only one launcher is stored. Either way the
 * launcher is configured with the parent fragment manager, an empty string and the fragment's
 * current card, and it is shown if configure returns non-null.
 */
package app.home.listeners;

import android.view.View;

import app.home.apps.manage.ManageDialogLauncher;
import app.home.commonapps.CommonAppItemViewModelBuilder;
import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.home.fragment.BaseChildFragment;

import kotlin.Unit;

public final class ManageSheetClickListener implements View.OnClickListener {
    public final BaseChildFragment fragment;
    public final CommonAppItemViewModelBuilder lock;

    public ManageSheetClickListener(BaseChildFragment fragment, CommonAppItemViewModelBuilder lock) {
        this.fragment = fragment;
        this.lock = lock;
    }

    @Override
    public final void onClick(View view) {
        Unit rst;
        BaseChildFragment $fragment = this.fragment;
        final CommonAppItemViewModelBuilder $lock = this.lock;
        Object[] objArr = {$fragment, $lock, view};
        if (!PatchProxy.proxy(objArr, null, null, true, 7717).isSupported) {
            ManageDialogLauncher existing = $fragment.manageDialogLauncher;
            // The fast path reads the field once without locking; only the creation path takes the
            // lock.
            if (existing == null) {
                // create the launcher lazily, guarded by the item
                synchronized ($lock) {
                    if ($fragment.manageDialogLauncher == null) {
                        $fragment.manageDialogLauncher = new ManageDialogLauncher();
                    }
                    ManageDialogLauncher manageDialogLauncher = $fragment.manageDialogLauncher;
                    if (manageDialogLauncher != null) {
                        // getApplicationCard() is read on each click, so the sheet receives the
                        // card current at that moment.
                        ManageDialogLauncher launcher = manageDialogLauncher.configure($fragment.getParentFragmentManager(), "", $fragment.getApplicationCard());
                        if (launcher != null) {
                            launcher.show();
                            rst = Unit.INSTANCE;
                        }
                    }
                }
            } else {
                ManageDialogLauncher launcher = existing.configure($fragment.getParentFragmentManager(), "", $fragment.getApplicationCard());
                if (launcher != null) {
                    launcher.show();
                }
            }
        }
    }
}
